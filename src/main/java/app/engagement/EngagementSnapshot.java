/*
 * Copies page, session and visitor ids plus the engagement details list out of an
 * EngagementResponse and formats them as key=value text.
 */
package app.engagement;

import java.util.List;

import app.monitoring.EngagementResponse;

public final class EngagementSnapshot {
    public String pageId;
    public final String sessionId;
    public final String visitorId;
    public List engagementDetails;

    public EngagementSnapshot(EngagementResponse engagementWithSession) {
        pageId = engagementWithSession.pageId;
        sessionId = engagementWithSession.sessionId;
        visitorId = engagementWithSession.visitorId;
        // Assigns the same list reference, so later changes to the response's list show up here
        // too.
        engagementDetails = engagementWithSession.engagementDetails;
    }

    @Override public String toString() {
        return "pageId=" + pageId +
            ", sessionId=" + sessionId +
            ", visitorId=" + visitorId +
            ", engagementDetails=" + engagementDetails;
    }
}
