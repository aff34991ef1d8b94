// Stand-in for RxAndroid's AndroidSchedulers under the name uithread.MainScheduler: mainThread() give the main-thread scheduler.
package uithread;

import rx.Scheduler;
import rx.android.schedulers.AndroidSchedulers;

public final class MainScheduler {
    private MainScheduler() {
    }

    public static Scheduler mainThread() {
        return AndroidSchedulers.mainThread();
    }
}
