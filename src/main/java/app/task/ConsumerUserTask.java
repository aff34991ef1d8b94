/*
 * Handles the reply to a consumer-id socket request made for an AgentUserTask. A successful reply
 * sets up a local receiver registration for the consumer-id broadcast, and a failure reaches the
 * owning task's listener as a GET_USER query error.
 */
package app.task;

import app.chat2.DataQueryType;
import common.ResponseCallback;
import infra.LocalReceiverRegistration;
import messaging.protocol.ConsumerIdResponse;
import payload.JsonPayload;
import socket.SocketCallback;

public final class ConsumerUserTask implements SocketCallback {
    public LocalReceiverRegistration registration;
    public final AgentUserTask task;

    @Override // socket.SocketCallback
    public void onSuccess(Object obj) {
        // Any reply object that is not a ConsumerIdResponse fails here with ClassCastException.
        ConsumerIdResponse consumerIdResponse = (ConsumerIdResponse) obj;
        JsonPayload jsonPayload = new JsonPayload(22, null);
        jsonPayload.setAction("BROADCAST_CONSUMER_ID_ACTION");
        // The registration is kept in a public field, and each success overwrites the previous
        // one.
        this.registration = new LocalReceiverRegistration(jsonPayload, new ResponseCallback(this, 21));
    }

    public ConsumerUserTask(AgentUserTask agentUserTask) {
        this.task = agentUserTask;
    }

    @Override // socket.SocketCallback
    public void onError() {
        this.task.listener.onQueryError(DataQueryType.GET_USER, new Exception("GetConsumerUserTask"));
    }
}
