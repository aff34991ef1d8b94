/*
 * Handles the socket replies of two data update steps, chosen by kind. Kind 0 reads the server
 * clock and stores the brand's clock offset; any other kind only logs the subscription. Either way
 * the step completes on success. On error it fails with a query type that depends on the kind.
 */
package app.task;

import org.json.JSONObject;

import app.chat2.DataQueryType;
import infra.ResultCallback2;
import logging.Logger;

/**
 * The reply to a data update step's socket request (kind 0 the server clock, 1 the subscription
 * to the consumer's conversations): the step then completes, or fails with the error.
 */
public final class SocketResponseCallback implements ResultCallback2 {
    public final AgentUserTask task;
    public final int kind;

    public SocketResponseCallback(AgentUserTask task, int kind) {
        this.task = task;
        this.kind = kind;
    }

    @Override
    public final void onSuccess(Object result) {
        if (kind == 0) {
            try {
                // A missing currentTime falls back to the local clock, which gives an offset of
                // about zero.
                long serverTime = new JSONObject((String) result).optLong("currentTime", System.currentTimeMillis());
                // Positive means the device clock is ahead: local 1000500 and server 1000000 give
                // 500 ms.
                long offset = System.currentTimeMillis() - serverTime;
                task.controller.clockOffsets.setOffset(task.brandId, offset);
                Logger.instance.debug("GetClockTask", "clock offset for " + task.brandId + ": " + offset);
            } catch (Exception e) {
                // A reply that cannot be parsed is logged, and the step still completes below
                // without storing an offset.
                Logger.instance.warn("GetClockTask", "cannot read the server time: " + e);
            }
        } else {
            Logger.instance.debug("SubscribeExConversationsTask", "subscribed to the consumer's conversations");
        }
        task.listener.onComplete();
    }

    @Override
    public final void onError(Throwable error) {
        // Kind 0 fails as GET_USER; every other kind fails as QUERY_MESSAGES.
        task.listener.onFailure(kind == 0 ? DataQueryType.GET_USER : DataQueryType.QUERY_MESSAGES, error);
    }
}
