package app.clock;

import org.json.JSONObject;

import app.client.ClientProperties;
import messaging.protocol.SimpleRequest;

/**
 * Asks the server for its current time ("GetClock"), to know how far the local clock is off.
 */
public final class GetClockRequest extends SimpleRequest {
    public final ClientProperties connections;
    public final String brandId;

    public GetClockRequest(ClientProperties connections, String url, String brandId) {
        super(url, "GetClock");
        this.connections = connections;
        this.brandId = brandId;
    }

    @Override
    public JSONObject body() {
        return new JSONObject();
    }

    @Override
    public String responseType() {
        return ".GetClockResponse";
    }
}
