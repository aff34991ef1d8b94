package requests;

import platform.App;
import session.SessionState;

/**
 * Fetches one revision of a campaign's engagement (its content and window settings) from the
 * brand's configuration CDN, for the current monitoring session.
 */
public final class AcCdnRequest {
    public final String campaignId;
    public final String engagementId;
    public final String engagementRevision;
    public final SessionState session;
    /** The engagement revision's configuration once it came, as JSON text. */
    public String engagementData;

    public AcCdnRequest(String campaignId, String engagementId, String engagementRevision) {
        this.campaignId = campaignId;
        this.engagementId = engagementId;
        this.engagementRevision = engagementRevision;
        this.session = App.current.activeSession;
    }
}
