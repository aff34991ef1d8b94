package xc;

import ams.core.ActiveDialog;
import app.chat2.AppContext;
import app.task.ClearUnreadTask;
import infra.Registry;

/**
 * After a batch of the brand's messages is stored: acknowledges them as read when its conversation
 * screen is showing, and clears the push service's unread badge of the brand's active dialog.
 */
public final class ReadAckTask {
    public final AppContext controller;
    public final String brandId;

    public ReadAckTask(AppContext controller, String brandId) {
        this.controller = controller;
        this.brandId = brandId;
    }

    public final void execute() {
        if (Registry.getInstance().contains(brandId)) {
            controller.messageStore.sendReadAck(brandId, null, controller.getConsumerId(brandId));
        }
        ActiveDialog dialog = controller.dialogStore.getActiveDialog();
        if (dialog != null) {
            new ClearUnreadTask(controller, brandId, dialog.dialogId).execute();
        }
    }
}
