package fundsres;

import com.evtario.sportpesa.casino.iom.R;

/** Holds the layout of the detailed withdraw screen. */
public final class LayoutIds {

    public static final int fragment_detailed_withdraw = R.layout.fragment_detailed_withdraw;

    private LayoutIds() {
    }
}
