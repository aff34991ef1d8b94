package shared;

import com.evtario.sportpesa.casino.iom.R;

/**
 * Strings of the more and support screens, by the names they use.
 */
public final class StringIds {
    public static final int label_tc = R.string.label_tc;
    public static final int action_retry = R.string.action_retry;

    private StringIds() {
    }
}
