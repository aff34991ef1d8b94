/*
 * Login screen callbacks added on top of MessageView. ViewBroadcaster implements them by building
 * a command for each call and forwarding the call to every LoginView in j.
 */
package app.login.view;

import mvp.MessageView;

public abstract interface LoginView extends MessageView {

    void onAppConfigChanged();

    void setBtnBalance(String afterDecimal);

    void showSavedCredentials(String username, String password);

    void getChips();

    void openLoginFragment(String to);

    void showTransferChipsDialog();

    void openShortcutPage(String from);

    void openLoggedMenu();

    void showCompleteUserProfileDialog();

    void openPatternDialog(String token);

    void openFingerprintDialog(String errorMsg);
}
