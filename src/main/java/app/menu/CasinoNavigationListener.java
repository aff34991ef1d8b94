package app.menu;

/** The main screen as its pages and dialogs navigate through it (the funds pages by index). */
public interface CasinoNavigationListener {

    void openPage(int which);
}
