/*
 * Routes asynchronous results from several connection-setup and data tasks to the task they belong
 * to, choosing the branch by kind. onSuccess and onError are the entry points. onSuccess handles
 * the LptagTask, ConnectTask and QueryMessagesTask results inline and sends the string bodies of
 * kinds 1, 2, 4 and 5 to handleResponse. onError handles kind 5 inline and sends every other kind
 * to handleFailure. Most branches end by calling the target task's listener with success or a
 * coded error, and several first write parsed values into the task's fields, the brand's
 * ConnectionParams cache and Preferences.
 */
package app.task;

import ams.core.ActiveDialog;
import ams.core.AmsAccount;
import app.chat2.CertificateErrorCode;
import app.chat2.DataQueryType;
import app.chat2.ErrorCode;
import app.client.AccountsManager;
import app.client.ClientProperties;
import app.connection.ConnectionParams;
import app.monitoring.EventManagerService;
import platform.App;
import checks.Preconditions2;
import debugging.CsdsMonitor;
import infra.InfraManager;
import infra.ResultCallback2;
import logging.Logger;
import prefs.Preferences;
import response.LptagResponse;
import text.StringUtils;
import config.ViewFinder;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One callback shared by several tasks. kind selects how target is cast: 0 LptagTask, 1
 * AccDnConnectorsTask, 2 LookupTask, 3 ConnectTask, 4 SiteSettingsTask, 5
 * UpdateConversationFieldTask, anything else QueryMessagesTask. A target that does not match its
 * kind fails with ClassCastException.
 */
public final class TaskCallback2 implements ResultCallback2 {
    /**
     * This is the task that receives the outcome. It is cast afresh on every use, so one instance
     * serves one task type.
     */
    public final Object target;
    /**
     * The kind is fixed at construction and picks the branch in all four methods. For example,
     * onSuccess with kind 5 lands in the default branch of handleResponse.
     */
    public final int kind;

    /**
     * Maps a failure to the target's listener. For kinds 0, 2, 3 and 4, an
     * SSLPeerUnverifiedException becomes an INVALID_CERTIFICATE error. Any other exception becomes
     * a CSDS error for kinds 0 and 3, while kinds 2 and 4 report success instead. Kind 1 hands the
     * exception to the connectors task's own static error handler.
     */
    public final void handleFailure(Exception exc) {
        switch (this.kind) {
            case 0:
                // The lptag end hook runs on both failure paths, before the listener is called.
                App.onLptagTaskEnd();
                if (exc instanceof SSLPeerUnverifiedException) {
                    ((LptagTask) this.target).listener.onTaskError(ErrorCode.INVALID_CERTIFICATE, CertificateErrorCode.INVALID_CERTIFICATE, exc);
                    return;
                } else {
                    ((LptagTask) this.target).listener.onTaskError(ErrorCode.CSDS, CertificateErrorCode.CSDS, exc);
                    return;
                }
            case 1:
                AccDnConnectorsTask.onConnectorsError((AccDnConnectorsTask) this.target, exc);
                return;
            case 2:
                if (exc instanceof SSLPeerUnverifiedException) {
                    ((LookupTask) this.target).listener.onTaskError(ErrorCode.INVALID_CERTIFICATE, CertificateErrorCode.INVALID_CERTIFICATE, exc);
                    return;
                } else {
                    ((LookupTask) this.target).listener.onTaskSuccess();
                    return;
                }
            case 3:
                if (exc instanceof SSLPeerUnverifiedException) {
                    ((ConnectTask) this.target).listener.onTaskError(ErrorCode.INVALID_CERTIFICATE, CertificateErrorCode.INVALID_CERTIFICATE, exc);
                    return;
                }
                ((ConnectTask) this.target).listener.onTaskError(ErrorCode.CSDS, CertificateErrorCode.CSDS, exc);
                return;
            case 4:
                if (exc instanceof SSLPeerUnverifiedException) {
                    ((SiteSettingsTask) this.target).listener.onTaskError(ErrorCode.INVALID_CERTIFICATE, CertificateErrorCode.INVALID_CERTIFICATE, exc);
                    return;
                } else {
                    ((SiteSettingsTask) this.target).listener.onTaskSuccess();
                    return;
                }
            default:
                // This branch is reached for any kind above 5 or below 0. Kind 5 never gets here,
                // because onError handles it itself.
                ResultListener resultListener = ((QueryMessagesTask) this.target).resultListener;
                if (resultListener != null) {
                    // The original exception is not passed on; the listener receives a fixed
                    // message instead, and nothing is reported when no resultListener is set.
                    resultListener.onQueryError(DataQueryType.QUERY_MESSAGES, new Exception("unexpected QueryMessages"));
                    return;
                }
                return;
        }
    }

