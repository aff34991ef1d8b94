package chat.ams.view;

import android.content.Context;
import android.view.View;

import c4.AccessibilityNotifier;
import fa.BoolRes;
import viewholder.MessageViewHolder;
import views.ViewFinder;
import playback.TimeUtils;

import java.util.concurrent.TimeUnit;

/**
 * The {@link TimestampViewHolder} class is responsible for handling timestamp item in the conversation.
 */
public final class TimestampViewHolder extends MessageViewHolder {

    /**
     * Number of milliseconds in a day.
     */
    public static final long ONE_DAY_MILLIS = TimeUnit.DAYS.toMillis(1L);

    @Override
    public final Long getRefreshDelay() {
        // Delay until one day after the timestamp. Example: a message 23 h old gives 86,400,000 −
        // 82,800,000 = 3,600,000 ms. The result turns negative once more than a day has passed.
        return ONE_DAY_MILLIS + timestamp - System.currentTimeMillis();
    }

    /**
     * Creates a ViewHolder object with a view of a specific type.
     */
    public TimestampViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * Called after the view is rebind, in some cases, the text displayed in the view
     * needs to be updated with a time format that depends on the system's setting.
     * The display text may also be dependent on the current time, for example: today, yesterday, or a date.
     */
    @Override
    public final void onRebind() {
        updateContentDescription();
    }

    @Override
    public final void setContentDescription(String description) {
        itemView.setContentDescription(description);
        // Every description change is also announced to accessibility services.
        AccessibilityNotifier.announce(itemView);
    }

    @Override
    public final boolean shouldShowStatus() {
        // Status shows only for a visible timestamp from today or yesterday, and never when the
        // numeric-only flag is set.
        boolean shouldDisplayOnlyTimestamp = ViewFinder.getBool(BoolRes.message_status_numeric_timestamp_only);
        boolean isTodayOrYesterday = TimeUtils.isToday(timestamp) || TimeUtils.isYesterday(timestamp);
        return isTimestampVisible() && !shouldDisplayOnlyTimestamp && isTodayOrYesterday;
    }

    /**
     * Update the ContentDescription of the message.
     */
    @Override
    public final void updateContentDescription() {
        Context context = itemView.getContext();
        String formattedDate = ViewFinder.formatTimestamp(context, timestamp);
        // One formatted string drives both the displayed text and the description, so the two
        // never diverge.
        displayText(formattedDate);
        setContentDescription(formattedDate);
    }
}
