package payload;

import android.content.IntentFilter;

import infra.BroadcastCallback;
import infra.LocalReceiverRegistration;

/**
 * Shared holder whose role is set by kind. Kind 22 builds the intent filter of a local broadcast
 * receiver (add/setAction, then subscribe). Other kinds carry a JSON value (an object or an
 * array) sent with a request or a message.
 */
public final class JsonPayload {
    public final int kind;
    public Object value;

    public JsonPayload(int kind, Object value) {
        this.kind = kind;
        this.value = kind == 22 && value == null ? new IntentFilter() : value;
    }

    public JsonPayload(Object value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    /**
     * Adds an action to the receiver's filter.
     */
    public final JsonPayload add(String action) {
        ((IntentFilter) value).addAction(action);
        return this;
    }

    public final JsonPayload setAction(String action) {
        return add(action);
    }

    /**
     * Registers a local receiver for the filter's actions; it stays registered until unregistered.
     */
    public final LocalReceiverRegistration subscribe(BroadcastCallback callback) {
        return new LocalReceiverRegistration(this, callback);
    }

    public final LocalReceiverRegistration buildRegistration(BroadcastCallback callback) {
        return subscribe(callback);
    }

    @Override
    public final String toString() {
        return String.valueOf(value);
    }
}
