package app.ui.color;

import android.content.Context;
import android.graphics.Typeface;

/** Makes the typeface of a font named in FontRes ("family" or "family:bold"). */
public final class FontResources {

    private FontResources() {
    }

    public static Typeface getTypeface(Context context, int fontRes) {
        String[] spec = context.getString(fontRes).split(":");
        int style = spec.length > 1 && spec[1].equals("bold") ? Typeface.BOLD : Typeface.NORMAL;
        return Typeface.create(spec[0], style);
    }

    public static Typeface getFont(Context context, int fontRes) {
        return getTypeface(context, fontRes);
    }
}
