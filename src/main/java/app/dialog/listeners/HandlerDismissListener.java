/*
 * Removes a delayed task from its Handler when the dialog is dismissed, so a task still pending at
 * dismissal does not run afterwards.
 */
package app.dialog.listeners;

import android.content.DialogInterface;
import android.os.Handler;

public final class HandlerDismissListener implements DialogInterface.OnDismissListener {

    public final Runnable task;
    public final Handler  handler;

    public HandlerDismissListener(Handler handler, Runnable task) {
        this.handler = handler;
        this.task = task;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        handler.removeCallbacks(task);
    }
}
