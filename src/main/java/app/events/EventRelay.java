package app.events;

import rx.Observer;
import rx.Subscriber;
import rx.Subscription;
import rx.functions.Action1;
import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;
import rx.subjects.Subject;

/**
 * A stream of values that anyone may post to and anyone may listen to; a listener hears the
 * values posted after it subscribed. Errors and completion are never posted, so it never ends.
 */
public final class EventRelay<T> {
    private final Subject<T, T> subject = new SerializedSubject<T, T>(PublishSubject.<T>create());

    private EventRelay() {
    }

    public static <T> EventRelay<T> create() {
        return new EventRelay<T>();
    }

    public final void onNext(T value) {
        subject.onNext(value);
    }

    public final Subscription subscribe(Subscriber<? super T> subscriber) {
        return subject.subscribe(subscriber);
    }

    public final Subscription subscribe(Action1<? super T> action) {
        return subject.subscribe(action);
    }

    public final boolean hasObservers() {
        return subject.hasObservers();
    }
}
