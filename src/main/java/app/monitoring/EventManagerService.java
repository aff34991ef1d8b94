/*
 * Collects monitoring events as JSON, caches them per brand in LogPreferences and posts them to an
 * event manager endpoint. logEvent builds and caches each event, and sends type-3 events at once
 * when a token is known. sendCachedLogs reads a brand's cache back and hands it to sendLogs, which
 * needs a token and a domain before it fires an EventManagerRequest whose ResponseCallback clears
 * the cache on success. token and authParamValues are shared state, set by initialize or by
 * AuthStateListener, so events logged before a token arrives wait in the cache until one of those
 * calls flushes them.
 */
package app.monitoring;

import android.content.Context;

import app.messaging.request.EventManagerRequest;

import collections.ArrayCollection;

import prefs.Preferences;

import logging.Logger;

import app.logs.LogPreferences;
import app.logs.LogPreferences2;

import util.Strings;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.json.JSONObject;

public final class EventManagerService {
    public String accountId = "";
    public String conversationId = "";
    public String appId = "";
    public String domain = "";
    public boolean initialized;
    public LogPreferences logPreferences = new LogPreferences();
    public String token = "";
    public String consumerId = "";
    /**
     * Auth parameter list from the last authentication; null until AuthStateListener sets it, and
     * passed unchanged with every send.
     */
    public List authParamValues;
    private boolean preferencesInitialized;

    /**
     * Sets the brand, token and consumer the events are sent for and sends the events cached for
     * the brand so far.
     */
    public final void initialize(String accountId, String token, String consumerId) {
        this.accountId = accountId;
        this.token = token;
        this.consumerId = consumerId;
        this.initialized = true;
        // Uses authParamValues as left by the last auth change, which may still be null if none
        // has happened.
        sendCachedLogs(accountId, token, authParamValues);
    }

    public final void logEvent(String brandId, String transactionId, boolean value, int eventType, String errorCode,
            String errorMessage, Context context) {
        try {
            // init runs on every call until the preferences have been given a context.
            if (!this.preferencesInitialized) {
                this.logPreferences.initialize(context);
                this.preferencesInitialized = true;
            }
            // Events without a transaction id are dropped before anything is cached; the
            // preferences are still initialized first.
            if (transactionId == null || transactionId.length() == 0) {
                Logger.INSTANCE.debug("EventManagerService", "No transactionId found. Ignore event");
                return;
            }
            JSONObject jSONObject = new JSONObject();
            jSONObject.put("eventType", Strings.eventTypeName(eventType));
            jSONObject.put("timestamp", System.currentTimeMillis());
            jSONObject.put("accountId", brandId);
            jSONObject.put("transactionId", transactionId);
            jSONObject.put("channel", "inapp");
            jSONObject.put("v", "1.0");
            jSONObject.put("reporter", "mobile_sdk_android");
            jSONObject.put("value", value);
            // The stored app id is kept in appId, so later calls skip this lookup and only the
            // event built here carries outboundNumber.
            if (appId.length() == 0 && brandId.length() > 0) {
                Logger.INSTANCE.debug("EventManagerService", "logEvent: Missing appId, trying to get it from shared preference.");
                String storedAppId = Preferences.getInstance().getString("APP_ID_PREFERENCE_KEY", brandId, "");
                appId = storedAppId;
                jSONObject.put("outboundNumber", storedAppId);
            }
            if (eventType == 3) {
                String conversation = conversationId;
                if (conversation != null && conversation.length() != 0) {
                    jSONObject.put("conversationId", conversationId);
                }
            }
            if (errorCode != null && errorCode.length() != 0) {
                jSONObject.put("errCode", errorCode);
            }
            if (errorMessage != null && errorMessage.length() != 0) {
                jSONObject.put("errMsg", errorMessage);
            }
            Logger.INSTANCE.debug("EventManagerService",
                    "Logging event '" + Strings.eventTypeName(eventType) + "' with transactionId: " + transactionId);
            LogPreferences preferences = this.logPreferences;
            String eventData = jSONObject.toString();
            // Every event that gets this far is cached first, so one that fails to send
            // immediately can still go out with the next flush.
            preferences.addLog(eventData, brandId);
            // Only type 3 is sent right away, and only with a token; all other events wait for
            // sendCachedLogs. The success callback then clears the brand's whole cache.
            if (eventType == 3) {
                String currentToken = this.token;
                if (currentToken != null && currentToken.length() != 0) {
                    String sendToken = this.token;
                    JSONObject[] events = {jSONObject};
                    sendLogs(brandId, sendToken, new ArrayList<>(new ArrayCollection(events, true)), authParamValues);
                    return;
                }
            }
        } catch (Exception e) {
            // JSON or preference failures are logged and swallowed, so callers never see an
            // exception from here.
            Logger.INSTANCE.error("EventManagerService", 347, "Failed to log Event Manager event to log preferences");
        }
    }

    public final void sendCachedLogs(String brandId, String token, List list) {
        try {
            LogPreferences2 preferences = this.logPreferences;
            // An empty or missing set for the brand key ends the call without contacting the
            // server.
            Set set = preferences.getLogs(preferences.buildLogKey(brandId));
            if (set == null || set.isEmpty()) {
                Logger.INSTANCE.info("EventManagerService", "sendLogsToEventManager: No logs found in cache.");
                return;
            }
            ArrayList logs = new ArrayList<>();
            for (String log : (Set<String>) set) {
                logs.add(new JSONObject(log));
            }
            // Unlike logEvent, a cached entry that fails to parse is rethrown unchecked rather
            // than logged.
            sendLogs(brandId, token, logs, list);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public final void sendLogs(String brandId, String token, List logs, List list) {
        try {
            // The guard checks the stored token, while the token argument is the one actually
            // sent.
            String currentToken = this.token;
            if (currentToken == null || currentToken.length() == 0) {
                Logger.INSTANCE.error("EventManagerService", 348,
                        "sendLogsToEventManager: Failed to send logs to Event Manager. Missing Token");
                return;
            }
            String currentDomain = this.domain;
            if (currentDomain == null || currentDomain.length() == 0) {
                // The fallback domain comes from app-level preferences and is cached in domain
                // even when null or empty, so the lookup repeats on the next send until a value is
                // found.
                String storedDomain = Preferences.getInstance()
                        .getString("site_settings_event_manager_domain_preference_key", "appLevelPreferences", null);
                this.domain = storedDomain;
                if (storedDomain == null || storedDomain.length() == 0) {
                    Logger.INSTANCE.error("EventManagerService", 348,
                            "sendLogsToEventManager: Failed to send logs to Event Manager. Missing domain");
                    return;
                }
            }
            Logger.INSTANCE.debug("EventManagerService", "sendLogsToEventManager: Sending logs to event manager....");
            // The callback gets kind 0 and the brand id as payload, which is what it needs to
            // clear this brand's cache.
            new EventManagerRequest(this.domain, brandId, token, logs, list, new ResponseCallback(this, brandId, 0)).execute();
        } catch (Exception e) {
            Logger.INSTANCE.error("EventManagerService", 348,
                    "sendLogsToEventManager: Failed to send logs to event manager. {" + e + "}");
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
