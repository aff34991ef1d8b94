/*
 * Serves two roles, chosen by the constructor. Built from an AppContext, it keeps a map from brand
 * ID to AmsConnection and a map from origin brand ID to brand ID. In that role it answers
 * connection-state queries, starts connecting, saves update times, and relays certificate errors
 * and network changes to each brand's state machine. Built from an app ID and SDK version, it
 * persists both in app-level preferences and flags a database clear when the stored SDK version
 * changes. It then fills a JSONObject describing the device, the integration and the enabled
 * features. The same untyped fields hold different types in each role, so the per-brand methods
 * work only on the first kind of instance.
 */
package app.client;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import ams.core.AmsConnection;
import ams.core.ConnectionAccess;

import java.io.Serializable;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.TimeZone;

import actions.ClickAction;
import app.chat2.AppContext;
import app.chat2.CertificateErrorCode;
import app.connection.ConnectionStateMachine;
import app.events.ConnectEvent;
import platform.App;
import companions.ClickActionCompanion;
import features.FeatureFlags;
import config.ViewFinder;
import infra.InfraManager;
import logging.Logger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import checks.Preconditions2;

/**
 * Depending on the constructor used, holds either the per-brand connections
 * or the client properties sent to the server.
 */
public final class ClientProperties {
    /**
     * An AppContext in the per-brand role. In the properties role, the device's local IP address
     * string, or "unknown".
     */
    public Object hostAddress;
    /**
     * Map from origin brand ID to brand ID in the per-brand role; the SDK version string in the
     * properties role.
     */
    public Serializable brandIds;
    /**
     * Map from brand ID to AmsConnection in the per-brand role; the app ID string in the
     * properties role.
     */
    public Serializable brands;
    /**
     * The JSONObject of client properties; it stays null in the per-brand role.
     */
    public Object properties = null;

    public final void clearLastUpdateTime(String brandId) {
        // Writes 0 through the shared Preferences instance. Unlike saveLastUpdateTime, it needs no
        // registered brand.
        prefs.Preferences.getInstance().putLong("KEY_PREF_LAST_UPDATE_TIME", brandId, 0L);
    }

    public final long getTimestamp(String brandId) {
        AmsConnection brand = getBrand(brandId);
        if (brand == null) {
            // A brand ID with no registered connection reads as time 0.
            return 0L;
        }
        return brand.lastUpdateTime;
    }

    public final boolean isConnecting(String brandId) {
        AmsConnection brand = getBrand(brandId);
        // Reads the connection's isSocketReady flag; an unknown brand gives false.
        return brand != null && brand.isSocketReady;
    }

    public final boolean isReconnecting(String brandId) {
        AmsConnection brand = getBrand(brandId);
        // Reads the connection's isUpdated flag; an unknown brand gives false.
        return brand != null && brand.isUpdated;
    }

    public final void reportConnectionError(String brandId, Throwable cause) {
        // The error code is the same whatever the cause. cause must be non-null because its
        // message is read, but the message itself may be null.
        CertificateErrorCode errorCode = CertificateErrorCode.STEP_UP_FAILURE;
        AmsConnection brand = getBrand(brandId);
        if (brand == null) {
            return;
        }
        ConnectionStateMachine stateMachine = brand.stateMachine;
        // Throws NullPointerException if a registered brand has no state machine, before anything
        // is reported.
        Objects.requireNonNull(stateMachine);
        String message = cause.getMessage();
        ConnectionAccess callback = stateMachine.broadcastConfig;
        // Without a broadcast config, nothing is reported and no broadcast is sent. With one, the
        // certificate-error callback runs before the BROADCAST_CONNECTING_TO_SERVER_ERROR
        // broadcast.
        if (callback != null) {
            callback.connection.settings.callbacks.onCertificateError(errorCode, message);
            App.sendBroadcast("BROADCAST_CONNECTING_TO_SERVER_ERROR");
        }
    }

    public final void saveLastUpdateTime(String originBrandId, long lastUpdateTime) {
        // The origin ID is first translated through brandIds. An origin with no entry gives a null
        // brand ID, which normally matches no connection, so the method returns early.
        AmsConnection brand = getBrand((String) ((Map) brandIds).get(originBrandId));
        if (brand == null) {
            return;
        }
        // Stored under the connection's own brandId, not under the origin ID passed in.
        brand.config.putLong("KEY_PREF_LAST_UPDATE_TIME", brand.brandId, lastUpdateTime);
    }

    public final void startConnecting(String brandId) {
        AmsConnection brand = getBrand(brandId);
        if (brand == null) {
            return;
        }
        Logger logger = Logger.instance;
        // The message always logs false because the event below is built with false.
        logger.logDebug("AmsConnection", 2, "startConnecting for brand, connectInBackground = " + false);
        ConnectionStateMachine eventBus = brand.stateMachine;
        Objects.requireNonNull(eventBus);
        // Connecting happens by posting a ConnectEvent with false to the brand's state machine; an
        // unknown brand does nothing.
        eventBus.post(new ConnectEvent(false));
    }

