package session;

import java.util.ArrayList;
import java.util.List;

import prefs.Preferences;

/**
 * The monitoring (engagement) session of a brand on this app installation: the monitoring
 * service's domain, the session, visitor and connector it answered with, the consumer's
 * identities and the entry points (items) the engagement is asked for.
 */
public final class SessionState {
    public final String brandId;
    public final String appInstallationId;
    public String domain;
    public String sessionId;
    public String visitorId;
    public String connectorId;
    public List items = new ArrayList();
    public List identities = new ArrayList();

    public SessionState(String brandId, String appInstallationId) {
        this.brandId = brandId;
        this.appInstallationId = appInstallationId;
        Preferences preferences = Preferences.getInstance();
        this.sessionId = preferences.getString("sessionIdKey", brandId, null);
        this.visitorId = preferences.getString("visitorIdKey", brandId, null);
        this.connectorId = preferences.getString("connectorIdKey", brandId, null);
        this.domain = preferences.getString("csds_smt", brandId, null);
    }

    /** Keeps the visitor the monitoring service knows this consumer as, also across restarts. */
    public final void setVisitorId(String visitorId) {
        this.visitorId = visitorId;
        Preferences.getInstance().putString("visitorIdKey", brandId, visitorId);
    }

    public final void setIdentities(List identities) {
        this.identities = identities;
    }
}
