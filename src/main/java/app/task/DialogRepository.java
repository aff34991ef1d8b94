package app.task;

import org.json.JSONObject;

import app.chat2.DataQueryType;
import infra.ResultCallback2;
import logging.Logger;

/**
 * The reply to the consumer profile request of a data update step: the consumer's id is kept for
 * the brand and the step completes.
 */
public final class DialogRepository implements ResultCallback2 {
    public final AgentUserTask task;

    public DialogRepository(AgentUserTask task) {
        this.task = task;
    }

    @Override
    public final void onSuccess(Object result) {
        try {
            String consumerId = new JSONObject((String) result).optString("userId");
            if (!consumerId.isEmpty()) {
                task.controller.userStore.setConsumerId(task.brandId, consumerId);
            }
        } catch (Exception e) {
            Logger.instance.warn("GetConsumerIdTask", "cannot read the consumer profile: " + e);
        }
        task.listener.onComplete();
    }

    @Override
    public final void onError(Throwable error) {
        task.listener.onFailure(DataQueryType.GET_USER, error);
    }
}
