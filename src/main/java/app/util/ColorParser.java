/*
 * Converts a color given as a hex string or a color name into an Android color int. Hex input goes
 * straight to Color.parseColor, while names are first looked up case-insensitively in the static
 * colorNames table and the table's hex string is parsed instead. Failures come back as null rather
 * than as an exception, so callers must handle a null Integer.
 */
package app.util;

import android.graphics.Color;
import android.text.TextUtils;

import logging.Logger;

import java.util.HashMap;

public abstract class ColorParser {
    /**
     * Lookup table from lowercase color name to a "#rrggbb" hex string, filled once by the static
     * block when the class loads. Keys must stay lowercase because parseColor lowercases its input
     * before the lookup, so an upper-case key could not match. Grays have one key per spelling,
     * gray and grey, and some names share a value, such as aqua and cyan.
     */
    public static final HashMap colorNames = new HashMap();

    static {
        // Every value must be a string Color.parseColor accepts; a malformed entry would only show
        // at lookup time, as an IllegalArgumentException that parseColor catches, logs and turns
        // into null.
        colorNames.put("aliceblue", "#f0f8ff");
        colorNames.put("antiquewhite", "#faebd7");
        colorNames.put("aqua", "#00ffff");
        colorNames.put("aquamarine", "#7fffd4");
        colorNames.put("azure", "#f0ffff");
        colorNames.put("beige", "#f5f5dc");
        colorNames.put("bisque", "#ffe4c4");
        colorNames.put("black", "#000000");
        colorNames.put("blanchedalmond", "#ffebcd");
        colorNames.put("blue", "#0000ff");
        colorNames.put("blueviolet", "#8a2be2");
        colorNames.put("brown", "#a52a2a");
        colorNames.put("burlywood", "#deb887");
        colorNames.put("cadetblue", "#5f9ea0");
        colorNames.put("chartreuse", "#7fff00");
        colorNames.put("chocolate", "#d2691e");
        colorNames.put("coral", "#ff7f50");
        colorNames.put("cornflowerblue", "#6495ed");
        colorNames.put("cornsilk", "#fff8dc");
        colorNames.put("crimson", "#dc143c");
        colorNames.put("cyan", "#00ffff");
        colorNames.put("darkblue", "#00008b");
        colorNames.put("darkcyan", "#008b8b");
        colorNames.put("darkgoldenrod", "#b8860b");
        colorNames.put("darkgray", "#a9a9a9");
        colorNames.put("darkgrey", "#a9a9a9");
        colorNames.put("darkgreen", "#006400");
        colorNames.put("darkkhaki", "#bdb76b");
        colorNames.put("darkmagenta", "#8b008b");
        colorNames.put("darkolivegreen", "#556b2f");
        colorNames.put("darkorange", "#ff8c00");
        colorNames.put("darkorchid", "#9932cc");
        colorNames.put("darkred", "#8b0000");
        colorNames.put("darksalmon", "#e9967a");
        colorNames.put("darkseagreen", "#8fbc8f");
        colorNames.put("darkslateblue", "#483d8b");
        colorNames.put("darkslategray", "#2f4f4f");
        colorNames.put("darkslategrey", "#2f4f4f");
        colorNames.put("darkturquoise", "#00ced1");
        colorNames.put("darkviolet", "#9400d3");
        colorNames.put("deeppink", "#ff1493");
        colorNames.put("deepskyblue", "#00bfff");
        colorNames.put("dimgray", "#696969");
        colorNames.put("dimgrey", "#696969");
        colorNames.put("dodgerblue", "#1e90ff");
        colorNames.put("firebrick", "#b22222");
        colorNames.put("floralwhite", "#fffaf0");
        colorNames.put("forestgreen", "#228b22");
        colorNames.put("fuchsia", "#ff00ff");
        colorNames.put("gainsboro", "#dcdcdc");
        colorNames.put("ghostwhite", "#f8f8ff");
        colorNames.put("gold", "#ffd700");
        colorNames.put("goldenrod", "#daa520");
        colorNames.put("gray", "#808080");
        colorNames.put("grey", "#808080");
        colorNames.put("green", "#008000");
        colorNames.put("greenyellow", "#adff2f");
        colorNames.put("honeydew", "#f0fff0");
        colorNames.put("hotpink", "#ff69b4");
        colorNames.put("indianred", "#cd5c5c");
        colorNames.put("indigo", "#4b0082");
        colorNames.put("ivory", "#fffff0");
        colorNames.put("khaki", "#f0e68c");
        colorNames.put("lavender", "#e6e6fa");
        colorNames.put("lavenderblush", "#fff0f5");
        colorNames.put("lawngreen", "#7cfc00");
        colorNames.put("lemonchiffon", "#fffacd");
        colorNames.put("lightblue", "#add8e6");
        colorNames.put("lightcoral", "#f08080");
        colorNames.put("lightcyan", "#e0ffff");
        colorNames.put("lightgoldenrodyellow", "#fafad2");
        colorNames.put("lightgray", "#d3d3d3");
        colorNames.put("lightgrey", "#d3d3d3");
        colorNames.put("lightgreen", "#90ee90");
        colorNames.put("lightpink", "#ffb6c1");
        colorNames.put("lightsalmon", "#ffa07a");
        colorNames.put("lightseagreen", "#20b2aa");
        colorNames.put("lightskyblue", "#87cefa");
        colorNames.put("lightslategray", "#778899");
        colorNames.put("lightslategrey", "#778899");
        colorNames.put("lightsteelblue", "#b0c4de");
        colorNames.put("lightyellow", "#ffffe0");
        colorNames.put("lime", "#00ff00");
        colorNames.put("limegreen", "#32cd32");
        colorNames.put("linen", "#faf0e6");
        colorNames.put("magenta", "#ff00ff");
        colorNames.put("maroon", "#800000");
        colorNames.put("mediumaquamarine", "#66cdaa");
        colorNames.put("mediumblue", "#0000cd");
        colorNames.put("mediumorchid", "#ba55d3");
        colorNames.put("mediumpurple", "#9370d8");
        colorNames.put("mediumseagreen", "#3cb371");
        colorNames.put("mediumslateblue", "#7b68ee");
        colorNames.put("mediumspringgreen", "#00fa9a");
        colorNames.put("mediumturquoise", "#48d1cc");
        colorNames.put("mediumvioletred", "#c71585");
        colorNames.put("midnightblue", "#191970");
        colorNames.put("mintcream", "#f5fffa");
        colorNames.put("mistyrose", "#ffe4e1");
        colorNames.put("moccasin", "#ffe4b5");
        colorNames.put("navajowhite", "#ffdead");
        colorNames.put("navy", "#000080");
        colorNames.put("oldlace", "#fdf5e6");
        colorNames.put("olive", "#808000");
        colorNames.put("olivedrab", "#6b8e23");
        colorNames.put("orange", "#ffa500");
        colorNames.put("orangered", "#ff4500");
        colorNames.put("orchid", "#da70d6");
        colorNames.put("palegoldenrod", "#eee8aa");
        colorNames.put("palegreen", "#98fb98");
        colorNames.put("paleturquoise", "#afeeee");
        colorNames.put("palevioletred", "#d87093");
        colorNames.put("papayawhip", "#ffefd5");
        colorNames.put("peachpuff", "#ffdab9");
        colorNames.put("peru", "#cd853f");
        colorNames.put("pink", "#ffc0cb");
        colorNames.put("plum", "#dda0dd");
        colorNames.put("powderblue", "#b0e0e6");
        colorNames.put("purple", "#800080");
        colorNames.put("red", "#ff0000");
        colorNames.put("rebeccapurple", "#663399");
        colorNames.put("rosybrown", "#bc8f8f");
        colorNames.put("royalblue", "#4169e1");
        colorNames.put("saddlebrown", "#8b4513");
        colorNames.put("salmon", "#fa8072");
        colorNames.put("sandybrown", "#f4a460");
        colorNames.put("seagreen", "#2e8b57");
        colorNames.put("seashell", "#fff5ee");
        colorNames.put("sienna", "#a0522d");
        colorNames.put("silver", "#c0c0c0");
        colorNames.put("skyblue", "#87ceeb");
        colorNames.put("slateblue", "#6a5acd");
        colorNames.put("slategray", "#708090");
        colorNames.put("slategrey", "#708090");
        colorNames.put("snow", "#fffafa");
        colorNames.put("springgreen", "#00ff7f");
        colorNames.put("steelblue", "#4682b4");
        colorNames.put("tan", "#d2b48c");
        colorNames.put("teal", "#008080");
        colorNames.put("thistle", "#d8bfd8");
        colorNames.put("tomato", "#ff6347");
        colorNames.put("turquoise", "#40e0d0");
        colorNames.put("violet", "#ee82ee");
        colorNames.put("wheat", "#f5deb3");
        colorNames.put("white", "#ffffff");
        colorNames.put("whitesmoke", "#f5f5f5");
        colorNames.put("yellow", "#ffff00");
        colorNames.put("yellowgreen", "#9acd32");
    };

