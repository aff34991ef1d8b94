package app.deposit;

import android.content.DialogInterface;

public final class DismissListener implements DialogInterface.OnDismissListener {
    /**
     * Holds no state, so this one shared instance serves every dialog.
     */
    public static final DismissListener instance = new DismissListener();
    @Override
    public final void onDismiss(DialogInterface dialog) {
        // Nothing to do when the dialog is dismissed.
    }
}
