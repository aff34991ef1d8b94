/*
 * Runs one of several brand operations chosen by taskType. Type 0 triggers an AmsConnection
 * update, 1 brings details of the active dialog's agent, 2 sends a clock request, and 3 requests
 * the consumer when none is stored. Any other value subscribes to exConversations. The
 * socket-based branches hand their result to a callback object built with this task, while the
 * other branches complete the listener directly. finishWithMessage sets the brand's isSendingAck
 * flag, which makes later type 1 runs complete at once.
 */
package app.task;

import android.text.TextUtils;

import androidx.activity.c_2;
import ams.core.AmsConnection;
import ams.core.AmsConnectionUpdateTask;
import ams.core.ActiveDialog;
import app.chat2.AppContext;
import logging.Logger;
import socket.SocketManager;
import app.clock.GetClockRequest;
import messaging.protocol.SocketRequest;
import app.requests.GetAgentRequest;
import app.requests.SubscribeExConversationsRequest;
import app.agent.AgentDetailsTask;

/**
 * Runs one of several brand related tasks, chosen by the task type.
 */
public final class AgentUserTask extends CallbackTask {

    public final int taskType;
    public final AppContext controller;

    public AgentUserTask(final AppContext controller, final int taskType) {
        super();
        this.taskType = taskType;
        this.controller = controller;
    }

    @Override public final void execute() {
        switch (this.taskType) {
            case 0: {
                // The listener is completed as soon as the update task's execute() returns,
                // independent of the c_2 callback passed to it.
                new AmsConnectionUpdateTask(this.controller.clientSettings, this.brandId, new c_2(this, 24)).execute();
                this.listener.onComplete();
                break;
            }
            // This default is written before case 1 but still only handles types other than 0 to
            // 3. With an empty subscription id nothing is sent and the listener is not called
            // here.
            default: {
                Logger.defaultLogger.info("SubscribeExConversationsTask", "Running SubscribeExConversation task...");
                final String subscriptionId = this.controller.getSubscriptionId(this.brandId);
                if (!TextUtils.isEmpty(subscriptionId)) {
                    final AmsConnection connection = this.controller.clientSettings.getBrand(this.brandId);
                    final long lastUpdateTime = connection == null ? 0 : connection.config.getLong("KEY_PREF_LAST_UPDATE_TIME", connection.brandId, 0L);
                    final long timeDelta = this.controller.clientSettings.getTimestamp(this.brandId);
                    // The last update time is shifted back by the brand's timestamp value, while 0
                    // is passed through unchanged as 0. Example: a last update of 10000 with a
                    // value of 250 sends 9750.
                    final long latestTimeUpdate = lastUpdateTime == 0 ?
                            0 :
                            lastUpdateTime - timeDelta;
                    final SocketRequest request = new SubscribeExConversationsRequest(this.controller.clientSettings,
                            latestTimeUpdate,
                            this.brandId,
                            this.controller.accountsManager.getConnectionUrl(this.brandId),
                            subscriptionId);

                    request.setCallback(new SocketResponseCallback(this, 1));
                    SocketManager.getInstance().sendRequest(request);
                }
                break;
            }
            case 1: {
                // getBrand is dereferenced directly, so type 1 needs a brand connection to exist
                // for brandId.
                if (this.controller.clientSettings.getBrand(this.brandId).isSendingAck) {
                    this.listener.onComplete();
                } else {
                    Logger.defaultLogger.info("GetAgentUserTask", "Running get updated user task...");
                    final ActiveDialog activeDialog = this.controller.dialogStore.getActiveDialog();
                    if (activeDialog != null && activeDialog.isActive()) {
                        final String agentId = activeDialog.agentId;
                        if (TextUtils.isEmpty(agentId)) {
                            this.finishWithMessage("No assigned agent for current conversation");
                        } else {
                            // The agent details task is started and this task finishes right
                            // after, without waiting for its result.
                            new AgentDetailsTask(this.controller,
                                    activeDialog.conversationId,
                                    agentId,
                                    activeDialog.type,
                                    false).execute();
                            this.finishWithMessage("Bringing assigned agent details...");
                        }
                    } else {
                        this.finishWithMessage("No active conversation");
                    }
                }
                break;
            }
            case 2: {
                Logger.defaultLogger.info("GetClockTask", "Running get clock task...");
                // Create a new SocketRequest and send the request
                SocketRequest request = new GetClockRequest(this.controller.clientSettings, this.controller.accountsManager.getConnectionUrl(this.brandId), this.brandId);
                request.setCallback(new SocketResponseCallback(this, 0));
                SocketManager.getInstance().sendRequest(request);
                break;
            }
            case 3: {
                // A stored consumer id means there is nothing to fetch. Otherwise the request's
                // response goes to a DialogRepository built for this task.
                if (!TextUtils.isEmpty(this.controller.userStore.getConsumerId(this.brandId))) {
                    this.listener.onComplete();
                } else {
                    final SocketRequest request = new GetAgentRequest(this.controller, this.brandId);
                    request.setCallback(new DialogRepository(this));
                    SocketManager.getInstance().sendRequest(request);
                }
            }
        }
    }

    public final void finishWithMessage(final String message) {
        Logger.defaultLogger.debug("GetAgentUserTask", message);
        // Setting isSendingAck here makes the next type 1 run skip the dialog checks and complete
        // immediately.
        this.controller.clientSettings.getBrand(this.brandId).isSendingAck = true;
        this.listener.onComplete();
    }

}
