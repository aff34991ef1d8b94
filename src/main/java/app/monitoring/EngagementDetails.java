package app.monitoring;

/**
 * One engagement (a campaign's offer to chat) the monitoring service returned: its campaign,
 * engagement and revision ids, the context and conversation it belongs to, its status and the
 * authentication connector it uses.
 */
public final class EngagementDetails {
    public final String campaignId;
    public final String engagementId;
    public final String engagementRevision;
    public final String contextId;
    public final String conversationId;
    public final String status;
    public final String connectorId;

    public EngagementDetails(String campaignId, String engagementId, String engagementRevision, String contextId,
                             String conversationId, String status, String connectorId) {
        this.campaignId = campaignId;
        this.engagementId = engagementId;
        this.engagementRevision = engagementRevision;
        this.contextId = contextId;
        this.conversationId = conversationId;
        this.status = status;
        this.connectorId = connectorId;
    }

    @Override
    public String toString() {
        return "{campaignId=" + campaignId + ", engagementId=" + engagementId + ", status=" + status + "}";
    }
}
