// Stand-in for RxJava 1's Subscriber under the name app.rx.BaseSubscriber: onNext(Object), onError,
// onCompleted.
package app.rx;

public abstract class BaseSubscriber extends rx.Subscriber<Object> {
}
