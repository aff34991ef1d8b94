package appointments;

import com.evtario.sportpesa.casino.iom.R;

/** Holds the boolean resources that the chat screens name, by the names they use. */
public final class BoolRes {

    public static final int lp_appointment_is_right_to_left = R.bool.lp_appointment_is_right_to_left;

    private BoolRes() {
    }
}
