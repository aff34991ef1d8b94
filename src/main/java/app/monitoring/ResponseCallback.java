/*
 * Serves as one callback object for several unrelated network requests, with kind choosing which
 * branch runs and how owner and payload are cast. onError and onSuccess are the entry points; for
 * most kinds they forward to handleError or handleSuccess, which clear the event cache, resolve
 * CSDS domains, retry or parse engagement monitoring calls. Kind 3 is handled inline: it fills
 * form one-time keys, then broadcasts a form URL. Checked exceptions inside the two handle methods
 * escape unchecked through rethrow.
 */
package app.monitoring;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;

import api.ResponseHandler;

import platform.App;

import app.chat2.AppContext;
import app.chat2.ChatDispatcher;

import com.google.android.material.textfield.h_2;

import evdedex.tasks.ContactItemBinding;


import app.callbacks.RequestError;

import format.DateFormatUtils;

import ams.core.Form;
import ams.core.FormRegistry;

import app.network.HttpRequest;
import app.network.UrlRequest;

import infra.ResultCallback2;

import logging.Logger;

import app.logs.LogPreferences;

import ams.core.MessageStatus;

import app.network.TaskScheduler;

import messaging.protocol.FormUpdateResult;

import app.common.ReportListener;

import fenratec.ReportUploader;

import requests.AcCdnRequest;
import requests.BaseMonitoringRequest;
import requests.GetEngagementRequest;

import session.SessionState;

import prefs.Preferences;

import text.StringUtils;

import threading.MainThreadHandler;

