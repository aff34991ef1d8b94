package app.messaging.request;

import app.network.AuthRequest;
import app.network.HttpRequest;

import app.network.TaskScheduler;

import infra.Task;
import infra.ResultCallback2;

import java.util.List;

import logging.Logger;

import org.json.JSONArray;
import org.json.JSONObject;

import app.body.JsonPayload;

/**
 * Sends a list of events to the account's events endpoint.
 */
public final class EventManagerRequest implements Task {
    /**
     * account id
     */
    public final String accountId;

    /**
     * token
     */
    public final String token;

    /**
     * listener for callbacks
     */
    public final ResultCallback2 listener;

    /**
     * The message events list to send via the {@link HttpRequest}
     */
    public final List events;

    /**
     * Headers for request
     */
    public final List headers;

    /**
     * Host of the events endpoint, placed before the account id in the url.
     */
    public final String domain;

    @Override
    public void execute() {
        // A null or empty list sends nothing, and the listener is not called from here.
        if (this.events == null || this.events.isEmpty()) {
            Logger.instance.warning("EventManagerRequest", "Domain or Message is empty. Did not send log to event manager.");
            return;
        }
        final JSONArray array = new JSONArray();
        for (Object event : this.events) {
            // Every element must be a JSONObject; any other element makes the cast throw before
            // anything is sent.
            JSONObject message = (JSONObject) event;
            Logger.instance.debug("EventManagerRequest", "sending event: " + message);
            array.put(message);
        }
        // The domain fills the host part, the account id the path.
        final String url = String.format("https://%s/api/account/%s/events", domain, accountId);
        final HttpRequest request = new AuthRequest(url);
        request.addHeader("Authorization", "Bearer " + token);
        // The whole array is sent as one body, in the order of the list.
        request.body = new JsonPayload(array, 0);
        request.params = this.headers;
        // The response is routed through CallbackAdapter with number 3.
        request.callback = new CallbackAdapter(this, 3);
        TaskScheduler.scheduleImmediately(request);
    }

    /**
     * Constructor to be called when this request is needed
     *
     * @param domain    host of the events endpoint
     * @param accountId account id
     * @param token     token
     * @param events    The message events list to send via the {@link HttpRequest}
     * @param headers   headers for request
     * @param listener  listener for callbacks
     */
    public EventManagerRequest(String domain, String accountId, String token, List events,
                               List headers, ResultCallback2 listener) {
        this.domain = domain;
        this.accountId = accountId;
        this.token = token;
        this.events = events;
        this.headers = headers;
        this.listener = listener;
    }
}
