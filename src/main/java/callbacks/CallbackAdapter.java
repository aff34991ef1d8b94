package callbacks;

import android.content.Context;
import android.content.Intent;

import ams.core.ChatMessage;
import app.callback.ResultListener;
import chat.command.QueryMessagesCommand;
import chat.command.SendMessageCommand;
import app.dispatch2.DispatchTask;
import infra.BroadcastCallback;
import logging.Logger;

/**
 * The chat commands' merged listener. Kinds 18, 19 and 20 (queued document, image and voice
 * messages): the stored message was read back by its event id, and it is sent once the dialog is
 * open. Kind 17 (a messages query): the query's completion broadcast arrived; the receiver is
 * dropped and the command's listener hears of the success or, through DispatchTask 18, the error.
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
        if (query.listener == null) {
            return;
        }
        if (intent.getBooleanExtra("TASK_SUCCESS", false)) {
            query.listener.onComplete();
        } else {
            // The failure's message travels in the broadcast's TASK_ERROR_MESSAGE extra.
            new DispatchTask(query, intent, 18).run();
        }
    }
}
