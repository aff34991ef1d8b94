// Stand-in for the obfuscated RxJava 1 Observable subclass (el.h_2): an rx.Observable whose
// f(Scheduler) is subscribeOn, d(Scheduler) observeOn, a/b doOnSubscribe/doOnTerminate (each
// returning h_2 again) and e(Subscriber) subscribe.
package el;

import rx.Observable;
import rx.Scheduler;

public class h_2<T> extends Observable<T> {

    protected h_2(OnSubscribe<T> onSubscribe) {
        super(onSubscribe);
    }

    /** Wraps any Observable, so that Retrofit results can be handed out as h_2. */
    public static <T> h_2<T> from(final Observable<T> source) {
        if (source instanceof h_2) {
            return (h_2<T>) source;
        }
        return new h_2<T>(new OnSubscribe<T>() {
            @Override
            public void call(rx.Subscriber<? super T> subscriber) {
                source.unsafeSubscribe(subscriber);
            }
        });
    }

    /** subscribeOn. */
    public final h_2<T> f(Scheduler scheduler) {
        return from(subscribeOn(scheduler));
    }

    /** observeOn. */
    public final h_2<T> d(Scheduler scheduler) {
        return from(observeOn(scheduler));
    }

    /** doOnSubscribe. */
    public final h_2<T> a(rx.functions.Action0 action) {
        return from(doOnSubscribe(action));
    }

    /** doOnTerminate. */
    public final h_2<T> b(rx.functions.Action0 action) {
        return from(doOnTerminate(action));
    }

    /** subscribe. */
    public final rx.Subscription e(rx.Subscriber<? super T> subscriber) {
        return subscribe(subscriber);
    }
}
