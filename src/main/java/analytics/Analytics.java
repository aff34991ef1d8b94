package analytics;

import tracking.AnalyticsTracker;

/** Holds the chat screen's usage tracker. */
public final class Analytics {
    public static final AnalyticsTracker tracker = new AnalyticsTracker();

    private Analytics() {
    }
}
