// Stand-in for the obfuscated RxAndroid AndroidSchedulers (gl.a_2): a() is the main-thread scheduler.
package gl;

import rx.Scheduler;
import rx.android.schedulers.AndroidSchedulers;

public final class a_2 {
    private a_2() {
    }

    public static Scheduler a() {
        return AndroidSchedulers.mainThread();
    }
}
