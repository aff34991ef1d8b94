// Stand-in for RxJava 1's Schedulers holder under the name schedulers.IoScheduler: io() and get()
// both give Schedulers.io().
package schedulers;

import rx.Scheduler;
import rx.schedulers.Schedulers;

public final class IoScheduler {
    private IoScheduler() {
    }

    public static Scheduler io() {
        return Schedulers.io();
    }

    public static Scheduler get() {
        return Schedulers.io();
    }
}
