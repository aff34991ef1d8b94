package res;

import com.evtario.sportpesa.casino.iom.R;

/** Holds the plural string resources that the chat screens name, by the names they use. */
public final class PluralRes {

    public static final int lp_accessibility_links = R.plurals.lp_accessibility_links;

    private PluralRes() {
    }
}
