package callbacks;

import android.content.Context;
import android.content.Intent;

import ams.core.ChatMessage;
import app.callback.ResultListener;
import chat.command.QueryMessagesCommand;
import chat.command.SendMessageCommand;
import infra.BroadcastCallback;
import logging.Logger;

/**
 * The chat commands' merged listener. Kinds 18, 19 and 20 (queued document, image and voice
 * messages): the stored message was read back by its event id, and it is sent once the dialog is
 * open. Kind 17 (a messages query): the query's completion broadcast arrived; the command's
 * listener hears it and the receiver is dropped.
 */
public final class CallbackAdapter implements ResultListener, BroadcastCallback {
    public final Object command;
    public final int kind;

    public CallbackAdapter(Object command, int kind) {
        this.command = command;
        this.kind = kind;
    }

    @Override
    public void onResult(Object result) {
        SendMessageCommand queued = (SendMessageCommand) command;
        ChatMessage message = (ChatMessage) result;
        if (message == null) {
            Logger.instance.warn("SendFileCommand", "queued message " + queued.eventId + " is no longer stored");
            return;
        }
        queued.sendIfDialogOpen();
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        QueryMessagesCommand query = (QueryMessagesCommand) command;
        if (query.queryTask != null) {
            query.queryTask.unregister();
        }
        if (query.listener != null) {
            query.listener.onResult(intent);
        }
    }
}
