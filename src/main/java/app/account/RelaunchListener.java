package app.account;

/**
 * A screen that restarts the app, for example after the language was saved on the account.
 */
public interface RelaunchListener {
    void relaunchApp();
}
