package res;

import com.evtario.sportpesa.casino.iom.R;

/** Holds the view ids that the chat screens name, by the names they use. */
public final class Ids {

    public static final int appointmentDescription = R.id.appointmentDescription;
    public static final int appointmentImage = R.id.appointmentImage;
    public static final int appointmentTime = R.id.appointmentTime;
    public static final int appointmentTitle = R.id.appointmentTitle;
    public static final int constraintFlow = R.id.constraintFlow;

    private Ids() {
    }
}
