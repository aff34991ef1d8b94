package messagingpush;

import com.evtario.sportpesa.casino.iom.R;

/** Holds the boolean resources that the chat screens name, by the names they use. */
public final class ConfigRes {

    public static final int lp_pusher_clear_badge_count = R.bool.lp_pusher_clear_badge_count;

    private ConfigRes() {
    }
}
