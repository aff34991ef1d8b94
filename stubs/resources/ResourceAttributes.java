// Stand-in for androidx.core (TypedArrayUtils: reading named attributes of an XML resource).
package resources;

import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import org.xmlpull.v1.XmlPullParser;

/**
 * Reads the attributes of a tag of an XML resource: through the theme when there is one, and a
 * named attribute only when the tag writes it (otherwise the default).
 */
public final class ResourceAttributes {
    private static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";

    private ResourceAttributes() {
    }

    public static TypedArray obtainAttributes(Resources resources, Resources.Theme theme, AttributeSet set, int[] attrs) {
        return theme == null ? resources.obtainAttributes(set, attrs) : theme.obtainStyledAttributes(set, attrs, 0, 0);
    }

    public static boolean hasAttribute(XmlPullParser parser, String name) {
        return parser.getAttributeValue(ANDROID_NS, name) != null;
    }

    public static float getNamedFloat(TypedArray array, XmlPullParser parser, String name, int index, float defaultValue) {
        return hasAttribute(parser, name) ? array.getFloat(index, defaultValue) : defaultValue;
    }

    public static int getNamedInt(TypedArray array, XmlPullParser parser, String name, int index, int defaultValue) {
        return hasAttribute(parser, name) ? array.getInt(index, defaultValue) : defaultValue;
    }

    /** The color the tag writes under name, or 0 (transparent) when it writes none. */
    public static int getNamedColor(TypedArray array, XmlPullParser parser, String name, int index) {
        return hasAttribute(parser, name) ? array.getColor(index, 0) : 0;
    }
}
