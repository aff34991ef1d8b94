/*
 * Sends an authorised device-unregister request to the brand's push service host. execute looks up
 * the host and returns with a warning when there is none. Otherwise it builds the URL, a
 * bearer-token header, a JSON body of consumer and device ids and the pinning keys, then schedules
 * the request. Only a successful answer removes the brand's stored unregistration preference; a
 * failure just logs.
 */
package tasks;

import org.json.JSONException;
import org.json.JSONObject;

import app.chat2.AppContext;
import app.network.AuthRequest;
import app.network.HttpRequest;
import app.network.TaskScheduler;

import infra.ResultCallback2;

import logging.Logger;

import prefs.Preferences;

/**
 * Tells the push service to forget this device for the brand (the consumer unregistered from
 * chat pushes); once it answers, the stored unregistration is dropped.
 */
public final class UnregisterPusherCommand {
    public final AppContext appContext;
    public final String brandId;
    public final String pusherId;

    public UnregisterPusherCommand(AppContext appContext, String brandId, String pusherId) {
        this.appContext = appContext;
        this.brandId = brandId;
        this.pusherId = pusherId;
    }

    public final void execute() {
        String pusher = appContext.accountsManager.getServiceUrl(brandId, "pusher");
        // With no host nothing is sent, and the stored preference entry for the brand stays.
        if (pusher == null) {
            Logger.instance.warn("UnregisterPusherCommand", "no push service for brand " + brandId);
            return;
        }
        String url = String.format("https://%s/api/account/%s/device/unregister", pusher, brandId);
        HttpRequest request = new AuthRequest(url);
        request.addHeader("Authorization", "Bearer " + appContext.accountsManager.getToken(brandId));
        JSONObject body = new JSONObject();
        try {
            body.put("consumerId", appContext.getConsumerId(brandId));
            body.put("deviceId", pusherId);
        } catch (JSONException ignored) {
            // Both values are plain strings.
        }
        request.body = new app.body.JsonPayload(body, 1);
        request.params = appContext.accountsManager.getCertificatePinningKeys(brandId);
        request.callback = new ResultCallback2() {
            @Override
            public void onSuccess(Object result) {
                Preferences.getInstance().remove("CONSUMER_UNREGISTER_PUSHER_PREFERENCE_KEY", brandId);
            }

            @Override
            public void onError(Throwable error) {
                Logger.instance.warn("UnregisterPusherCommand", "unregister failed: " + error);
            }
        };
        TaskScheduler.scheduleImmediately(request);
    }
}
