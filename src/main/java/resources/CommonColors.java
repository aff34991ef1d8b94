package resources;

import com.evtario.sportpesa.casino.iom.R;

/** The shared colours the account screens use (fields = R.color.name). */
public final class CommonColors {
    public static final int balance_color = R.color.balance_color;

    private CommonColors() {
    }
}