    /**
     * Parses a string body for kinds 1, 2 and 4, and finishes kind 5 in the default branch. It is
     * called only from onSuccess, so kinds 0 and 3 never arrive here. The local z is reused as a
     * flag: for kind 1 it marks an empty body, for kind 4 a completed parse.
     */
    public final void handleResponse(String str) {
        boolean z;
        switch (this.kind) {
            case 1:
                Logger logger = Logger.instance;
                logger.info(((AccDnConnectorsTask) this.target).taskName, "Successfully got connector information: " + str);
                // A null or empty body skips parsing, and a parse exception goes to
                // onConnectorsError. The listener is then told of success in every case.
                if (str == null || str.length() == 0) {
                    z = true;
                } else {
                    z = false;
                }
                if (!z) {
                    try {
                        AccDnConnectorsTask.parseConnectors((AccDnConnectorsTask) this.target, new JSONArray(str));
                    } catch (Exception e) {
                        AccDnConnectorsTask.onConnectorsError((AccDnConnectorsTask) this.target, e);
                    }
                }
                ((AccDnConnectorsTask) this.target).listener.onTaskSuccess();
                return;
            case 2:
                try {
                    if (!TextUtils.isEmpty(str)) {
                        JSONObject jSONObject = new JSONObject(str);
                        // parseConfiguration runs before the min version is read. getString throws
                        // JSONException when android_SDK_min_version is absent, and the catch
                        // below turns that into a success report.
                        LookupTask.parseConfiguration((LookupTask) this.target, jSONObject);
                        String string = jSONObject.getString("android_SDK_min_version");
                        Logger logger2 = Logger.instance;
                        logger2.debug("ConfigurationFetcherTask", "onSuccess: Checking SDK version against version from lp-cdn");
                        ConnectionParams connectionParamsCache = ((AccountsManager) ((LookupTask) this.target).accounts).getConnectionParamsCache(((LookupTask) this.target).brandId);
                        // The version is cached in Preferences and on the connection cache before
                        // the support check, so a value that fails the check is still stored.
                        if (!(connectionParamsCache == null || string == null)) {
                            Preferences.getInstance().setString("le_cdn_version_key", connectionParamsCache.brandId, string);
                            connectionParamsCache.leCdnVersion = string;
                        }
                        // An unsupported version stops setup with a VERSION error. The message is
                        // the format string with the server value appended; for example, 9.0 gives
                        // "...from the server (9.0). SDK will not connect...".
                        if (!ViewFinder.isVersionSupported(string)) {
                            Object[] objArr = new Object[1];
                            objArr[0] = string + "). SDK will not connect. Please upgrade SDK. ";
                            ((LookupTask) this.target).listener.onTaskError(ErrorCode.VERSION, CertificateErrorCode.INVALID_SDK_VERSION, new Exception(String.format("Current SDK version is smaller than the one from the server (%s", objArr)));
                            return;
                        }
                        // On a supported version, the configuration end hook runs before the
                        // listener hears of success.
                        logger2.debug("ConfigurationFetcherTask", "Build version is OK");
                        App.onConfigurationTaskEnd();
                        ((LookupTask) this.target).listener.onTaskSuccess();
                        return;
                    }
                    return;
                } catch (NullPointerException | JSONException unused) {
                    ((LookupTask) this.target).listener.onTaskSuccess();
                    return;
                }
            case 4:
                // Kind 4 parses site settings, an array of objects each holding an id and a
                // propertyValue.value. Ids are matched ignoring case, and each known id sets one
                // field of the target.
                if (!TextUtils.isEmpty(str)) {
                    ((SiteSettingsTask) this.target).cdnDomain = null;
                    // i holds the masking minutes, and -1 is saved when the body has no such id.
                    int i = -1;
                    try {
                        ((SiteSettingsTask) this.target).chatEnabled = true;
                        JSONArray jSONArray = new JSONArray(str);
                        for (int i2 = 0; i2 < jSONArray.length(); i2++) {
                            JSONObject jSONObject2 = jSONArray.getJSONObject(i2);
                            String string2 = jSONObject2.getString("id");
                            if (string2.equalsIgnoreCase("messaging.file.sharing.enabled")) {
                                // Only the value false changes this flag, so true or any other
                                // text leaves the default in place.
                                if (jSONObject2.getJSONObject("propertyValue").getString("value").equalsIgnoreCase("false")) {
                                    ((SiteSettingsTask) this.target).chatEnabled = false;
                                    Logger.instance.debug("SiteSettingsFetcherTask", "parseConfigurationData: photo sharing is disabled in SiteSettings");
                                }
                            } else if (string2.equalsIgnoreCase("messaging.audio.sharing.enabled")) {
                                String string3 = jSONObject2.getJSONObject("propertyValue").getString("value");
                                // This flag accepts both true and false; any other text keeps
                                // whatever the target already held.
                                if (string3.equalsIgnoreCase("false")) {
                                    ((SiteSettingsTask) this.target).fileUploadEnabled = false;
                                } else if (string3.equalsIgnoreCase("true")) {
                                    ((SiteSettingsTask) this.target).fileUploadEnabled = true;
                                }
                                Logger.instance.debug("SiteSettingsFetcherTask", "parseConfigurationData: audio sharing is enabled in SiteSettings = " + ((SiteSettingsTask) this.target).fileUploadEnabled);
                            } else if (string2.equalsIgnoreCase("messaging.android.sdk.min.version")) {
                                ((SiteSettingsTask) this.target).cdnDomain = jSONObject2.getJSONObject("propertyValue").getString("value");
                                Logger.instance.debug("SiteSettingsFetcherTask", "onSuccess: minSdkVersion from site-settings: " + ((SiteSettingsTask) this.target).cdnDomain);
                            } else if (string2.equalsIgnoreCase("messaging.android.sdk.analytics.enabled")) {
                                if (jSONObject2.getJSONObject("propertyValue").getString("value").equalsIgnoreCase("false")) {
                                    ((SiteSettingsTask) this.target).videoEnabled = false;
                                    Logger.instance.debug("SiteSettingsFetcherTask", "parseConfigurationData: sdk analytics is disabled in SiteSettings");
                                }
                            } else if (string2.equalsIgnoreCase("messaging.sdk.event.manager.domain")) {
                                ((SiteSettingsTask) this.target).cachedSettings = jSONObject2.getJSONObject("propertyValue").getString("value");
                            } else if (string2.equalsIgnoreCase("le.site.cobrowse.controllerBotPreferredForSystemMessages")) {
                                ((SiteSettingsTask) this.target).voiceEnabled = jSONObject2.getJSONObject("propertyValue").getString("value").equalsIgnoreCase("false");
                                // voiceEnabled, assigned just above, is true only when the
                                // setting's value is false, the inverse of its text.
                                Logger.instance.debug("SiteSettingsFetcherTask", "enableTranscendentMessages: " + ((SiteSettingsTask) this.target).voiceEnabled);
                            } else if (string2.equalsIgnoreCase("messaging.file.sharing.blurThumbnails")) {
                                if (jSONObject2.getJSONObject("propertyValue").getString("value").equalsIgnoreCase("true")) {
                                    ((SiteSettingsTask) this.target).coBrowseEnabled = true;
                                    Logger.instance.debug("SiteSettingsFetcherTask", "parseConfigurationData: File sharing thumbnail blur is enabled in SiteSettings");
                                }
                            } else if (string2.equalsIgnoreCase("messaging.consumer.unmasked.conversation.after.closed.minutes")) {
                                // getInt throws JSONException for a non-numeric value. That
                                // abandons the whole parse and leaves the flags set so far in
                                // memory but unsaved.
                                i = jSONObject2.getJSONObject("propertyValue").getInt("value");
                            }
                        }
                        Logger logger3 = Logger.instance;
                        logger3.debug("SiteSettingsFetcherTask", "onSuccess: site settings enablePhotoSharing is: " + ((SiteSettingsTask) this.target).chatEnabled);
                        z = true;
                    } catch (JSONException e2) {
                        // Any JSON error, such as an item without propertyValue, lands here and
                        // clears z, so nothing is written to Preferences.
                        Logger.instance.warnWithError("SiteSettingsFetcherTask", "parseConfigurationData: error fetching photo sharing enabled from site settings. Use default (true)", e2);
                        z = false;
                    }
                    // Values are saved only after a full parse, all under appLevelPreferences. The
                    // analytics switch is also applied to the live analytics instance.
                    if (z) {
                        Preferences.getInstance().setBoolean("site_settings_photo_sharing_enabled_preference_key", "appLevelPreferences", ((SiteSettingsTask) this.target).chatEnabled);
                        Preferences.getInstance().setBoolean("site_settings_voice_sharing_enabled_preference_key", "appLevelPreferences", ((SiteSettingsTask) this.target).fileUploadEnabled);
                        Preferences.getInstance().setBoolean("site_settings_sdk_analytics_enabled_preference_key", "appLevelPreferences", ((SiteSettingsTask) this.target).videoEnabled);
                        Preferences.getInstance().setBoolean("enable_transcendent_messages_preference_key", "appLevelPreferences", ((SiteSettingsTask) this.target).voiceEnabled);
                        Preferences.getInstance().setString("site_settings_event_manager_domain_preference_key", "appLevelPreferences", ((SiteSettingsTask) this.target).cachedSettings);
                        Preferences.getInstance().setBoolean("site_settings_thumbnail_blur_enabled_preference_key", "appLevelPreferences", ((SiteSettingsTask) this.target).coBrowseEnabled);
                        Preferences.getInstance().setInt("SITE_SETTING_DATA_MASKING_PREFERENCE_KEY", "appLevelPreferences", i);
                        InfraManager.instance.getAnalytics().enabled = ((SiteSettingsTask) this.target).videoEnabled;
                        Logger.instance.debug("SiteSettingsFetcherTask", "onSuccess: Got photo sharing enable value from site settings: " + ((SiteSettingsTask) this.target).chatEnabled);
                    } else {
                        Logger.instance.warn("SiteSettingsFetcherTask", "onSuccess: Cannot get photo sharing enable value from site settings. Use default (true)");
                    }
                    // The version check runs even when the connection cache is missing; only the
                    // caching step is skipped, since the null branch just logs.
                    if (((SiteSettingsTask) this.target).cdnDomain != null) {
                        Logger logger4 = Logger.instance;
                        logger4.debug("SiteSettingsFetcherTask", "onSuccess: Checking SDK version against version from site-settings");
                        ConnectionParams c = ((SiteSettingsTask) this.target).accounts.getConnectionParamsCache(((SiteSettingsTask) this.target).brandId);
                        if (c == null) {
                            StringBuilder q = StringUtils.newBuilder("onSuccess: did not get connection cache params for brand with id: ");
                            q.append(((SiteSettingsTask) this.target).brandId);
                            logger4.debug("SiteSettingsFetcherTask", q.toString());
                        } else if (!(((SiteSettingsTask) this.target).cdnDomain == null || c == null)) {
                            Preferences.getInstance().setString("ac_cdn_version_key", c.brandId, ((SiteSettingsTask) this.target).cdnDomain);
                            c.acCdnVersion = ((SiteSettingsTask) this.target).cdnDomain;
                        }
                        // This is the same VERSION error as the lookup branch, built from the
                        // site-settings value.
                        if (!ViewFinder.isVersionSupported(((SiteSettingsTask) this.target).cdnDomain)) {
                            Object[] objArr2 = new Object[1];
                            objArr2[0] = ((SiteSettingsTask) this.target).cdnDomain + "). SDK will not connect. Please upgrade SDK. ";
                            ((SiteSettingsTask) this.target).listener.onTaskError(ErrorCode.VERSION, CertificateErrorCode.INVALID_SDK_VERSION, new Exception(String.format("Current SDK version is smaller than the one from the server (%s", objArr2)));
                            return;
                        }
                    } else {
                        Logger.instance.warn("SiteSettingsFetcherTask", "onSuccess: did not get min SDK version from site-settings. Ignore and continue as usual");
                    }
                    // Elapsed time is this end time minus App.siteSettingsStartTime. For example,
                    // a start at 1000 and an end at 1450 log 450 millis.
                    App.siteSettingsEndTime = System.currentTimeMillis();
                    Logger.instance.log("AmsConnectionAnalytics", 2, StringUtils.newBuilder("SiteSettingsFetcherTask: task time = ").append(App.siteSettingsEndTime - App.siteSettingsStartTime).append(" millis").toString());
                    ((SiteSettingsTask) this.target).listener.onTaskSuccess();
                }
                return;
            default:
                // Reached only for kind 5, since onSuccess routes no other kind here. After
                // logging, an existing account's unauth state is refreshed with false, and then
                // success is reported.
                Logger logger5 = Logger.instance;
                logger5.debug(((UpdateConversationFieldTask) this.target).taskName, "Successfully updated conversation fields: " + str);
                UpdateConversationFieldTask updateConversationFieldTask = (UpdateConversationFieldTask) this.target;
                AmsAccount account = updateConversationFieldTask.controller.accountsManager.getAccount(updateConversationFieldTask.brandId);
                if (account != null) {
                    account.refreshUnAuthState(false);
                }
                ((UpdateConversationFieldTask) this.target).listener.onTaskSuccess();
                return;
        }
    }

