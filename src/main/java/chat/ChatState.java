package chat;

import android.util.Log;

/**
 * The app's global hooks (kind 2 loading-rotate, 3 error handler, 4 side effect, 6 event, 7 spinner).
 * The error handler logs the failure; the other kinds pass their value on unchanged.
 */
public final class ChatState {
    public final int kind;

    public ChatState(int kind) {
        this.kind = kind;
    }

    public Object call(Object value) {
        if (kind == 3 && value instanceof Throwable) {
            Log.e("ChatState", "Undeliverable error", (Throwable) value);
        }
        return value;
    }
}
