package tracking;

import java.util.ArrayList;
import java.util.List;

import analytics.AnalyticsEvent;

import logging.Logger;

/**
 * Records the chat screen's usage events: each is written to the log and kept among the latest
 * events (a short history). The events arrive through dispatcher (dispatch/send) or service
 * (track); all three record the same way.
 */
public final class AnalyticsTracker {
    private static final int KEPT = 100;

    public final List<AnalyticsEvent> events = new ArrayList<>();
    /** Whether the brand's site settings allow the SDK analytics; while false nothing is recorded. */
    public boolean enabled = true;
    public final AnalyticsTracker dispatcher = this;
    public final AnalyticsTracker service = this;

    public synchronized void track(AnalyticsEvent event) {
        if (!enabled) {
            return;
        }
        events.add(event);
        if (events.size() > KEPT) {
            events.remove(0);
        }
        Logger.instance.debug("AnalyticsTracker", "event: " + event);
    }

    public void dispatch(AnalyticsEvent event) {
        track(event);
    }

    public void send(AnalyticsEvent event) {
        track(event);
    }
}
