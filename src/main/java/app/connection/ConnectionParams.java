package app.connection;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import prefs.Preferences;

/**
 * Connection settings of a brand. Built with a url and pinning keys it holds one socket
 * connection's parameters (url, headers, keys). Built with a brand id it is the brand's cache of
 * service domains from the service lookup, kept in preferences, plus the flags learnt while
 * connecting.
 */
public final class ConnectionParams {
    public String brandId;
    public Object url;
    public Object headers = new HashMap<String, String>();
    public Object pinningKeys;

    public String asyncMessagingDomain;
    public String tokenizerDomain;
    public String idpDomain;
    public String pusherDomain;
    public String acCdnDomain;
    public String leCdnDomain;
    public String fenratecDomain;
    public String swiftDomain;
    public String msgHistDomain;
    public String eventManagerDomain;
    public String acCdnVersion;
    public String leCdnVersion;
    public boolean autoMessagesEnabled;
    public boolean fullConnectionFlowRequired = true;

    public ConnectionParams(String url, List pinningKeys) {
        this.url = url;
        this.pinningKeys = pinningKeys;
    }

    public ConnectionParams(String brandId) {
        this.brandId = brandId;
        Preferences preferences = Preferences.getInstance();
        asyncMessagingDomain = preferences.getString("csds_asyncMessagingEnt", brandId, null);
        tokenizerDomain = preferences.getString("csds_tokenizer", brandId, null);
        idpDomain = preferences.getString("csds_idp", brandId, null);
        pusherDomain = preferences.getString("csds_pusher", brandId, null);
        acCdnDomain = preferences.getString("csds_acCdnDomain", brandId, null);
        leCdnDomain = preferences.getString("csds_leCdnDomain", brandId, null);
        fenratecDomain = preferences.getString("csds_fenratec", brandId, null);
        swiftDomain = preferences.getString("csds_swift", brandId, null);
        msgHistDomain = preferences.getString("csds_msgHist", brandId, null);
        eventManagerDomain = preferences.getString("csds_eventManager", brandId, null);
        acCdnVersion = preferences.getString("ac_cdn_version_key", brandId, null);
        leCdnVersion = preferences.getString("le_cdn_version_key", brandId, null);
        autoMessagesEnabled = preferences.getBoolean("auto_messages_enabled_key", brandId, false);
        fullConnectionFlowRequired = preferences.getBoolean("full_connection_flow_required_key", brandId, true);
    }

    /**
     * The domains needed to connect are known.
     */
    public final boolean isValid() {
        return !TextUtils.isEmpty(asyncMessagingDomain) && !TextUtils.isEmpty(idpDomain);
    }

    /**
     * Takes the service's domain from the lookup result. Returns true when it differs from the
     * one held (current); the new value is then kept and persisted.
     */
    public final boolean updateDomain(Map domains, String service, String current) {
        String domain = (String) domains.get(service);
        if (domain == null || domain.equals(current)) {
            return false;
        }
        switch (service) {
            case "asyncMessagingEnt":
                asyncMessagingDomain = domain;
                break;
            case "tokenizer":
                tokenizerDomain = domain;
                break;
            case "idp":
                idpDomain = domain;
                break;
            case "pusher":
                pusherDomain = domain;
                break;
            case "acCdnDomain":
                acCdnDomain = domain;
                break;
            case "leCdnDomain":
                leCdnDomain = domain;
                break;
            case "fenratec":
                fenratecDomain = domain;
                break;
            case "swift":
                swiftDomain = domain;
                break;
            case "msgHist":
                msgHistDomain = domain;
                break;
            case "eventManager":
                eventManagerDomain = domain;
                break;
            default:
                return false;
        }
        if (brandId != null) {
            Preferences.getInstance().putString("csds_" + service, brandId, domain);
        }
        return true;
    }
}
