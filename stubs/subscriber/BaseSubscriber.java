// Stand-in for RxJava 1's Subscriber under the name subscriber.BaseSubscriber: onNext(Object), onError,
// onCompleted.
package subscriber;

public abstract class BaseSubscriber extends rx.Subscriber<Object> {
}
