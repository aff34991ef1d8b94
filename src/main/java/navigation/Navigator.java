package navigation;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The app's analytics: screens and events with their parameters. No analytics vendor is built in,
 * so each event is written to the log and kept in {@link #events}, newest last.
 */
public final class Navigator {
    public static final String TAG = "Analytics";
    public static final List<String> events = Collections.synchronizedList(new ArrayList<String>());

    public final Context context;

    public Navigator(Context context) {
        this.context = context;
    }

    public final void logEvent(String name) {
        logEvent(name, null);
    }

    public final void logEvent(String name, Bundle params) {
        StringBuilder entry = new StringBuilder(name);
        if (params != null) {
            for (String key : params.keySet()) {
                entry.append(' ').append(key).append('=').append(params.get(key));
            }
        }
        events.add(entry.toString());
        Log.d(TAG, entry.toString());
    }

    /** The same as logEvent(name, params), under the name the registration answer uses. */
    public final void logEventWithParams(String name, Bundle params) {
        logEvent(name, params);
    }

    /** The same as trackEvent(name, params), under the name the registration answer uses. */
    public final void trackEventWithBundle(String name, Bundle params) {
        logEvent(name, params);
    }

    /** A step of the registration was reached (its analytics name). */
    public final void logStep(String step) {
        logEvent(step, null);
    }

    public final void logScreen(String screen) {
        logEvent("screen_view", screenParams(screen));
    }

    /** Same as trackEvent(name), under the name the avatar screen uses. */
    public final void track(String name) {
        trackEvent(name);
    }

    public final void trackEvent(String name) {
        logEvent(name, null);
    }

    public final void trackEvent(String name, Bundle params) {
        logEvent(name, params);
    }

    /** An event with no parameters (the login presenter's name for logEvent). */
    public final void navigate(String name) {
        logEvent(name, null);
    }

    public final void navigate(String name, Bundle params) {
        logEvent(name, params);
    }

    static Bundle screenParams(String screen) {
        Bundle b = new Bundle();
        b.putString("screen_name", screen);
        return b;
    }
}
