// Stand-in for the obfuscated RxJava 1 Observable under the name reactive.AsyncResult: a
// reactive.Observable that stays an AsyncResult through subscribeOn(iothread.IoScheduler) and
// observeOn(mainthread.MainScheduler).
package reactive;

import iothread.IoScheduler;
import mainthread.MainScheduler;

public class AsyncResult<T> extends Observable<T> {

    public AsyncResult(OnSubscribe<T> onSubscribe) {
        super(onSubscribe);
    }

    public static <T> AsyncResult<T> of(final rx.Observable<T> source) {
        return new AsyncResult<T>(new OnSubscribe<T>() {
            @Override
            public void call(rx.Subscriber<? super T> subscriber) {
                source.unsafeSubscribe(subscriber);
            }
        });
    }

    public final AsyncResult<T> subscribeOn(IoScheduler scheduler) {
        return of(subscribeOn((rx.Scheduler) scheduler));
    }

    public final AsyncResult<T> observeOn(MainScheduler scheduler) {
        return of(observeOn((rx.Scheduler) scheduler));
    }
}
