package withdrawres;

import com.evtario.sportpesa.casino.iom.R;

/** Holds the string resources that the chat screens name, by the names they use. */
public final class StringIds {

    public static final int cancel_withdraw_title_diag = R.string.cancel_withdraw_title_diag;

    private StringIds() {
    }
}
