// Stand-in for RxJava 1's Schedulers under the name background.IoScheduler: io(), get() give Schedulers.io().
package background;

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
