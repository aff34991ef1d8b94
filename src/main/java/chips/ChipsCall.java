package chips;

import app.rx.ApiCall;
import rx.Observable;
import rx.Subscriber;
import rx.functions.Action0;
import rx.functions.Action1;

/**
 * A chips request to which an action is hooked for its success and one for its failure before it
 * is subscribed.
 */
public final class ChipsCall<T> {
    public final Observable<T> source;

    public ChipsCall(Observable<T> source) {
        this.source = source;
    }

    /** Runs action when the value arrives, before the subscriber gets it. */
    public final ChipsCall<T> onSuccess(final Action0 action) {
        return new ChipsCall<T>(source.doOnNext(new Action1<T>() {
            @Override
            public void call(T value) {
                action.call();
            }
        }));
    }

    /** Runs action when the request fails, before the subscriber hears of it. */
    public final ChipsCall<T> onError(final Action0 action) {
        return new ChipsCall<T>(source.doOnError(new Action1<Throwable>() {
            @Override
            public void call(Throwable e) {
                action.call();
            }
        }));
    }

    public final ApiCall subscribe(Subscriber<? super T> subscriber) {
        return new ApiCall(source.subscribe(subscriber));
    }
}
