// Stand-in for the obfuscated RxJava 1 Observable under the name reactive.Observable: an el.h_2
// (f/d/a/b/e and the plain rx operators), made by Retrofit through its (OnSubscribe) constructor.
package reactive;

public class Observable<T> extends el.h_2<T> {

    public Observable(OnSubscribe<T> onSubscribe) {
        super(onSubscribe);
    }
}
