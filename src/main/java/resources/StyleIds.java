package resources;

import com.evtario.sportpesa.casino.iom.R;

/** Theme styles that the base activity applies. */
public final class StyleIds {

    public static final int CommonThemeFinix = R.style.CommonThemeFinix;

    private StyleIds() {
    }
}
