// Stand-in for RxAndroid's AndroidSchedulers under the name uischedulers.MainScheduler:
// mainThread() and get() are the main-looper scheduler.
package uischedulers;

import rx.Scheduler;
import rx.android.schedulers.AndroidSchedulers;

public final class MainScheduler {
    private MainScheduler() {
    }

    public static Scheduler mainThread() {
        return AndroidSchedulers.mainThread();
    }

    public static Scheduler get() {
        return AndroidSchedulers.mainThread();
    }
}
