// Stand-in for RxAndroid's AndroidSchedulers under the name app.mainthread.MainScheduler: get() give the main-thread scheduler.
package app.mainthread;

import rx.Scheduler;
import rx.android.schedulers.AndroidSchedulers;

public final class MainScheduler {
    private MainScheduler() {
    }

    public static Scheduler get() {
        return AndroidSchedulers.mainThread();
    }
}
