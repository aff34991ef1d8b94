/*
 * Immutable pair of a Dispatcher and a Looper, both set once by the constructor.
 */
package app.result;

import android.os.Looper;

import dispatch.Dispatcher;
import app.rave.holder.RaveComponentHolder;

public final class DispatchHolder {

    /**
     * Built during class initialization; a failure there surfaces as ExceptionInInitializerError.
     */
    public static final DispatchHolder DEFAULT = new RaveComponentHolder(26, null).createDispatcher();

    public final Dispatcher dispatcher;
    public final Looper looper;

    public DispatchHolder(Dispatcher dispatcher, Looper looper) {
        this.dispatcher = dispatcher;
        this.looper = looper;
    }
}
