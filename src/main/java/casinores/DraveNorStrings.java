package casinores;

import com.evtario.sportpesa.casino.iom.R;

/** Strings of the casino bet history list. */
public final class DraveNorStrings {

    public static final int chips_value = R.string.chips_value;

    private DraveNorStrings() {
    }
}
