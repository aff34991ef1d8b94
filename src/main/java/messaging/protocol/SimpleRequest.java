/*
 * Base for socket requests whose frame is {kind:"req", id, type, body} and whose replies are
 * handled the same way. Subclasses supply body() and responseType(). The handler from
 * createHandler checks the reply's code and, on success, runs onResponse before reporting to the
 * callback, so any subclass work in onResponse is finished before the caller hears the result.
 */
package messaging.protocol;

import org.json.JSONException;
import org.json.JSONObject;

import logging.Logger;
import socket.ResponseHandler;

/**
 * A socket request with a type and a JSON body whose reply body goes to the request's callback
 * as text (an error reply, code 400 or above, as an error).
 */
public abstract class SimpleRequest extends SocketRequest {
    public final String type;

    public SimpleRequest(String url, String type) {
        super(url);
        this.type = type;
    }

    public abstract JSONObject body() throws JSONException;

    /**
     * The reply's type.
     */
    public abstract String responseType();

    /**
     * Work done with a successful reply's body before the callback hears it.
     */
    public void onResponse(JSONObject body) {
    }

    /**
     * Final so every subclass sends the same frame shape; body() is called when the frame is
     * built, so it reads the request's state at that moment.
     */
    @Override
    public final String buildBody() {
        JSONObject frame = new JSONObject();
        try {
            frame.put("kind", "req");
            frame.put("id", requestId);
            frame.put("type", type);
            frame.put("body", body());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return frame.toString();
    }

    @Override
    public String getName() {
        return type;
    }

    @Override
    public ResponseHandler createHandler() {
        return new ResponseHandler() {
            @Override
            public Object parseResponse(JSONObject json) {
                // A reply without a code counts as 200; e.g. code 404 with body {"message":"x"}
                // reaches onError as "404: x".
                int code = json.optInt("code", 200);
                JSONObject body = json.optJSONObject("body");
                // A missing body becomes an empty object, so neither onResponse nor the callback
                // ever receives null.
                if (body == null) {
                    body = new JSONObject();
                }
                if (code >= 400) {
                    Logger.instance.warn("SocketRequest", describe() + " failed: " + json);
                    if (callback != null) {
                        callback.onError(new Exception(code + ": " + body.optString("message")));
                    }
                    // On an error reply onResponse is skipped entirely.
                    return json;
                }
                onResponse(body);
                if (callback != null) {
                    callback.onSuccess(body.toString());
                }
                return json;
            }

            @Override
            public String getExpectedType() {
                return responseType();
            }

            @Override
            public boolean isResultValid(Object result) {
                return true;
            }
        };
    }
}
