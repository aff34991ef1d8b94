package casinores;

import com.evtario.sportpesa.casino.iom.R;

/** Strings of the casino web page. */
public final class Strings {

    public static final int logged_other_device = R.string.logged_other_device;

    private Strings() {
    }
}
