package observable;

import el.h_2;

/** A request's result stream from the app's server (an el.h_2 observable). */
public class ApiObservable<T> extends h_2<T> {
    protected ApiObservable(OnSubscribe<T> onSubscribe) {
        super(onSubscribe);
    }

    /** The same items as the source, as an ApiObservable. */
    public static <T> ApiObservable<T> of(final rx.Observable<T> source) {
        return new ApiObservable<T>(subscriber -> source.unsafeSubscribe(subscriber));
    }
}
