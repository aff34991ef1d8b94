/*
 * Base for per-request response parsers that MessageTask finds in the ResponseMap and runs against
 * incoming JSON frames.
 */
package socket;

import messaging.protocol.SocketRequest;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class ResponseHandler
{
    /**
     * Set by SocketManager when registering; null means no callbacks to notify.
     */
    public SocketRequest request;
    
    public ResponseHandler() {
    }

    public ResponseHandler withMessageType(String str) {
        return this;
    }

    public void onHandled() {
    }
    
    public abstract Object parseResponse(final JSONObject json) throws JSONException;
    
    public abstract String getExpectedType();
    
    public abstract boolean isResultValid(final Object result);
}
