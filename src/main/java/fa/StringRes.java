package fa;

import com.evtario.sportpesa.casino.iom.R;

/** Holds the string resources that the chat screens name, by the names they use. */
public final class StringRes {

    public static final int lp_accessibility_agent = R.string.lp_accessibility_agent;
    public static final int lp_structured_content_display_failed = R.string.lp_structured_content_display_failed;

    private StringRes() {
    }
}
