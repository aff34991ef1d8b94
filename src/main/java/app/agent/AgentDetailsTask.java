/*
 * Bundles the identifiers for one agent lookup. When execute runs, it logs the lookup and sends a
 * single AgentProfileRequest through the socket manager, with an AgentRequestState that carries
 * the context, agent, dialog and update flag along with it.
 */
package app.agent;

import app.chat2.AppContext;
import logging.Logger;
import messaging.agent.AgentProfileRequest;
import messaging.profile.AgentRequestState;
import socket.SocketManager;

/**
 * Gets the details of the agent assigned to a dialog and shows them on the conversation screen.
 */
public final class AgentDetailsTask {
    public final AppContext appContext;
    public final String dialogId;
    public final String agentId;
    public final int dialogType;
    public final boolean updateUi;

    public AgentDetailsTask(AppContext appContext, String dialogId, String agentId, int dialogType, boolean updateUi) {
        this.appContext = appContext;
        this.dialogId = dialogId;
        this.agentId = agentId;
        this.dialogType = dialogType;
        this.updateUi = updateUi;
    }

    public final void execute() {
        Logger.instance.debug("AgentProfileRequest", "requesting agent " + agentId + " of dialog " + dialogId);
        // updateUi travels only in this state; the request itself gets only the context, its
        // brandId and the state.
        AgentRequestState state = new AgentRequestState(appContext, agentId, dialogId, updateUi);
        SocketManager.getInstance().sendRequest(new AgentProfileRequest(appContext, appContext.brandId, state));
    }
}
