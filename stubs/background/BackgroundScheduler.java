// Stand-in for RxJava 1's Schedulers under the name background.BackgroundScheduler: get() give Schedulers.io().
package background;

import rx.Scheduler;
import rx.schedulers.Schedulers;

public final class BackgroundScheduler {
    private BackgroundScheduler() {
    }

    public static Scheduler get() {
        return Schedulers.io();
    }
}
