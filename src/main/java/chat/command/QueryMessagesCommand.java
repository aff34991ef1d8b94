/*
 * Asks the server for a conversation's messages starting at a given sequence. setListener also
 * registers a local receiver, whose callback wraps this command, for an event named from the user
 * id. execute sends the subscribe request over the socket.
 */
package chat.command;

import callbacks.CallbackAdapter;
import format.DateFormatUtils;
import app.chat2.AppContext;
import infra.LocalReceiverRegistration;
import logging.Logger;
import payload.JsonPayload;
import app.task.ResultListener;
import app.requests.SubscribeRequest;
import socket.SocketManager;
import text.StringUtils;

public final class QueryMessagesCommand extends BaseCommand {
    public int sequence;
    public LocalReceiverRegistration queryTask;

    public QueryMessagesCommand(AppContext context, String conversationId, String dialogId, String userId, int sequence, boolean incoming) {
        super(context, conversationId, dialogId, userId, incoming);

        this.sequence = sequence;
    }

    @Override public final void setListener(ResultListener listener) {
        super.setListener(listener);
        // The receiver is built once and reused, and every setListener call registers it again.
        if (queryTask == null) {
            JsonPayload task = new JsonPayload(22, null);
            // For user u1 the event name is MESSAGE_EVENT_COMPLETEDu1, so each user gets a
            // separate event.
            String customEvent = "MESSAGE_EVENT_COMPLETED" + userId;
            task.add(customEvent);
            queryTask = new LocalReceiverRegistration(task, new CallbackAdapter(this, 17));
        }
        queryTask.register();
    }

    @Override public final void execute() {
        Logger logger = Logger.logger;
        DateFormatUtils.appendAndLog(StringUtils.newBuilder("Sending query messages from sequence "), sequence, logger, "QueryMessagesUMSCommand");
        // The connection URL is looked up by brand id, and the request asks for messages from
        // sequence onward.
        SubscribeRequest request = new SubscribeRequest(context.accountsManager.getConnectionUrl(context.brandId),
                conversationId, dialogId, sequence);
        SocketManager.getInstance().sendRequest(request);
    }


}
