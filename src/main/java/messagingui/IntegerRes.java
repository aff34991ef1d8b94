package messagingui;

import com.evtario.sportpesa.casino.iom.R;

/** Holds the integer resources that the chat screens name, by the names they use. */
public final class IntegerRes {

    public static final int background_timeout_short_ms = R.integer.background_timeout_short_ms;
    public static final int message_receive_icons = R.integer.message_receive_icons;
    public static final int recycler_view_cache_size = R.integer.recycler_view_cache_size;

    private IntegerRes() {
    }
}
