// Stand-in for the obfuscated RxJava 1 Subscriber (el.o_2): an rx.Subscriber of Object, so that
// subclasses override onNext(Object), onError(Throwable) and onCompleted().
package el;

public abstract class o_2 extends rx.Subscriber<Object> {
}