    /**
     * Kind 5 is handled here, because an update failure whose message matches the task's step-up
     * failure text counts as success. Every other kind goes to handleFailure, which receives th
     * cast to Exception.
     */
    @Override // infra.ResultCallback2
    public void onError(Throwable th) {
        boolean z;
        switch (this.kind) {
            case 0:
                handleFailure((Exception) th);
                return;
            case 1:
                handleFailure((Exception) th);
                return;
            case 2:
                handleFailure((Exception) th);
                return;
            case 3:
                handleFailure((Exception) th);
                return;
            case 4:
                handleFailure((Exception) th);
                return;
            case 5:
                Logger logger = Logger.instance;
                // The account's unauth state is refreshed with false on failure just as on
                // success, before the message is examined.
                logger.error(((UpdateConversationFieldTask) this.target).taskName, 356, "Failed to update conversation field, response: " + th);
                UpdateConversationFieldTask updateConversationFieldTask = (UpdateConversationFieldTask) this.target;
                AmsAccount account = updateConversationFieldTask.controller.accountsManager.getAccount(updateConversationFieldTask.brandId);
                if (account != null) {
                    account.refreshUnAuthState(false);
                }
                // A null throwable or an empty message skips the comparison and falls through to
                // the query error.
                String message = th != null ? th.getMessage() : null;
                if (message == null || message.length() == 0) {
                    z = true;
                } else {
                    z = false;
                }
                if (!z) {
                    // Both texts pass through the task's removeWhitespace before areEqual. On a
                    // match, the error is reported to the client properties if they exist, and the
                    // task succeeds.
                    if (Preconditions2.areEqual(UpdateConversationFieldTask.removeWhitespace((UpdateConversationFieldTask) this.target, th != null ? th.getMessage() : null), UpdateConversationFieldTask.removeWhitespace((UpdateConversationFieldTask) this.target, ((UpdateConversationFieldTask) this.target).stepUpFailureMessage))) {
                        UpdateConversationFieldTask updateConversationFieldTask2 = (UpdateConversationFieldTask) this.target;
                        ClientProperties clientProperties = updateConversationFieldTask2.controller.clientSettings;
                        if (clientProperties != null) {
                            clientProperties.reportConnectionError(updateConversationFieldTask2.brandId, th);
                        }
                        ((UpdateConversationFieldTask) this.target).listener.onTaskSuccess();
                        return;
                    }
                }
                ((UpdateConversationFieldTask) this.target).listener.onQueryError(DataQueryType.UPDATE_CONVERSATION_FIELD, th);
                return;
            default:
                handleFailure((Exception) th);
                return;
        }
    }

