// Stand-in for the push vendor SDK's inbox badge event.
package ie.nordavex.extremepush.api.model;

import android.app.Activity;

import java.lang.ref.WeakReference;

/**
 * Event asking the activity held here to refresh its inbox badge.
 */
public class InboxBadge {
    public final WeakReference<Activity> mActivityHolder;

    public InboxBadge(WeakReference<Activity> activityHolder) {
        mActivityHolder = activityHolder;
    }
}
