package commonres;

import com.evtario.sportpesa.casino.iom.R;

/** Holds the common input strings of the withdraw screens. */
public final class CommonStrings {

    public static final int err_input_empty = R.string.err_input_empty;
    public static final int withdraw_amount_hint = R.string.withdraw_amount_hint;

    private CommonStrings() {
    }
}
