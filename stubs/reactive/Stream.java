// Stand-in for rx.Observable's create (RxJava 1) under the name the code uses.
package reactive;

import rx.Observable;

/** create(source): an observable that runs the source for each subscriber. */
public final class Stream {
    private Stream() {
    }

    public static Observable<Object> create(Observable.OnSubscribe<Object> source) {
        return Observable.create(source);
    }
}
