// Stand-in for RxJava 1's Observable under the name network.ApiCall, the return type of the casino
// Retrofit interface: an el.h_2, so both the plain and the obfuscated operator names work.
package network;

import rx.Observable;

public class ApiCall<T> extends el.h_2<T> {

    public ApiCall(OnSubscribe<T> onSubscribe) {
        super(onSubscribe);
    }
}
