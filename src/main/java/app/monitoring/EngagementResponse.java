package app.monitoring;

import java.util.List;

/**
 * The monitoring service's answer to an engagement request: the monitoring session and visitor,
 * the page and the engagements offered.
 */
public final class EngagementResponse {
    public final String sessionId;
    public final String visitorId;
    public final String pageId;
    public final List engagementDetails;

    public EngagementResponse(String sessionId, String visitorId, String pageId, List engagementDetails) {
        this.sessionId = sessionId;
        this.visitorId = visitorId;
        this.pageId = pageId;
        this.engagementDetails = engagementDetails;
    }
}
