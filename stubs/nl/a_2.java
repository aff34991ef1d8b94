// Stand-in for RxJava 1's internal error action (InternalObservableUtils.ERROR_NOT_IMPLEMENTED) under its obfuscated name nl.a_2.
package nl;

import rx.exceptions.OnErrorNotImplementedException;

/** b: the error action of a subscriber given no error handler: the error is thrown on. */
public final class a_2 implements il.b_2 {
    public static final a_2 b = new a_2();

    @Override
    public void call(Object error) {
        throw new OnErrorNotImplementedException((Throwable) error);
    }
}
