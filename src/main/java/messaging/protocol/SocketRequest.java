package messaging.protocol;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicLong;

import infra.ResultCallback2;
import socket.ResponseHandler;
import socket.SocketCallback;

/**
 * A request sent over the messaging socket. Each request gets its own id; the server's reply
 * carries it back as reqId so the request's handler gets it.
 */
public abstract class SocketRequest {
    public static final AtomicLong nextId = new AtomicLong(1);

    public final String url;
    public long requestId;
    /**
     * Id of the temporary conversation a conversation request stands for until the server
     * answers with the real one.
     */
    public Long tempId;
    public final ArrayList<SocketCallback> callbacks = new ArrayList<>();
    /**
     * Told of the reply's body (onSuccess) or of an error reply (onError).
     */
    public ResultCallback2 callback;

    public SocketRequest(String url) {
        this.url = url;
        this.requestId = nextId.getAndIncrement();
        this.tempId = requestId;
    }

    /**
     * The whole JSON frame sent for this request.
     */
    public abstract String buildBody();

    public abstract String getName();

    public abstract ResponseHandler createHandler();

    public final SocketRequest setCallback(ResultCallback2 callback) {
        this.callback = callback;
        return this;
    }

    public ResponseHandler getResponseHandler() {
        return createHandler();
    }

    public final String toJson() {
        return buildBody();
    }

    public final String describe() {
        return getName() + " #" + requestId;
    }

    public static long generateTimestamp() {
        return System.currentTimeMillis();
    }
}
