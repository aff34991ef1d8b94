// Stand-in for androidx.core (R.styleable's GradientColor and GradientColorItem attribute sets).
package attrs;

import java.util.Arrays;

/**
 * The attribute sets a gradient color resource is read with: GradientColor (the attributes of
 * &lt;gradient&gt;) and GradientColorItem (those of its &lt;item&gt;s), each sorted by attribute id as
 * obtainStyledAttributes needs, with the index of each attribute in its set.
 */
public final class Styleable {
    public static final int[] GradientColor = sorted(
            android.R.attr.startColor, android.R.attr.endColor, android.R.attr.type,
            android.R.attr.centerX, android.R.attr.centerY, android.R.attr.gradientRadius,
            android.R.attr.tileMode, android.R.attr.centerColor, android.R.attr.startX,
            android.R.attr.startY, android.R.attr.endX, android.R.attr.endY);
    /**
     * Unlike the generated R.styleable, whose indices are compile-time constants, these are
     * computed when the class loads, so they cannot be used as switch case labels.
     */
    public static final int GradientColor_android_startColor = index(GradientColor, android.R.attr.startColor);
    public static final int GradientColor_android_endColor = index(GradientColor, android.R.attr.endColor);
    public static final int GradientColor_android_type = index(GradientColor, android.R.attr.type);
    public static final int GradientColor_android_centerX = index(GradientColor, android.R.attr.centerX);
    public static final int GradientColor_android_centerY = index(GradientColor, android.R.attr.centerY);
    public static final int GradientColor_android_gradientRadius = index(GradientColor, android.R.attr.gradientRadius);
    public static final int GradientColor_android_tileMode = index(GradientColor, android.R.attr.tileMode);
    public static final int GradientColor_android_centerColor = index(GradientColor, android.R.attr.centerColor);
    public static final int GradientColor_android_startX = index(GradientColor, android.R.attr.startX);
    public static final int GradientColor_android_startY = index(GradientColor, android.R.attr.startY);
    public static final int GradientColor_android_endX = index(GradientColor, android.R.attr.endX);
    public static final int GradientColor_android_endY = index(GradientColor, android.R.attr.endY);

    public static final int[] GradientColorItem = sorted(android.R.attr.color, android.R.attr.offset);
    public static final int GradientColorItem_android_color = index(GradientColorItem, android.R.attr.color);
    public static final int GradientColorItem_android_offset = index(GradientColorItem, android.R.attr.offset);

    private Styleable() {
    }

    private static int[] sorted(int... attrs) {
        int[] copy = attrs.clone();
        Arrays.sort(copy);
        return copy;
    }

    private static int index(int[] set, int attr) {
        return Arrays.binarySearch(set, attr);
    }
}
