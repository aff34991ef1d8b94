package structuredcontent;

import android.content.Context;
import android.view.ViewGroup;

import app.action.Action;
import app.action.TooltipAction;
import app.content.ContentViewListener;
import app.pages.PageHost;

import contentcallbacks.StructuredContentCallbacks;

/**
 * One structured content being shown: where it goes (container), its parsed elements (root) and
 * who handles its actions, pictures and loading.
 */
public final class StructuredContentView {
    public final Context context;
    public final PageHost pageHost;
    public final StructuredContentCallbacks callbacks;
    public final ContentViewListener listener;
    public ViewGroup container;
    public TooltipAction root;

    public StructuredContentView(Context context, PageHost pageHost, StructuredContentCallbacks callbacks, ContentViewListener listener) {
        this.context = context;
        this.pageHost = pageHost;
        this.callbacks = callbacks;
        this.listener = listener;
    }

    /** What accessibility services read for the content: its texts, titles and tooltips in order. */
    public CharSequence buildContentDescription(TooltipAction root, ViewGroup group) {
        StringBuilder description = new StringBuilder();
        describe(root, description);
        return description.length() > 0 ? description.toString() : group.getContentDescription();
    }

    private static void describe(Action element, StringBuilder out) {
        String text = Elements.spokenText(element);
        if (text != null && !text.isEmpty()) {
            if (out.length() > 0) {
                out.append(", ");
            }
            out.append(text);
        }
        for (Action child : Elements.children(element)) {
            describe(child, out);
        }
    }
}
