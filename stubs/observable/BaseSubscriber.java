// Stand-in for RxJava 1's Subscriber under the name observable.BaseSubscriber: onNext(Object), onError,
// onCompleted.
package observable;

public abstract class BaseSubscriber extends rx.Subscriber<Object> {
}