    /**
     * Returns the color int for colorName, or null for null or empty input, an unknown name or an
     * unparsable hex string. E.g. "Red" is lowered to "red", found in the table as "#ff0000" and
     * parsed, while "#ff0000" itself skips the table.
     */
    public static Integer parseColor(String colorName) {
        // TextUtils.isEmpty covers both null and the empty string, which also keeps the charAt(0)
        // call below in range.
        if (TextUtils.isEmpty(colorName)) {
            return null;
        }

        try {
            // A leading '#' marks hex input, which Color.parseColor accepts as #RRGGBB or
            // #AARRGGBB; any other length or a non-hex digit throws and is caught below.
            if (colorName.charAt(0) == '#') {
                return Color.parseColor(colorName);
            } else {
                // Lowercasing makes the lookup case-insensitive, so "DarkBlue" and "darkblue"
                // resolve alike; surrounding spaces are not trimmed, so " red" is not found.
                String lowerCaseName = colorName.toLowerCase();
                // A name absent from the table returns null without being handed to
                // Color.parseColor and without a log entry.
                if (colorNames.containsKey(lowerCaseName)) {
                    return Color.parseColor((String) colorNames.get(lowerCaseName));
                }
            }
        } catch (IllegalArgumentException e) {
            // Only IllegalArgumentException is handled; the input and the exception text are
            // logged before control falls through to null.
            Logger.e("LpColorParseUtils", "IllegalArgumentException when parsing color: " + colorName + " .Error: " + e);
        }

        // Reached for unknown names and for caught parse errors alike, so callers cannot tell the
        // two apart from the result.
        return null;
    }
}
