// Stand-in for the obfuscated RxJava 1 Schedulers holder (sl.a_2): a() is Schedulers.io().
package sl;

import rx.Scheduler;
import rx.schedulers.Schedulers;

public final class a_2 {
    private a_2() {
    }

    public static Scheduler a() {
        return Schedulers.io();
    }
}
