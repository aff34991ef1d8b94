package appointments;

import com.evtario.sportpesa.casino.iom.R;

/** Holds the string resources that the chat screens name, by the names they use. */
public final class StringRes {

    public static final int lp_appointment_date_format = R.string.lp_appointment_date_format;
    public static final int lp_appointment_week_date_format = R.string.lp_appointment_week_date_format;

    private StringRes() {
    }
}
