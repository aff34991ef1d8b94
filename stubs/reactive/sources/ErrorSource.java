// Stand-in for RxJava 1's error source (the OnSubscribe of Observable.error) under the name the code uses.
package reactive.sources;

import rx.Observable;
import rx.Subscriber;

/** Fails every subscriber at once with the error. */
public final class ErrorSource implements Observable.OnSubscribe<Object> {
    public final Throwable error;
    public final int kind;

    public ErrorSource(Throwable error, int kind) {
        this.error = error;
        this.kind = kind;
    }

    @Override
    public void call(Subscriber<? super Object> subscriber) {
        subscriber.onError(error);
    }
}
