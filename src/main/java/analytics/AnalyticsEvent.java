package analytics;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** A usage event of the chat screen with its values and the time it happened. */
public final class AnalyticsEvent {
    public final AnalyticsEventType type;
    public final List<AnalyticsParam> params;
    public final long time = System.currentTimeMillis();

    public AnalyticsEvent(AnalyticsEventType type, AnalyticsParam... params) {
        this.type = type;
        this.params = Collections.unmodifiableList(Arrays.asList(params));
    }

    @Override
    public String toString() {
        return type + " " + params;
    }
}
