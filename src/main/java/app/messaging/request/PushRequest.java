package app.messaging.request;

import java.util.List;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

import app.network.AuthRequest;
import app.network.HttpRequest;

import app.network.TaskScheduler;

import infra.Task;
import infra.ResultCallback2;

import logging.Logger;

import app.body.JsonPayload;

/**
 * Posts the device's push registration data to the pusher url.
 */
public final class PushRequest implements Task {
    /**
     * {@link ResultCallback2} Listener for success/failure
     */
    public ResultCallback2 listener;

    /**
     * {@code int} action of the request; soft delete is requested when it is 3
     */
    public int action;

    /**
     * {@link String} Push url
     */
    public String pusherUrl;

    /**
     * {@link String} Consumer LPID
     */
    public String lpId;

    /**
     * {@link String} App id
     */
    public String appId;

    /**
     * {@link String} platform
     */
    public String platform;

    /**
     * {@link String} SDK's token type (If it is an UN-AUTH/AUTH token).
     */
    public String tokenType;

    /**
     * {@link List} Headers for request
     */
    public List headers;

    /**
     * Constructor used to trigger the build of this class object
     *
     * @param url       {@link String} Push url
     * @param lpId      {@link String} Consumer LPID
     * @param appId     {@link String} App id
     * @param platform  {@link String} platform
     * @param tokenType {@link String} SDK's token type
     * @param headers   {@link List} headers for request
     */
    public PushRequest(String url, String lpId, String appId, String platform,
                       String tokenType, List headers) {
        // action and listener are not set here. action stays 0 unless assigned before execute,
        // which keeps softDelete false.
        this.pusherUrl = url;
        this.lpId = lpId;
        this.appId = appId;
        this.platform = platform;
        this.tokenType = tokenType;
        this.headers = headers;
    }

    @Override
    public void execute() {
        JSONObject pusherJson = new JSONObject();
        try {
            pusherJson.put("appId", this.appId);
            pusherJson.put("lpid", this.lpId);
            pusherJson.put("platform", this.platform);
            // softDelete is true only for action 3 with a token type of exactly "AUTH".
            // Objects.equals makes a null tokenType yield false.
            pusherJson.put("softDelete", action == 3 && Objects.equals(tokenType, "AUTH"));
        } catch (JSONException e) {
        }
        // The body is posted to pusherUrl as given, with no path added.
        HttpRequest pushRequest = new AuthRequest(this.pusherUrl);
        JsonPayload payload = new JsonPayload(pusherJson, 1);
        pushRequest.body = payload;
        pushRequest.params = this.headers;
        Logger.instance.info("PushRequest", "Pusher url " + this.pusherUrl);
        Logger.instance.debug("PushRequest", "pusherJson " + pusherJson.toString());
        Logger.instance.debug("PushRequest" , "pusherJson body " + payload.toString());
        // The response is routed through CallbackAdapter with number 5, after the body and headers
        // are set.
        pushRequest.callback = new CallbackAdapter(this, 5);
        TaskScheduler.scheduleImmediately(pushRequest);
    }
}
