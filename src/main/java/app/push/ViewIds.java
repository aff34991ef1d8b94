package app.push;

import com.evtario.sportpesa.casino.iom.R;

/**
 * View ids the push manager looks up in the app's activities.
 */
public final class ViewIds {
    /** The inbox badge text view. */
    public static final int xp_inbox_badge = R.id.xp_inbox_badge;

    private ViewIds() {
    }
}
