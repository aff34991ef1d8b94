package moreres;

import com.evtario.sportpesa.casino.iom.R;

/** Layouts of the terms page. */
public final class MoreLayouts {

    public static final int activity_tc = R.layout.activity_tc;

    private MoreLayouts() {
    }
}
