package resources;

import com.evtario.sportpesa.casino.iom.R;

/** The colours of the registration's password step (fields = R.color.name). */
public final class AuthColorIds {
    public static final int pwd_strength = R.color.pwd_strength;

    private AuthColorIds() {
    }
}
