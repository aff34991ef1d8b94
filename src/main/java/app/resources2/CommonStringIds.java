package app.resources2;

import com.evtario.sportpesa.casino.iom.R;

/** The common strings the funds list names (resource ids). */
public final class CommonStringIds {

    public static final int label_okay = R.string.label_okay;
    public static final int loading_more_items = R.string.loading_more_items;

    private CommonStringIds() {
    }
}
