/*
 * Turns the reply to one socket request into calls on that request's callback and, for a kind 2
 * UrlRequest, on its URL listener. getExpectedType maps the kind to the reply type this handler
 * waits for. parseResponse first checks the status code; a code of 400 or more is reported as a
 * failure. On success, kind 2 builds the URL from the body and its query parameters and hands it
 * to the listener before the callback is told.
 */
package messaging.requests;

import org.json.JSONException;
import org.json.JSONObject;

import infra.ResultCallback2;
import logging.Logger;
import messaging.protocol.SocketRequest;
import socket.ResponseHandler;
import urls.UrlCallback;
import urls.UrlReadyEvent;

/**
 * Handles the server's reply to one socket request. Kind 2 is a file-sharing URL request (the
 * reply carries the signed URL for the request's listener); every other kind is a plain request
 * whose reply only carries a status code. A code of 400 or above is an error; the request's
 * callback is told either way.
 */
public final class RequestResponseHandler extends ResponseHandler {
    public final SocketRequest owner;
    public final int kind;

    public RequestResponseHandler(SocketRequest owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public String getExpectedType() {
        // Kind 2 waits for "ms.GenerateURLResponse"; kinds 3, 6 and 13 wait for
        // "cm.UpdateConversationFieldResponse"; any other kind waits for
        // "ms.PublishEventResponse".
        switch (kind) {
            case 2:
                return "ms.GenerateURLResponse";
            case 3:
            case 6:
            case 13:
                return "cm.UpdateConversationFieldResponse";
            default:
                return "ms.PublishEventResponse";
        }
    }

    @Override
    public Object parseResponse(JSONObject json) throws JSONException {
        int code = json.optInt("code", 200);
        JSONObject body = json.optJSONObject("body");
        ResultCallback2 callback = owner.callback;
        if (code >= 400) {
            // The error text is the body's "message", otherwise the code as text. For example,
            // code 403 with no body gives "403".
            String message = body != null ? body.optString("message", String.valueOf(code)) : String.valueOf(code);
            Logger.instance.warn("RequestResponseHandler", owner.describe() + " failed: " + code + " " + message);
            // Only a UrlRequest of kind 2 with a listener hears of the failure; the callback is
            // told for any kind.
            if (kind == 2 && owner instanceof UrlRequest && ((UrlRequest) owner).listener != null) {
                ((UrlRequest) owner).listener.onUrlFailed(message);
            }
            if (callback != null) {
                callback.onError(new Exception(message));
            }
            return json;
        }
        if (kind == 2 && body != null && owner instanceof UrlRequest) {
            String relativePath = body.optString("relativePath");
            JSONObject queryParams = body.optJSONObject("queryParams");
            // "url" is preferred; without it the relative path is used as the base.
            String url = body.optString("url", relativePath);
            if (queryParams != null && queryParams.length() > 0) {
                StringBuilder query = new StringBuilder(url);
                // The separator depends on whether the base already has a query. For example,
                // "/f?a=1" with queryParams {"b":"2"} becomes "/f?a=1&b=2", and "/f" becomes
                // "/f?b=2".
                query.append(url.contains("?") ? '&' : '?');
                boolean first = true;
                // Pairs are appended in the JSONObject's key order, with values taken as strings
                // exactly as they are.
                for (java.util.Iterator<String> keys = queryParams.keys(); keys.hasNext(); ) {
                    String key = keys.next();
                    if (!first) {
                        query.append('&');
                    }
                    first = false;
                    query.append(key).append('=').append(queryParams.optString(key));
                }
                url = query.toString();
            }
            UrlCallback listener = ((UrlRequest) owner).listener;
            if (listener != null) {
                // The event carries the finished URL, the bare relative path and the whole reply
                // body.
                listener.onUrlReady(new UrlReadyEvent(url, relativePath, body));
            }
        }
        if (callback != null) {
            // Success is reported even without a body; the callback then gets an empty string.
            callback.onSuccess(body != null ? body.toString() : "");
        }
        return json;
    }

    @Override
    public boolean isResultValid(Object result) {
        return true;
    }
}
