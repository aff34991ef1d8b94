/*
 * Parses a selector color resource into a ColorStateList, one entry for each direct item element.
 * Each item's color has its alpha scaled by the item's alpha attribute. Its remaining attributes
 * become the state spec: a positive id where the state is set true, a negative id where it is set
 * false. The arrays grow as items are added and are trimmed to the item count at the end.
 */
package app.ui.color;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.StateSet;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.util.Arrays;

/**
 * Reads a &lt;selector&gt; color resource into a ColorStateList (used by GradientColorHolder.inflate):
 * each direct &lt;item&gt; gives a color (android:color, its alpha scaled by android:alpha) for the
 * states its other attributes name (true: the state must be on, false: off).
 */
public final class TermsFragment {
    /**
     * obtainAttributes needs the attribute ids sorted, so the indices below are looked up in the
     * sorted array.
     */
    private static final int[] ITEM_ATTRS = sortedItemAttrs();
    private static final int COLOR = Arrays.binarySearch(ITEM_ATTRS, android.R.attr.color);
    private static final int ALPHA = Arrays.binarySearch(ITEM_ATTRS, android.R.attr.alpha);

    private TermsFragment() {
    }

    private static int[] sortedItemAttrs() {
        int[] attrs = {android.R.attr.color, android.R.attr.alpha};
        Arrays.sort(attrs);
        return attrs;
    }

    public static ColorStateList createColorStateList(Resources resources, XmlPullParser parser, AttributeSet set, Resources.Theme theme)
            throws IOException, XmlPullParserException {
        // The parser must be positioned on the selector start tag; any other tag is rejected.
        if (!"selector".equals(parser.getName())) {
            throw new XmlPullParserException(parser.getPositionDescription() + ": invalid color state list tag " + parser.getName());
        }
        // Only elements exactly one level below the selector count as items.
        int innerDepth = parser.getDepth() + 1;
        int[][] states = new int[20][];
        int[] colors = new int[20];
        int count = 0;
        int type;
        int depth;
        // The loop ends at the document's end or at an end tag above item depth, which is the
        // selector's own end tag.
        while ((type = parser.next()) != XmlPullParser.END_DOCUMENT
                && ((depth = parser.getDepth()) >= innerDepth || type != XmlPullParser.END_TAG)) {
            // Text, end tags, nested elements and non-item elements are skipped.
            if (type != XmlPullParser.START_TAG || depth > innerDepth || !"item".equals(parser.getName())) {
                continue;
            }
            // With a theme, theme attribute references in the item resolve against it; without
            // one, only plain resource values resolve.
            TypedArray values = theme == null ? resources.obtainAttributes(set, ITEM_ATTRS) : theme.obtainStyledAttributes(set, ITEM_ATTRS, 0, 0);
            // An item without a color gets magenta.
            int baseColor = values.getColor(COLOR, Color.MAGENTA);
            float alpha = values.getFloat(ALPHA, 1.0f);
            values.recycle();
            int attributeCount = set.getAttributeCount();
            int[] spec = new int[attributeCount];
            int used = 0;
            for (int i = 0; i < attributeCount; i++) {
                int attr = set.getAttributeNameResource(i);
                if (attr != android.R.attr.color && attr != android.R.attr.alpha) {
                    // For example, state_pressed="true" adds the attribute id and
                    // state_pressed="false" adds its negative.
                    spec[used++] = set.getAttributeBooleanValue(i, false) ? attr : -attr;
                }
            }
            // Trims the spec to the used entries; an item with no state attributes gets an empty
            // spec and matches every state.
            spec = StateSet.trimStateSet(spec, used);
            // Alpha 255 scaled by 0.5 gives round(127.5) = 128, so the color's top byte becomes
            // 0x80.
            int scaledAlpha = Math.round(Color.alpha(baseColor) * alpha);
            // The scaled alpha is clamped to 0 to 255 before replacing the top byte, so alpha
            // above 1 cannot spill into other bits.
            int color = (baseColor & 0xFFFFFF) | (Math.max(0, Math.min(255, scaledAlpha)) << 24);
            // The capacity doubles when full: 20, then 40, and so on.
            if (count == colors.length) {
                colors = Arrays.copyOf(colors, count * 2);
                states = Arrays.copyOf(states, count * 2);
            }
            colors[count] = color;
            states[count] = spec;
            count++;
        }
        // Arrays are cut to the item count, so a selector with no items gives an empty list.
        return new ColorStateList(Arrays.copyOf(states, count), Arrays.copyOf(colors, count));
    }
}
