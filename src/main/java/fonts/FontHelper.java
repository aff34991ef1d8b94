package fonts;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import logging.Logger;

/**
 * Applies the font a view names in its attributes (font_name): the typeface file of that name in
 * the app's assets (fonts/), when there is one. Views without the attribute keep their typeface.
 */
public final class FontHelper {

    private FontHelper() {
    }

    public static void applyFont(TextView view, Context context, AttributeSet attrs, int[] styleable, int fontNameIndex) {
        if (attrs == null) {
            return;
        }
        TypedArray array = context.obtainStyledAttributes(attrs, styleable);
        String fontName;
        try {
            fontName = array.getString(fontNameIndex);
        } finally {
            array.recycle();
        }
        if (TextUtils.isEmpty(fontName)) {
            return;
        }
        try {
            String path = fontName.contains("/") ? fontName : "fonts/" + fontName;
            view.setTypeface(Typeface.createFromAsset(context.getAssets(), path));
        } catch (RuntimeException e) {
            Logger.instance.warn("FontHelper", "Font not found in assets: " + fontName);
        }
    }
}