    /**
     * Handles a result by kind. Kind 0 applies the LptagResponse, kind 3 applies the CSDS domain
     * map and the default kind notifies the QueryMessagesTask. Kinds 1, 2, 4 and 5 cast the result
     * to String for handleResponse.
     */
    @Override // infra.ResultCallback2
    public void onSuccess(Object obj) {
        switch (this.kind) {
            case 0:
                LptagResponse lptagResponse = (LptagResponse) obj;
                // A null response means no AutoMessages value arrived; the task still succeeds
                // without touching the cache.
                if (lptagResponse != null) {
                    int i = lptagResponse.maxRetries;
                    // Retry example: with maxRetries 3 and retries 0, a retry is scheduled after
                    // retryTimeout and retries becomes 1. Once retries reaches 3, the task reports
                    // success without reading autoMessages.
                    if (i > 0) {
                        if (((LptagTask) this.target).retries < i) {
                            Logger logger = Logger.instance;
                            StringBuilder q = StringUtils.newBuilder("onSuccess: Need retry. MaxRetries = ");
                            q.append(lptagResponse.maxRetries);
                            q.append(", current retry = ");
                            q.append(((LptagTask) this.target).retries);
                            q.append(", RetryTimeout = ");
                            q.append(lptagResponse.retryTimeout);
                            logger.debug("LptagTask", q.toString());
                            LptagTask lptagTask = (LptagTask) this.target;
                            lptagTask.retries++;
                            lptagTask.lptagLog.schedule(new androidx.activity.c_2(this, 23), lptagResponse.retryTimeout);
                        } else {
                            Logger.instance.debug("LptagTask", "Done all retries but still didn't get reply. AutoMessages is off. Return success");
                            ((LptagTask) this.target).listener.onTaskSuccess();
                        }
                    } else {
                        LptagTask lptagTask2 = (LptagTask) this.target;
                        // A maxRetries of 0 or less means the reply is final. When a cache exists,
                        // autoMessages is stored on it and in Preferences before success is
                        // reported.
                        ConnectionParams c = lptagTask2.accounts.getConnectionParamsCache(lptagTask2.brandId);
                        if (c != null) {
                            boolean z = lptagResponse.autoMessages;
                            c.autoMessagesEnabled = z;
                            Preferences.getInstance().setBoolean("auto_messages_enabled_key", c.brandId, z);
                        }
                        Logger.instance.debug("LptagTask", "onSuccess: Got AutoMessages feature: " + lptagResponse.autoMessages);
                        // The lptag end hook runs here and on the null-response path, before the
                        // listener.
                        App.onLptagTaskEnd();
                        ((LptagTask) this.target).listener.onTaskSuccess();
                    }
                } else {
                    Logger.instance.debug("LptagTask", "onSuccess: No AutoMessages feature received from LPTag");
                    App.onLptagTaskEnd();
                    ((LptagTask) this.target).listener.onTaskSuccess();
                }
                return;
            case 1:
                handleResponse((String) obj);
                return;
            case 2:
                handleResponse((String) obj);
                return;
            case 3:
                HashMap hashMap = (HashMap) obj;
                AccountsManager accountsManager = ((ConnectTask) this.target).accountsManager;
                String str = ((ConnectTask) this.target).brandId;
                AmsAccount account = accountsManager.getAccount(str);
                boolean changed = false;
                // With no account, no domain is updated, changed stays false and the task
                // succeeds.
                if (account == null) {
                    Logger.instance.error("AccountsController", 354, "setCSDSMap: getAccount returns null for brand with id: " + str);
                } else {
                    ConnectionParams params = account.serviceUrls;
                    if (hashMap == null) {
                        Logger.instance.error("ConnectionParamsCache", 16, "updateCsdsDomains: domains received are null");
                        changed = false;
                    } else {
                        // Each domain is checked by its own call rather than a short-circuit, so
                        // every key in the map is applied even after an earlier one reported a
                        // change.
                        changed = params.updateDomain(hashMap, "asyncMessagingEnt", params.asyncMessagingDomain);
                        if (params.updateDomain(hashMap, "tokenizer", params.tokenizerDomain)) {
                            changed = true;
                        }
                        if (params.updateDomain(hashMap, "idp", params.idpDomain)) {
                            changed = true;
                        }
                        if (params.updateDomain(hashMap, "pusher", params.pusherDomain)) {
                            changed = true;
                        }
                        if (params.updateDomain(hashMap, "acCdnDomain", params.acCdnDomain)) {
                            changed = true;
                        }
                        if (params.updateDomain(hashMap, "leCdnDomain", params.leCdnDomain)) {
                            changed = true;
                        }
                        if (params.updateDomain(hashMap, "fenratec", params.fenratecDomain)) {
                            changed = true;
                        }
                        if (params.updateDomain(hashMap, "swift", params.swiftDomain)) {
                            changed = true;
                        }
                        if (params.updateDomain(hashMap, "msgHist", params.msgHistDomain)) {
                            changed = true;
                        }
                        if (params.updateDomain(hashMap, "eventManager", params.eventManagerDomain)) {
                            changed = true;
                        }
                        // The CSDS monitor receives the raw map only while it is enabled.
                        CsdsMonitor csdsMonitor = App.csdsMonitor;
                        if (csdsMonitor.enabled) {
                            csdsMonitor.observer.onDomainsUpdated(hashMap);
                        }
                    }
                    // The fenratec domain and the brand's pinning keys are saved to the config
                    // manager whenever an account exists, even when the map was null or nothing
                    // changed.
                    String fenratecDomain = accountsManager.getServiceUrl(str, "fenratec");
                    List list = accountsManager.getCertificatePinningKeys(str);
                    InfraManager instance = InfraManager.instance;
                    instance.getConfigManager().saveConfig(str, fenratecDomain, list);
                    EventManagerService eventManager = instance.getContentManager();
                    String eventManagerDomain = accountsManager.getServiceUrl(str, "eventManager");
                    String domain = eventManager.domain;
                    // Restart the event manager only when its domain changed and it was already set up
                    if (domain == null || domain.length() == 0 || !Preconditions2.areEqual(eventManager.domain, eventManagerDomain)) {
                        eventManager.domain = eventManagerDomain;
                        String token = eventManager.token;
                        if (!(token == null || token.length() == 0)) {
                            String accountId = eventManager.accountId;
                            if (!(accountId == null || accountId.length() == 0)) {
                                eventManager.initialize(eventManager.accountId, eventManager.token, eventManager.consumerId);
                            }
                        }
                    }
                }
                // Any changed domain ends the task with a CSDS error after all the new values have
                // been saved.
                if (changed) {
                    Logger.instance.debug("CsdsTask", "onSuccess: One of the CSDS values had changed. Return error");
                    // The CSDS end hook runs on both outcomes, before the listener is called.
                    App.onCsdsTaskEnd();
                    ((ConnectTask) this.target).listener.onTaskError(ErrorCode.CSDS, CertificateErrorCode.CSDS, new Exception("New CSDS values were set."));
                    return;
                }
                App.onCsdsTaskEnd();
                ((ConnectTask) this.target).listener.onTaskSuccess();
                return;
            case 4:
                handleResponse((String) obj);
                return;
            case 5:
                handleResponse((String) obj);
                return;
            default:
                ActiveDialog activeDialog = (ActiveDialog) obj;
                ResultListener resultListener = ((QueryMessagesTask) this.target).resultListener;
                // When no resultListener is set, nothing is reported.
                if (resultListener != null) {
                    resultListener.onTaskSuccess();
                    return;
                }
                return;
        }
    }

    public TaskCallback2(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }
}
