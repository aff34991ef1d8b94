package android.support.v4.media;

import android.graphics.Typeface;

import fonts.FontRequestCallback;

/**
 * Posted tasks in one class (the app's merged runnable, obfuscated name kept); kind picks the task.
 * Kind 1 hands a retrieved font to its request's callback (target) on the callback's thread.
 */
public final class f_2 implements Runnable {
    public final Object owner;
    public final Object target;
    public final Object value;
    public final int kind;

    public f_2(Object owner, Object target, Object value, int kind) {
        this.owner = owner;
        this.target = target;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public void run() {
        ((FontRequestCallback) target).onTypefaceRetrieved((Typeface) value);
    }
}
