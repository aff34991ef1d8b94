package languagemvp;

import mvp.MessageView;
import mvp.PagedListView;

/**
 * The change-language screen as its presenter drives it: the language list and its selection,
 * the language being saved and the already-selected notice.
 */
public interface LanguageView extends MessageView, PagedListView {
    void setSelectedPosition(int position);

    void saveLanguage(String language);

    /** loggedIn: the new language is saved on the account too before the app restarts. */
    void onLanguageChanged(boolean loggedIn, String language);

    void showAlreadySelectedMessage();

    void onItemClicked(int position);
}
