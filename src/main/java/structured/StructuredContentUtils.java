/*
 * Builds the spoken description of a structured content JSON tree by walking it depth first: each
 * element contributes at most one label, and labels are joined with ", " in visiting order. An
 * element's "elements" children are visited before its "replies" children.
 */
package structured;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONObject;

/** What accessibility reads for a structured content row: its texts, titles and captions. */
public final class StructuredContentUtils {
    private StructuredContentUtils() {
    }

    public static String getAccessibilityText(JSONObject content, Context context) {
        StringBuilder text = new StringBuilder();
        collect(content, text);
        return text.toString();
    }

    private static void collect(JSONObject element, StringBuilder out) {
        // The first key present wins among text, title and caption; tooltip is tried only when
        // that gives an empty string. Example: {"title":"Menu","elements":[{"text":"Hi"}]} gives
        // "Menu, Hi".
        String spoken = element.optString("text", element.optString("title", element.optString("caption", "")));
        if (spoken.isEmpty()) {
            spoken = element.optString("tooltip", "");
        }
        if (!spoken.isEmpty()) {
            if (out.length() > 0) {
                out.append(", ");
            }
            out.append(spoken);
        }
        for (String key : new String[]{"elements", "replies"}) {
            JSONArray children = element.optJSONArray(key);
            if (children != null) {
                for (int i = 0; i < children.length(); i++) {
                    JSONObject child = children.optJSONObject(i);
                    if (child != null) {
                        collect(child, out);
                    }
                }
            }
        }
    }
}
