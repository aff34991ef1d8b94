/*
 * Turns a broadcast into a banner for the ConversationTimers it holds. Kind 0 adds a duration from
 * the intent to the current time, and any other kind reads an absolute end time; both pass the
 * localised text and the end time to timers.show.
 */
package timers;

import android.content.Context;
import android.content.Intent;
import android.text.format.DateFormat;

import com.evdedex.messaging.model.TimeBundle;
import com.evtario.sportpesa.casino.iom.R;

import java.util.Date;

import infra.BroadcastCallback;

/**
 * Receives the time broadcasts of the conversation's brand: kind 0 the agent's expected answer
 * time (TTR), kind 1 the end of the brand's off hours; each shows its banner.
 */
public final class ConversationTimerTask implements BroadcastCallback {
    public final ConversationTimers timers;
    public final int kind;

    public ConversationTimerTask(ConversationTimers timers, int kind) {
        this.timers = timers;
        this.kind = kind;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String targetId = intent.getStringExtra("CONVERSATION_TARGET_ID");
        // A broadcast with no target id counts for every brand, and one naming another brand is
        // ignored.
        if (targetId != null && !targetId.equals(timers.brandId())) {
            return;
        }
        if (kind == 0) {
            TimeBundle time = intent.getParcelableExtra("CONVERSATION_TTR_TIME");
            if (time == null) {
                return;
            }
            // With b=0, j=1 and k=30, (0*24+1)*60+30 gives 90, and 90 times 60,000 gives 5,400,000
            // ms; the long literals keep the product from overflowing int.
            long millis = ((time.b * 24L + time.j) * 60L + time.k) * 60_000L;
            long until = System.currentTimeMillis() + millis;
            String at = DateFormat.getTimeFormat(context).format(new Date(until));
            timers.show(timers.resources.getString(R.string.lp_ttr_message, at), until);
        } else {
            long until = intent.getLongExtra("DELAY_TILL_WHEN", 0L);
            // A missing extra reads as 0, which is already past, so the banner is hidden instead
            // of shown.
            if (until <= System.currentTimeMillis()) {
                timers.hide();
                return;
            }
            String at = DateFormat.getDateFormat(context).format(new Date(until)) + " "
                    + DateFormat.getTimeFormat(context).format(new Date(until));
            timers.show(timers.resources.getString(R.string.lp_off_hours_message, at), until);
        }
    }
}