    /**
     * Builds the framed, multi-line device and SDK summary that the properties constructor logs. A
     * non-null i adds a Host App ID line, and the OS Name line is left empty if its lookup throws.
     */
    public static String buildDescription(Context context, String name, String i) {
        String osName = "";
        StringBuilder sb = new StringBuilder();
        sb.append("\n========================================\n");
        sb.append(name);
        sb.append("\n");
        sb.append("----------------------------------------\n");
        sb.append("Device Family:      ");
        sb.append("MOBILE");
        sb.append("\n");
        sb.append("OS:                 ");
        sb.append("ANDROID");
        sb.append("\n");
        sb.append("OS Name:            ");
        try {
            ClickActionCompanion companion = ClickAction.companion;
            int apiVersion = android.os.Build.VERSION.SDK_INT;
            // Looks up the API level in verCodeMap, falling back to ClickAction.UNSUPPORTED when
            // the level has no entry. The versionName of the result becomes the OS name.
            Object obj = ClickAction.verCodeMap.get(apiVersion, ClickAction.UNSUPPORTED);
            Preconditions2.checkExpressionNotNull(obj, "verCodeMap.get(verCode, UNSUPPORTED)");
            osName = ((ClickAction) obj).versionName;
        } catch (Exception e) {
            Logger.instance.logWarning("DeviceUtils", "getOsName: Failed to obtain device OS name: ", e);
        }
        sb.append(osName);
        sb.append("\n");
        sb.append("OS Version:         ");
        sb.append(Build.VERSION.RELEASE);
        sb.append("\n");
        sb.append("OS Codename:        ");
        sb.append(Build.VERSION.CODENAME);
        sb.append("\n");
        sb.append("API Version:        ");
        sb.append(android.os.Build.VERSION.SDK_INT);
        sb.append("\n");
        sb.append("Device Model:       ");
        sb.append(android.os.Build.MODEL);
        sb.append("\n");
        sb.append("Device Maker:       ");
        sb.append(android.os.Build.MANUFACTURER);
        sb.append("\n");
        // A null i drops the whole line; an empty string still prints the label with nothing after
        // it.
        sb.append(i != null ? "Host App ID:        " + i + "\n" : "");
        sb.append("Host App Version:   ");
        sb.append(ViewFinder.getAppVersion(context));
        sb.append("\n");
        sb.append("LP Client:          ");
        sb.append("MOBILE_SDK");
        sb.append("\n");
        sb.append("LP Client Version:  ");
        // The SDK version in this summary is a fixed literal, independent of the sdkVersion passed
        // to the constructor.
        sb.append("5.18.0");
        sb.append("\n");
        sb.append("========================================");
        return sb.toString();
    }

    public final AmsConnection getBrand(String brandId) {
        // Only valid in the per-brand role. In the properties role, brands holds a String and this
        // cast throws ClassCastException.
        return (AmsConnection) ((Map) brands).get(brandId);
    }

    public ClientProperties(AppContext connection) {
        // Both maps start empty; they are public fields, and no method in this class adds entries.
        this.hostAddress = connection;
        this.brands = new HashMap();
        this.brandIds = new HashMap();
    }

