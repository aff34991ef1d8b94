package callbacks;

import fonts.FontRequestCallback;

/**
 * Posted callbacks that carry a code (the app's merged runnable); kind picks the callback. Kind 4
 * tells a font request's callback (target) why no font came.
 */
public final class CallbackRunnable implements Runnable {
    public final Object owner;
    public final Object target;
    public final int code;
    public final int kind;

    public CallbackRunnable(Object owner, Object target, int code, int kind) {
        this.owner = owner;
        this.target = target;
        this.code = code;
        this.kind = kind;
    }

    @Override
    public void run() {
        ((FontRequestCallback) target).onTypefaceRequestFailed(code);
    }
}
