/*
 * Runs the owner's closeAction callback when a dialog is canceled. Both branches do the same
 * thing, so the mode value changes nothing. A null closeAction makes the cancel a no-op.
 */
package app.dialog.listeners;

import android.content.DialogInterface;

import app.ui.list.ActionCallback;

public final class CancelListener implements DialogInterface.OnCancelListener {

    public final AppDialogs owner;
    public final int       mode;

    public CancelListener(AppDialogs owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        switch (mode) {
            case 0:
                if (owner.closeAction != null) {
                    ((ActionCallback) owner.closeAction.j).execute();
                }
                break;

            default:
                if (owner.closeAction != null) {
                    ((ActionCallback) owner.closeAction.j).execute();
                }
                break;
        }
    }
}
