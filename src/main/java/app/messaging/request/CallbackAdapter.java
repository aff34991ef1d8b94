/*
 * Passes a raw response body to the listener of the request it wraps. The listener is looked up
 * again on each call by the request's concrete type, so a request of any other type, or one with
 * no listener, drops the result without notice. On success the body is parsed according to kind
 * before it is passed on, and a parse failure is logged and sent to the listener's onError. Errors
 * are passed through unchanged.
 */
package app.messaging.request;

import org.json.JSONObject;

import infra.ResultCallback2;
import logging.Logger;
import response.LptagResponse;

/**
 * Hands an HTTP response to the request's listener, shaped by kind: 1 the unread badge count,
 * 4 the LPTag answer, 3, 5 and 6 the body as it came.
 */
public final class CallbackAdapter implements ResultCallback2 {
    public final Object request;
    public final int kind;

    public CallbackAdapter(Object request, int kind) {
        this.request = request;
        this.kind = kind;
    }

    /**
     * Returns null for a request of any other class, and both callbacks then do nothing.
     */
    public final ResultCallback2 listener() {
        if (request instanceof ConfigRequest) {
            return ((ConfigRequest) request).listener;
        }
        if (request instanceof EventManagerRequest) {
            return ((EventManagerRequest) request).listener;
        }
        if (request instanceof PushRequest) {
            return ((PushRequest) request).listener;
        }
        return null;
    }

    @Override
    public final void onSuccess(Object result) {
        String body = (String) result;
        ResultCallback2 listener = listener();
        if (listener == null) {
            return;
        }
        try {
            switch (kind) {
                case 1:
                    // A missing or non-integer unreadCount gives 0, so "{}" gives 0; a body that
                    // is not JSON throws and goes to onError.
                    listener.onSuccess(new JSONObject(body).optInt("unreadCount", 0));
                    return;
                case 4:
                    listener.onSuccess(LptagResponse.parse(body));
                    return;
                default:
                    listener.onSuccess(body);
            }
        } catch (Exception e) {
            Logger.instance.warn("CallbackAdapter", "cannot read response: " + e);
            listener.onError(e);
        }
    }

    @Override
    public final void onError(Throwable error) {
        ResultCallback2 listener = listener();
        if (listener != null) {
            listener.onError(error);
        }
    }
}
