// Stand-in for RxJava 1's io scheduler under the name iothread.IoScheduler: get() gives a Scheduler
// that runs its work on Schedulers.io(). It is its own type, so reactive.AsyncResult can keep its
// type through subscribeOn(IoScheduler).
package iothread;

import rx.Scheduler;
import rx.schedulers.Schedulers;

public final class IoScheduler extends Scheduler {
    private static final IoScheduler INSTANCE = new IoScheduler();

    private IoScheduler() {
    }

    public static IoScheduler get() {
        return INSTANCE;
    }

    @Override
    public Worker createWorker() {
        return Schedulers.io().createWorker();
    }
}
