package casino;

import mvp.MessageView;

/** The casino lobby page as its presenter drives it. */
public interface CasinoView extends MessageView {

    /** Loads the lobby page. */
    void loadUrl(String url);

    /** Runs a script in the lobby page, such as posting it a message. */
    void runScript(String script);

    /** Asks for the chips balance again; the answer decides whether a game may start. */
    void onBalanceRefresh(boolean soft);

    void openGame(String link, String content);

    void showDownloadCasinoAppDialog(String link);

    void showGeolocationError();

    void showCompleteProfile();
}