    public ClientProperties(String appId, String sdkVersion) {
        String address;
        try {
            address = InetAddress.getLocalHost().getHostAddress();
        } catch (UnknownHostException e) {
            Logger.instance.logException("ClientProperties", 143, "Failed to get ip address, unknown host exception.", e);
            // Used when the local host cannot be resolved, so construction continues.
            address = "unknown";
        }
        this.hostAddress = address;
        // A null or empty appId reuses the app ID stored earlier, or an empty string if none was
        // stored. A non-empty appId replaces the stored value.
        if (TextUtils.isEmpty(appId)) {
            this.brands = prefs.Preferences.getInstance().getString("APP_ID_PREFERENCE_KEY", "appLevelPreferences", "");
        } else {
            this.brands = appId;
            prefs.Preferences.getInstance().putString("APP_ID_PREFERENCE_KEY", "appLevelPreferences", (String) this.brands);
        }
        if (TextUtils.isEmpty(sdkVersion)) {
            this.brandIds = prefs.Preferences.getInstance().getString("SDK_VERSION_PREFERENCE_KEY", "appLevelPreferences", "");
        } else {
            String str = prefs.Preferences.getInstance().getString("SDK_VERSION_PREFERENCE_KEY", "appLevelPreferences", "");
            // Only a change from a previously stored non-empty version sets the clear-database
            // flag. For example, a stored value X with an incoming Y sets it, while a first run
            // with nothing stored does not.
            if (!TextUtils.isEmpty(str) && !str.equals(sdkVersion)) {
                prefs.Preferences.getInstance().putBoolean("SDK_VERSION_CHANGED_CLEAR_DATABASE_KEY", "appLevelPreferences", true);
            }
            this.brandIds = sdkVersion;
            prefs.Preferences.getInstance().putString("SDK_VERSION_PREFERENCE_KEY", "appLevelPreferences", (String) this.brandIds);
        }
        this.properties = new JSONObject();
        // A JSONException ends this block early: the keys put before it stay in properties and the
        // rest are skipped.
        try {
            ((JSONObject) this.properties).put("appId", this.brands);
            ((JSONObject) this.properties).put("appVersion", ViewFinder.getAppVersion(InfraManager.instance.appContext));
            ((JSONObject) this.properties).put("deviceFamily", "MOBILE");
            ((JSONObject) this.properties).put("os", "ANDROID");
            JSONObject jSONObject = (JSONObject) this.properties;
            String str2 = "";
            try {
                ClickActionCompanion companion = ClickAction.companion;
                int apiVersion = android.os.Build.VERSION.SDK_INT;
                // Same OS-name lookup as buildDescription; on failure osName is written as an
                // empty string.
                Object obj = ClickAction.verCodeMap.get(apiVersion, ClickAction.UNSUPPORTED);
                Preconditions2.checkExpressionNotNull(obj, "verCodeMap.get(verCode, UNSUPPORTED)");
                str2 = ((ClickAction) obj).versionName;
            } catch (Exception e2) {
                Logger.instance.logWarning("DeviceUtils", "getOsName: Failed to obtain device OS name: ", e2);
            }
            jSONObject.put("osName", str2);
            ((JSONObject) this.properties).put("osVersion", String.valueOf(Build.VERSION.SDK_INT));
            ((JSONObject) this.properties).put("deviceModel", android.os.Build.MODEL);
            ((JSONObject) this.properties).put("deviceManufacture", android.os.Build.MANUFACTURER);
            ((JSONObject) this.properties).put("integration", "MOBILE_SDK");
            ((JSONObject) this.properties).put("integrationVersion", this.brandIds);
            ((JSONObject) this.properties).put("type", ".ClientProperties");
            JSONArray jSONArray = new JSONArray();
            // These seven features are always advertised; the two below are appended only when
            // their feature flags are on.
            jSONArray.put("PHOTO_SHARING").put("CO_APP").put("RICH_CONTENT").put("SECURE_FORMS").put("AUTO_MESSAGES").put("QUICK_REPLIES").put("MULTI_DIALOG");
            if (ViewFinder.getBoolean(FeatureFlags.enable_file_sharing)) {
                jSONArray.put("FILE_SHARING");
            }
            if (ViewFinder.getBoolean(FeatureFlags.enable_markdown_hyperlink)) {
                jSONArray.put("MARKDOWN_HYPERLINKS");
            }
            ((JSONObject) this.properties).put("features", jSONArray);
            ((JSONObject) this.properties).put("timeZone", TimeZone.getDefault().getID());
        } catch (JSONException e3) {
            Logger.instance.logException("ClientProperties", 144, "JSONException while adding properties to JSON Object.", e3);
        }
        Logger logger = Logger.instance;
        // Logged after the JSON is built and passes the raw appId. A null argument drops the
        // host-app line, and an empty one prints it blank, even when a stored app ID was used.
        logger.logInfo("ClientProperties", buildDescription(InfraManager.instance.appContext, "Created ClientProperties:", appId));
    }

    /**
     * The brand's connection (AmsConnection), or null.
     */
    public final AmsConnection getConnection(String brandId) {
        return getBrand(brandId);
    }

    /**
     * The brand is connected and its data is up to date.
     */
    public final boolean isConnected(String brandId) {
        // Backed by the connection's isUpdated flag through isReconnecting.
        return isReconnecting(brandId);
    }

    /**
     * The brand's socket is open and ready for requests.
     */
    public final boolean isReady(String brandId) {
        // Backed by the connection's isSocketReady flag through isConnecting.
        return isConnecting(brandId);
    }

    /**
     * Tells every brand's connection that the network came back or was lost.
     */
    public final void onNetworkChanged(boolean available) {
        // Posts one ServiceStateEvent to each registered connection through postEvent. With no
        // brands nothing is sent, and a connection without a state machine throws
        // NullPointerException.
        for (Object connection : ((Map) brands).values()) {
            ((AmsConnection) connection).stateMachine.postEvent(new app.events.ServiceStateEvent(
                    available ? app.events.ServiceStateEvent.NETWORK_AVAILABLE : app.events.ServiceStateEvent.NETWORK_LOST));
        }
    }
}
