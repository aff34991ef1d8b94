package app.account;

/**
 * Asks the screens behind a presenter's view state to restart the app, as each one names it:
 * RelaunchListener.relaunchApp (More) or AccountView.onRestartRequired (change language).
 */
public final class Restart {
    private Restart() {
    }

    public static void request(Object view) {
        if (view instanceof RelaunchListener) {
            ((RelaunchListener) view).relaunchApp();
        }
        if (view instanceof account.AccountView) {
            ((account.AccountView) view).onRestartRequired();
        }
    }
}
