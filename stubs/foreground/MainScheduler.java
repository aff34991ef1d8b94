// Stand-in for RxAndroid's AndroidSchedulers under the name foreground.MainScheduler: get() give the main-thread scheduler.
package foreground;

import rx.Scheduler;
import rx.android.schedulers.AndroidSchedulers;

public final class MainScheduler {
    private MainScheduler() {
    }

    public static Scheduler get() {
        return AndroidSchedulers.mainThread();
    }
}
