package app.network;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.body.Payload2;
import infra.ResultCallback2;

/**
 * An HTTP request of the messaging layer: url, method, headers, optional body, the certificate
 * pins the server must match (params) and the callback that gets the response body or the error.
 */
public abstract class HttpRequest {
    public final String url;
    public final String method;
    public int timeout = 30000;
    public final Map<String, String> headers = new LinkedHashMap<>();
    public List params;
    public Object body;
    public ResultCallback2 callback;

    public HttpRequest(String url, String method) {
        this.url = url;
        this.method = method;
    }

    public final HttpRequest addHeader(String name, String value) {
        headers.put(name, value);
        return this;
    }

    public final Payload2 getBody() {
        return (Payload2) body;
    }

    @Override
    public String toString() {
        return method + " " + url;
    }
}
