package app.messaging.request;

import chat.command.SendMessageCommand;
import infra.ResultCallback2;
import logging.Logger;
import uploads.BaseUploadTask;

/**
 * Outcome of a chat request, by kind. Kind 10: the open conversation without an open dialog was
 * resolved, so the message starts a new conversation. Kind 8: a file upload to storage ended.
 */
public final class ActionCallback implements ResultCallback2 {
    public final Object target;
    public final int kind;

    public ActionCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onSuccess(Object value) {
        if (kind == 8) {
            ((BaseUploadTask) target).onUploaded();
        } else {
            ((SendMessageCommand) target).sendOnNewConversation();
        }
    }

    @Override
    public void onError(Throwable error) {
        if (kind == 8) {
            ((BaseUploadTask) target).onFailed(error instanceof Exception ? (Exception) error : new Exception(error));
        } else {
            Logger.instance.error("SendMessageCommand", "Failed to resolve the conversation; the message was not sent", error);
        }
    }
}
