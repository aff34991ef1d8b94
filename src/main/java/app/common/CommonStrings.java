package app.common;

import com.evtario.sportpesa.casino.iom.R;

/** Holds the string resources that the chat screens name, by the names they use. */
public final class CommonStrings {

    public static final int err_input_empty = R.string.err_input_empty;

    private CommonStrings() {
    }
}