import util.Strings;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ResponseCallback implements ResultCallback2 {
    // Selects the request this callback serves: 0 event manager, 1 Fenratec upload, 2 CSDS, 3 form OTK, other monitoring.
    public final int kind;
    /**
     * Object the result is reported to; by kind it is the EventManagerService (0), the uploader
     * (1), the ContactItemBinding whose callback gets the result (2), the AppContext on success
     * (3), and a BaseMonitoringRequest or GetEngagementRequest otherwise.
     */
    public final Object owner;
    /**
     * Extra value read by kind: the brand id (0), the report list (1), the CSDS url (2), the form
     * invitation id (3), and for other kinds the HttpRequest to retry on error.
     */
    public final Object payload;

    /**
     * Reached from onError for kinds 0, 2 and the monitoring kinds; kind 0 only logs, leaving
     * cached events in place for a later flush.
     */
    public final void handleError(Exception exception) {
        try {
            switch (kind) {
                case 0:
                    Logger.INSTANCE.error("EventManagerService", 348,
                            "sendLogsToEventManager: Failed to send logs to event manager. {" + exception + "}");
                    return;
                case 2:
                    // The CSDS url from payload is logged and the error is passed on to the
                    // binding's own callback.
                    Logger.INSTANCE.error("CSDSRequest",
                            Strings.concat(Strings.builder("CSDS failed! url = "), (String) payload, ". error: "), exception);
                    ((ResultCallback2) ((ContactItemBinding) owner).callback).onError(exception);
                    return;
                default:
                    {
                        String message = null;
                        if (exception != null) {
                            message = exception.getMessage();
                        }
                        // An error text containing internalCode":20 is treated as an account that
                        // is not ready yet: the visitor id is taken from the body, stored in the
                        // session and built into a new request body before the retry below.
                        if (message != null && StringUtils.contains(message, "internalCode\":20")) {
                            BaseMonitoringRequest request = (BaseMonitoringRequest) owner;
                            // For example a message ending in body:{"message":"... vid: abc"}
                            // yields that JSON's message, and the text after vid: gives the
                            // visitor id abc.
                            String body = StringUtils.substringAfter(message, "body:");
                            String errorMessage = new JSONObject(body).getString("message");
                            String visitorId = StringUtils.substringAfter(errorMessage, "vid: ");
                            SessionState session = request.session;
                            if (session != null) {
                                session.setVisitorId(visitorId);
                            }
                            ((HttpRequest) payload).body = ((BaseMonitoringRequest) owner).buildBody();
                            Logger.INSTANCE.debug("BaseMonitoringRequest", "Account is not loaded yet. Retry...");
                        } else if (exception != null) {
                            Logger.INSTANCE.error("BaseMonitoringRequest", "Request error.", exception);
                        }
                        // Both branches above fall through to this shared retry logic, so the
                        // retry policy applies to every error of these kinds.
                        BaseMonitoringRequest request = (BaseMonitoringRequest) owner;
                        HttpRequest httpRequest = (HttpRequest) payload;
                        // retryCount is post-incremented before each reschedule, so starting from
                        // 0, failures at counts 0 to 4 are retried with delays of 1, 2, 3, 4 and 5
                        // seconds, and the failure at count 5 reports REQUEST_ERROR to the
                        // request.
                        if (request.retryCount > 4) {
                            Logger logger = Logger.INSTANCE;
                            logger.debug("BaseMonitoringRequest",
                                    Strings.builder("Done with retries (retry number ").append(request.retryCount).append(").").toString());
                            if (exception != null) {
                                logger.error("BaseMonitoringRequest", 83, "Error: ", exception);
                            }
                            request.notifyError(RequestError.REQUEST_ERROR, exception);
                        } else {
                            Logger logger = Logger.INSTANCE;
                            // The log shows the count before the increment, while the delay below
                            // uses the incremented value.
                            DateFormatUtils.logAppended(Strings.builder("Retry No. "), request.retryCount++, logger, "BaseMonitoringRequest");
                            TaskScheduler.scheduleDelayed(httpRequest, request.retryCount * 1000);
                        }
                        return;
                    }
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Reached from onSuccess for kinds 0, 1, 2 and the monitoring kinds; kind 3 is handled in
     * onSuccess itself.
     */
    public final void handleSuccess(String str) {
        try {
            switch (kind) {
                case 0:
                    {
                        Logger logger = Logger.INSTANCE;
                        logger.info("EventManagerService",
                                "sendLogsToEventManager: Successfully " + str
                                + " events by event manager. Clear events from cache");
                        LogPreferences logPreferences = ((EventManagerService) owner).logPreferences;
                        String brandId = (String) payload;
                        // The set from getLogs() is cleared and the brand's key removed from
                        // SharedPreferences, dropping every cached event for the brand, not just
                        // the ones in this send.
                        logPreferences.getLogs().clear();
                        String key = logPreferences.buildLogKey(brandId);
                        logger.debug("LogPreferences", "Clear logs from preferences for a key: {" + key + "}");
                        // Each step of the removal is null-checked, so a preferences object
                        // without SharedPreferences simply skips the stored delete.
                        SharedPreferences sharedPreferences = logPreferences.prefs;
                        if (sharedPreferences != null) {
                            SharedPreferences.Editor edit = sharedPreferences.edit();
                            if (edit != null) {
                                SharedPreferences.Editor remove = edit.remove(key);
                                if (remove != null) {
                                    remove.apply();
                                }
                            }
                        }
                        return;
                    }
                case 1:
                    Logger.INSTANCE.info("FenratecUploader", "Successfully uploaded report to Fenratec.");
                    return;
                case 2:
                    if (str != null && str.length() != 0) {
                        try {
                            JSONObject jSONObject = new JSONObject(str);
                            JSONArray jSONArray;
                            // A response with baseURIs uses that array; any other object is
                            // wrapped as a one-element array, so a single-entry response takes the
                            // same parsing path.
                            if (jSONObject.has("baseURIs")) {
                                jSONArray = jSONObject.optJSONArray("baseURIs");
                            } else {
                                jSONArray = new JSONArray().put(jSONObject);
                            }
                            // An empty array means the brand is unknown and is reported as an
                            // error with the requested url.
                            if (jSONArray.length() == 0) {
                                ResultCallback2 callback = (ResultCallback2) ((ContactItemBinding) owner).callback;
                                String errorMessage = "CSDS response: Brand not found. url = " + (String) payload;
                                callback.onError(new Exception(errorMessage));
                            } else {
                                HashMap domains = ContactItemBinding.parseDomains((ContactItemBinding) owner, jSONArray);
                                ((ResultCallback2) ((ContactItemBinding) owner).callback).onSuccess(domains);
                            }
                        } catch (JSONException e) {
                            ((ResultCallback2) ((ContactItemBinding) owner).callback).onError(e);
                        }
                    } else {
                        ((ResultCallback2) ((ContactItemBinding) owner).callback).onError(new Exception("CSDS response: csdsString is empty"));
                    }
                    return;
                default:
                    // A null body only logs a warning and neither notifies the request nor
                    // retries.
                    if (str != null) {
                        try {
                            // This first parse only logs the masked, indented response; a JSON
                            // failure here is logged and the body is parsed again below, where it
                            // throws.
                            JSONObject jSONObject = new JSONObject(str);
                            Logger logger = Logger.INSTANCE;
                            logger.debug("BaseMonitoringRequest", "Response: " + logger.mask(jSONObject.toString(4)));
                        } catch (JSONException e) {
                            Logger logger = Logger.INSTANCE;
                            logger.error("BaseMonitoringRequest",
                                    Strings.builder("Error parsing response: ").append(logger.mask(str)).toString(), e);
                        }
                        GetEngagementRequest request = (GetEngagementRequest) owner;
                        // sessionId, visitorId and pageId are required, so a missing key throws
                        // JSONException and leaves through rethrow; each engagement detail field
                        // defaults to an empty string instead.
                        JSONObject response = new JSONObject(str);
                        String sessionId = response.getString("sessionId");
                        String visitorId = response.getString("visitorId");
                        String pageId = response.getString("pageId");
                        JSONArray detailsArray = response.optJSONArray("engagementDetails");
                        ArrayList list;
                        if (detailsArray != null) {
                            int length = detailsArray.length();
                            list = new ArrayList<>(length);
                            int count = detailsArray.length();
                            for (int i = 0; i < count; i++) {
                                JSONObject detailsJson = detailsArray.getJSONObject(i);
                                String campaignId = detailsJson.optString("campaignId");
                                String engagementId = detailsJson.optString("engagementId");
                                String engagementRevision = detailsJson.optString("engagementRevision");
                                String contextId = detailsJson.optString("contextId");
                                String conversationId = detailsJson.optString("conversationId");
                                String status = detailsJson.optString("status");
                                String connectorId = detailsJson.optString("connectorId");
                                list.add(new EngagementDetails(campaignId, engagementId, engagementRevision, contextId,
                                        conversationId, status, connectorId));
                            }
                        } else {
                            list = null;
                        }
                        EngagementResponse engagementResponse = new EngagementResponse(sessionId, visitorId, pageId, list);
                        SessionState session = request.session;
                        if (session != null) {
                            // The session id is kept both on the session and in preferences under
                            // the session's brand id.
                            session.sessionId = sessionId;
                            Preferences.getInstance().putString("sessionIdKey", session.brandId, sessionId);
                        }
                        SessionState visitorSession = request.session;
                        if (visitorSession != null) {
                            visitorSession.setVisitorId(visitorId);
                        }
                        try {
                            List engagementDetails = engagementResponse.engagementDetails;
                            // A null or empty details list stops processing with PARAMETER_MISSING. The
                            // connector id comes from the first entry only.
                            if (engagementDetails == null || engagementDetails.isEmpty()) {
                                throw new NullPointerException();
                            }
                            // The catch below also takes any other NullPointerException raised
                            // while reading the first entry, reporting it as PARAMETER_MISSING
                            // too.
                            EngagementDetails firstDetails = (EngagementDetails) engagementDetails.get(0);
                            SessionState connectorSession = request.session;
                            if (connectorSession != null) {
                                String connectorId = connectorSession.connectorId = firstDetails.connectorId;
                                Preferences.getInstance().putString("connectorIdKey", connectorSession.brandId, connectorId);
                            }
                        } catch (NullPointerException e) {
                            request.notifyError(RequestError.PARAMETER_MISSING,
                                    new IllegalArgumentException("No connectorId because EngagementDetails is null"));
                            return;
                        }
                        // Identities are copied into a new list so the session does not share the
                        // request's collection.
                        Collection identities = request.identities;
                        if (identities != null && !identities.isEmpty()) {
                            SessionState identitySession = request.session;
                            if (identitySession != null) {
                                List identityList = request.identities;
                                identitySession.setIdentities(new ArrayList<>(identityList));
                            }
                        }
                        // The engagement result is handed to the main thread through an h_2 task;
                        // if the main handler is null the task is not posted, and the CDN request
                        // below still goes out.
                        MainThreadHandler mainThread = App.MAIN_THREAD;
                        h_2 task = new h_2(request, engagementResponse, 10, null);
                        Handler handler = mainThread.handler;
                        if (handler != null) {
                            handler.post(task);
                        }
                        String campaignId;
                        String engagementId;
                        String engagementRevision;
                        try {
                            // The first engagement entry is parsed again with strict getString, so
                            // a missing campaignId, engagementId or engagementRevision ends here
                            // with a log and no CDN request.
                            String firstJson = new JSONObject(str).getJSONArray("engagementDetails").get(0).toString();
                            JSONObject firstObject = new JSONObject(firstJson);
                            campaignId = firstObject.getString("campaignId");
                            engagementId = firstObject.getString("engagementId");
                            engagementRevision = firstObject.getString("engagementRevision");
                        } catch (Exception e) {
                            Logger.INSTANCE.error("GetEngagementRequest", 84, "Failed to parse engagement details.", e);
                            return;
                        }
                        AcCdnRequest acCdnRequest = new AcCdnRequest(campaignId, engagementId, engagementRevision);
                        Object[] args = new Object[5];
                        SessionState acCdnSession = acCdnRequest.session;
                        // Domain and brand id come from the new AcCdnRequest's session and are
                        // null when it has none, which String.format writes as the text null.
                        args[0] = acCdnSession != null ? acCdnSession.domain : null;
                        args[1] = acCdnSession != null ? acCdnSession.brandId : null;
                        args[2] = campaignId;
                        args[3] = engagementId;
                        args[4] = engagementRevision;
                        String url = String.format("https://%1$s/api/account/%2$s/configuration/le-campaigns/campaigns/%3$s/engagements/%4$s/revision/%5$s/?v=3.0",
                                Arrays.copyOf(args, 5));
                        Logger.INSTANCE.debug("ACCDNRequest", "acCdn request url: " + url);
                        HttpRequest httpRequest = new UrlRequest(url);
                        // The response of this follow-up request goes to a ResponseHandler bound
                        // to the AcCdnRequest, not back to this class.
                        httpRequest.callback = new ResponseHandler(acCdnRequest, 17);
                        TaskScheduler.scheduleImmediately(httpRequest);
                    } else {
                        Logger.INSTANCE.warn("BaseMonitoringRequest", "Error parsing response: value is null.");
                    }
                    return;
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Kind 1 reports the failed reports to the uploader as a ReportListener, and kind 3 marks the
     * pending form as failed; every other kind goes through handleError, which needs the throwable
     * cast to Exception first.
     */
    @Override
    public final void onError(Throwable th) {
        switch (kind) {
            case 0:
                handleError((Exception) th);
                return;
            case 1:
                {
                    Logger.INSTANCE.error("FenratecUploader", "Error uploading report to Fenratec.", th);
                    ReportUploader uploader = (ReportUploader) owner;
                    if (uploader != null) {
                        List reports = (List) payload;
                        ((ReportListener) uploader).onUploadFailed(reports, th);
                    }
                    return;
                }
            case 2:
                handleError((Exception) th);
                return;
            case 3:
                Logger.INSTANCE.error("Messaging", "an error during generating OTK", th);
                {
                    // On this error path owner is not read; the form is found through the
                    // ChatDispatcher singleton's owner, by the invitation id in payload.
                    Form failedForm = ((AppContext) ChatDispatcher.getInstance().owner).controller.formRegistry.getForm((String) payload);
                    if (failedForm == null) {
                        Logger.INSTANCE.debug("Messaging", "no form was found ");
                        return;
                    }
                    // The form status is set to 4 and then pushed to the controller as
                    // MessageStatus.ERROR.
                    failedForm.setFormStatus(4);
                    ((AppContext) ChatDispatcher.getInstance().owner).controller.updateFormStatus(failedForm, MessageStatus.ERROR);
                    return;
                }
            default:
                handleError((Exception) th);
                return;
        }
    }

    /**
     * Kinds 0, 1 and 2 and all monitoring kinds pass the result to handleSuccess as a String; kind
     * 3 expects a FormUpdateResult.
     */
    @Override
    public final void onSuccess(Object obj) {
        switch (kind) {
            case 0:
                handleSuccess((String) obj);
                return;
            case 1:
                handleSuccess((String) obj);
                return;
            case 2:
                handleSuccess((String) obj);
                return;
            case 3:
                {
                    FormRegistry registry = ((AppContext) owner).controller.formRegistry;
                    String invitationId = (String) payload;
                    FormUpdateResult result = (FormUpdateResult) obj;
                    String formOtk = result.formOtk;
                    String otk = result.otk;
                    Map forms = (Map) registry.forms;
                    // formOtk becomes the form's readOtk and otk its writeOtk; if the invitation
                    // id is not in the map only a debug line is written, and the getForm lookup
                    // below decides whether a URL is sent.
                    if (forms != null && forms.containsKey(invitationId)) {
                        Form form = (Form) ((Map) registry.forms).get(invitationId);
                        form.readOtk = formOtk;
                        form.writeOtk = otk;
                    } else {
                        Logger.INSTANCE.debug("FormsManager", "form with id: " + invitationId + " could not be found in map ");
                    }
                    Logger logger = Logger.INSTANCE;
                    logger.debug("FormsManager",
                            Strings.builderOf("form update1 with id: ", invitationId, " map size: ").append(((Map) registry.forms).size()).toString());
                    // When getForm returns null no URL is built and nothing is broadcast.
                    Form form = ((AppContext) owner).controller.formRegistry.getForm((String) payload);
                    if (form == null) {
                        logger.debug("Messaging", "no form was found ");
                    } else {
                        // The CSS sets only the font: font name Sans gives {"1":{"f":"Sans"}},
                        // URL-encoded to %7B%221%22%3A%7B%22f%22%3A%22Sans%22%7D%7D.
                        String css = String.format("{\"1\":{\"f\":\"%1$s\"}}", form.fontName);
                        String encodedCss;
                        try {
                            encodedCss = URLEncoder.encode(css, "UTF-8");
                        } catch (UnsupportedEncodingException e) {
                            Logger.INSTANCE.error("Form", 164, "Unsupported URL encoding format.", e);
                            // On encoding failure the css parameter is sent empty rather than
                            // stopping the broadcast.
                            encodedCss = "";
                        }
                        // The tokenizer host appears twice, for the page and its redirect; otk
                        // carries writeOtk, formOtk carries readOtk, and otkJson joins siteId and
                        // formId with a colon.
                        String url = Strings.builder("https://").append(form.tokenizer).append("/pcigw/pci_dynamic_le.jsp?siteid=")
                                .append(form.siteId).append("&redirect=https://").append(form.tokenizer)
                                .append("/pcigw/pci_dynamic_submitted_le.html&otk=").append(form.writeOtk).append("&lang=")
                                .append(form.lang).append("&formOtk=").append(form.readOtk).append("&otkJson=").append(form.siteId)
                                .append(":").append(form.formId).append("&hideLogo=").append(form.hideLogo).append("&css=").append(encodedCss)
                                .toString();
                        Logger messagingLogger = Logger.INSTANCE;
                        messagingLogger.debug("Messaging", "url = " + messagingLogger.mask(url));
                        Bundle bundle = new Bundle();
                        bundle.putString("url", url);
                        bundle.putString("invitation_id", (String) payload);
                        bundle.putString("form_title", form.formTitle);
                        messagingLogger.debug("Messaging",
                                "Sending PCI update invitationId = " + messagingLogger.mask((String) payload)
                                + " form title : " + messagingLogger.mask(form.formTitle));
                        // The bundle carries the url, invitation id and form title under the keys
                        // set above for receivers of BROADCAST_UPDATE_FORM_URL.
                        App.sendBroadcast("BROADCAST_UPDATE_FORM_URL", bundle);
                    }
                    return;
                }
            default:
                handleSuccess((String) obj);
                return;
        }
    }

    /**
     * Arguments arrive as owner, payload, kind, in a different order from the fields.
     */
    public ResponseCallback(Object obj, Object obj2, int i) {
        kind = i;
        owner = obj;
        payload = obj2;
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
