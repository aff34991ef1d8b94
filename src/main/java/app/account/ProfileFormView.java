package app.account;

import mvp.MessageView;

/**
 * What the edit-account screen and the complete-profile dialog share: the save outcome and the
 * name and date-of-birth errors. Declared once here so the presenter's view state reaches either
 * screen with them.
 */
public interface ProfileFormView extends MessageView {
    void onProfileSaved();

    /** true: the date fails the 18-year check; false: it is missing or unreadable. */
    void showDobError(boolean underAge);

    void showFirstNameError(int errorRes);

    void showLastNameError(int errorRes);
}
