package fa;

import com.evtario.sportpesa.casino.iom.R;

/** Holds the boolean resources that the chat screens name, by the names they use. */
public final class BoolRes {

    public static final int message_status_numeric_timestamp_only = R.bool.message_status_numeric_timestamp_only;

    private BoolRes() {
    }
}
