/*
 * Shared button listeners for dialogs, with one constant for each action code from 0 to 7. Codes
 * 0, 1 and 2 run no code on click. Codes 3 to 6, and any other value, call dismiss().
 */
package messaging.ui;

import android.content.DialogInterface;

public final class DialogDismissListener implements DialogInterface.OnClickListener {
    /**
     * The instances hold only a fixed code, so one can be passed to any number of dialogs.
     */
    public static final DialogDismissListener CLEAR_HISTORY_DISMISS = new DialogDismissListener(0);
    public static final DialogDismissListener ACTIVE_WARNING_DISMISS = new DialogDismissListener(1);
    /**
     * Used by UnauthUserDialog's positive button, where a click runs no code of its own.
     */
    public static final DialogDismissListener UNAUTH_USER_DISMISS = new DialogDismissListener(2);
    public static final DialogDismissListener CHAT_DIALOG_DISMISS = new DialogDismissListener(3);
    public static final DialogDismissListener DISMISS_ACTION_4 = new DialogDismissListener(4);
    public static final DialogDismissListener DISMISS_ACTION_5 = new DialogDismissListener(5);
    public static final DialogDismissListener DISMISS_ACTION_6 = new DialogDismissListener(6);
    public static final DialogDismissListener DISMISS_ACTION_7 = new DialogDismissListener(7);
    /**
     * Fixed at construction; onClick switches on this value.
     */
    public final int actionType;

    public DialogDismissListener(int i) {
        this.actionType = i;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        switch (this.actionType) {
            case 0:
                // no extra action for this button
                return;
            case 1:
                return;
            case 2:
                return;
            case 3:
                dialogInterface.dismiss();
                return;
            case 4:
                dialogInterface.dismiss();
                return;
            case 5:
                dialogInterface.dismiss();
                return;
            case 6:
                dialogInterface.dismiss();
                return;
            // Code 7, and any value outside 0 to 6, lands here and dismisses.
            default:
                dialogInterface.dismiss();
                return;
        }
    }
}
