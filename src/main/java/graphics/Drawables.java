package graphics;

import com.evtario.sportpesa.casino.iom.R;

/** Holds the drawable resources that the chat screens name, by the names they use. */
public final class Drawables {

    public static final int lp_default_appointment_avatar = R.drawable.lp_default_appointment_avatar;

    private Drawables() {
    }
}
