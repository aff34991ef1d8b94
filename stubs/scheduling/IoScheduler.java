// Stand-in for RxJava 1's Schedulers under the name scheduling.IoScheduler: get() give Schedulers.io().
package scheduling;

import rx.Scheduler;
import rx.schedulers.Schedulers;

public final class IoScheduler {
    private IoScheduler() {
    }

    public static Scheduler get() {
        return Schedulers.io();
    }
}
