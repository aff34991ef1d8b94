package auth;

import com.evtario.sportpesa.casino.iom.R;

/**
 * Holder of the layouts of the password reset screens.
 */
public final class AuthLayouts {
    public static final int fragment_reset_pwd_step1 = R.layout.fragment_reset_pwd_step1;
}
