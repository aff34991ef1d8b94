package appointments;

import com.evtario.sportpesa.casino.iom.R;

/** Holds the colour resources that the chat screens name, by the names they use. */
public final class ColorRes {

    public static final int lp_appointment_week_day_inactive_text_color = R.color.lp_appointment_week_day_inactive_text_color;

    private ColorRes() {
    }
}
