package chips;

import app.rx.ApiCall;
import rx.Observable;
import rx.Subscriber;
import rx.functions.Action0;

/**
 * A chips request to which an action is hooked for its start and one for its end before it is
 * subscribed.
 */
public final class ChipsCall<T> {
    public final Observable<T> source;

    public ChipsCall(Observable<T> source) {
        this.source = source;
    }

    /**
     * Runs action when the request starts (at subscribe): the caller turns its progress on, as
     * the chips request of ChipsBalancePresenter does.
     */
    public final ChipsCall<T> onSuccess(final Action0 action) {
        return new ChipsCall<T>(source.doOnSubscribe(action));
    }

    /** Runs action when the request ends, with its value or its error: progress goes off. */
    public final ChipsCall<T> onError(final Action0 action) {
        return new ChipsCall<T>(source.doOnTerminate(action));
    }

    public final ApiCall subscribe(Subscriber<? super T> subscriber) {
        return new ApiCall(source.subscribe(subscriber));
    }
}
