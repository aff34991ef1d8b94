package app.resources2;

import com.evtario.sportpesa.casino.iom.R;

/**
 * The app's fonts, as string resources naming a system font family and, after a colon, its style
 * ("sans-serif:bold"); FontResources turns them into typefaces.
 */
public final class FontRes {

    public static final int roboto_regular = R.string.roboto_regular;
    public static final int roboto_medium = R.string.roboto_medium;
    public static final int roboto_bold = R.string.roboto_bold;

    private FontRes() {
    }
}
