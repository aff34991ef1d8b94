package appointments;

import com.evtario.sportpesa.casino.iom.R;

/** Holds the layout resources that the chat screens name, by the names they use. */
public final class LayoutRes {

    public static final int lp_appointment_calendar_week_layout = R.layout.lp_appointment_calendar_week_layout;

    private LayoutRes() {
    }
}
