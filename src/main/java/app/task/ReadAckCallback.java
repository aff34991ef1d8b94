/*
 * Runs when a read acknowledgement request gets its reply. On success it clears the dialog's
 * unread state through ClearUnreadTask. On error it only logs, so the badge stays as it was.
 */
package app.task;

import ams.core.ConversationRepository;
import infra.ResultCallback2;
import logging.Logger;

/**
 * After the read acknowledgement of a dialog's messages (kind 1), clears the push badge of that
 * dialog.
 */
public final class ReadAckCallback implements ResultCallback2 {
    public final ConversationRepository repository;
    public final String dialogId;
    public final String brandId;
    public final String brandName;
    public final int kind;

    public ReadAckCallback(ConversationRepository repository, String dialogId, String brandId, String brandName, int kind) {
        this.repository = repository;
        this.dialogId = dialogId;
        this.brandId = brandId;
        this.brandName = brandName;
        this.kind = kind;
    }

    @Override
    public final void onSuccess(Object result) {
        // The result is not read: any success clears the unread state, synchronously on the
        // calling thread.
        new ClearUnreadTask(repository.conversations, brandId, dialogId).execute();
    }

    @Override
    public final void onError(Throwable error) {
        // The failure is only logged; nothing is retried.
        Logger.instance.warn("AmsMessages", "read acknowledgement not sent for " + dialogId + ": " + error);
    }
}
