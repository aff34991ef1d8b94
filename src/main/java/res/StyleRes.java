package res;

import com.evtario.sportpesa.casino.iom.R;

/** Holds the style resources that the chat screens name, by the names they use. */
public final class StyleRes {

    public static final int LpAlertDialogCustom = R.style.LpAlertDialogCustom;

    private StyleRes() {
    }
}
