/*
 * Builds and opens the OkHttp WebSocket for a SocketHandler, applying the headers from
 * ConnectionParams, a 20 second ping interval and optional certificate pins for the URL's host,
 * and reports INIT on construction and CONNECTING once the socket is requested.
 */
package socket;

import android.text.TextUtils;

import platform.App;

import app.connection.ConnectionParams;

import logging.Logger;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import okhttp3.CertificatePinner;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.WebSocket;

public final class SocketWrapper
{
    public SocketEventHandler handler;
    public WebSocket webSocket;
    
    public SocketWrapper(final SocketEventHandler handler) {
        this.handler = handler;
        ((SocketHandler) handler).onStateChanged(SocketState.INIT);
    }
    
    public final void connect(final ConnectionParams connectionParams) {
        final Request.Builder builder = new Request.Builder().url((String) connectionParams.url);
        // Each header entry is added as is; keys and values are cast to String.
        for (final Map.Entry entry : (Set<Map.Entry>) ((HashMap) connectionParams.headers).entrySet()) {
            builder.addHeader((String) entry.getKey(), (String) entry.getValue());
        }
        final Request build = builder.build();
        Logger logger = Logger.instance;
        logger.debug("SocketWrapperOK", "Socket connecting.... " + (String) connectionParams.url + (((List) connectionParams.pinningKeys != null) ? ("with Pinning Keys " + logger.sanitize(TextUtils.join(",", (List) connectionParams.pinningKeys))) : " with no Pinning Keys"));
        final SocketListener listener = new SocketListener(this);
        final OkHttpClient.Builder builder2 = new OkHttpClient.Builder();
        // OkHttp pings every 20 seconds and fails the socket when no pong comes back, which
        // reaches SocketListener.onFailure.
        builder2.pingInterval(20000L, TimeUnit.MILLISECONDS);
        // Pinning applies only when the key list is non-null; an empty list, or one with no valid
        // pins, builds a pinner with no pins.
        if ((List) connectionParams.pinningKeys != null) {
            final CertificatePinner.Builder builder3 = new CertificatePinner.Builder();
            for (final String s : (List<String>) connectionParams.pinningKeys) {
                Logger keyLogger = Logger.instance;
                keyLogger.debug("SocketWrapperOK", "Pinning Key: " + keyLogger.sanitize(s));
                // Keys rejected by App.isValidPin are skipped rather than failing the connection.
                if (App.isValidPin(s)) {
                    builder3.add(build.url().host(), s);
                }
            }
            builder2.certificatePinner(builder3.build());
        }
        // newWebSocket returns at once and connects in the background, with results delivered to
        // the listener.
        this.webSocket = builder2.build().newWebSocket(build, listener);
        ((SocketHandler) this.handler).onStateChanged(SocketState.CONNECTING);
    }
}
