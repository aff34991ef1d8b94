package app.conversation;

import app.dialog.listeners.DialogCallback;
import app.settings.SettingsFragment;

/**
 * A merged yes/no dialog callback, its work chosen by kind. Kind 5: the settings screen's logout
 * question (target a SettingsFragment); "yes" logs the user out on the server and then here, and
 * the screen restarts the main activity. Also says whether the device has a network (the chat's
 * file downloads ask).
 */
public final class PendingDepositHandler implements DialogCallback {
    public final Object target;
    public final int kind;

    public PendingDepositHandler(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    /** Whether the device has a connected network. */
    public static boolean isNetworkAvailable() {
        return ActionDispatcher.isNetworkAvailable();
    }

    @Override
    public final void onYes() {
        ((SettingsFragment) target).presenter.logout();
    }

    @Override
    public final void onNo() {
        // "No" keeps the user signed in: the dialog has closed and nothing changes.
    }
}
