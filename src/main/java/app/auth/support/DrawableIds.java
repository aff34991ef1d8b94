package app.auth.support;

import com.evtario.sportpesa.casino.iom.R;

/**
 * Holder of the drawables that the account, login and registration screens use.
 */
public final class DrawableIds {
    public static final int ic_pwd_hide = R.drawable.ic_pwd_hide;
    public static final int ic_pwd_show = R.drawable.ic_pwd_show;
}
