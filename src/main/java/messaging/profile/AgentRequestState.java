package messaging.profile;

/**
 * What an agent profile request was made for: the agent, the dialog, and whether the
 * conversation screen should show the details at once (updateUi).
 */
public final class AgentRequestState {
    public final Object appContext;
    public final String agentId;
    public final Object dialogId;
    public final boolean updateUi;

    public AgentRequestState(Object appContext, String agentId, String dialogId, boolean updateUi) {
        this.appContext = appContext;
        this.agentId = agentId;
        this.dialogId = dialogId;
        this.updateUi = updateUi;
    }
}
