package push.notification;

import android.app.Activity;

/**
 * Told when the app as a whole starts, comes to the front, goes to the back and stops.
 */
public interface AppLifecycleListener {

    void onApplicationStart(Activity activity);

    void onApplicationForeground(Activity activity);

    void onApplicationBackground();

    void onApplicationStop();

    /** The first activity of the app was created: the app starts. */
    default void onFirstActivity(Activity activity) {
        onApplicationStart(activity);
    }
}
