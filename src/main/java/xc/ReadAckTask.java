package xc;

import ams.core.ActiveDialog;
import app.chat2.AppContext;
import app.task.ClearUnreadTask;

/**
 * Clears the push service's unread badge of the brand's active dialog.
 */
public final class ReadAckTask {
    public final AppContext controller;
    public final String brandId;

    public ReadAckTask(AppContext controller, String brandId) {
        this.controller = controller;
        this.brandId = brandId;
    }

    public final void execute() {
        ActiveDialog dialog = controller.dialogStore.getActiveDialog();
        if (dialog != null) {
            new ClearUnreadTask(controller, brandId, dialog.dialogId).execute();
        }
    }
}
