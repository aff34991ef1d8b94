package res;

import com.evtario.sportpesa.casino.iom.R;

/** Holds the string resources that the chat screens name, by the names they use. */
public final class Strings {

    public static final int lp_appointment_time_format = R.string.lp_appointment_time_format;

    private Strings() {
    }
}
