// Stand-in for RxAndroid's main-thread scheduler under the name mainthread.MainScheduler: get() and
// mainThread() give a Scheduler that runs its work on AndroidSchedulers.mainThread(). It is its own
// type, so reactive.AsyncResult can keep its type through observeOn(MainScheduler).
package mainthread;

import rx.Scheduler;
import rx.android.schedulers.AndroidSchedulers;

public final class MainScheduler extends Scheduler {
    private static final MainScheduler INSTANCE = new MainScheduler();

    private MainScheduler() {
    }

    public static MainScheduler get() {
        return INSTANCE;
    }

    public static MainScheduler mainThread() {
        return INSTANCE;
    }

    @Override
    public Worker createWorker() {
        return AndroidSchedulers.mainThread().createWorker();
    }
}
