package resources;

import com.evtario.sportpesa.casino.iom.R;

/** The fonts the account screens use: string resources naming a system family (see app.resources2.FontRes). */
public final class CommonFonts {
    public static final int roboto_bold = R.string.roboto_bold;

    private CommonFonts() {
    }
}
