/*
 * Gives StructuredContentView one way to read every element for accessibility: spokenText picks
 * one label per element and children lists what to recurse into, so the description walk needs no
 * type checks of its own.
 */
package structuredcontent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.action.Action;
import app.action.TooltipAction;

/** What accessibility reads of each element, and the elements an element holds. */
public final class Elements {
    private Elements() {
    }

    public static String spokenText(Action element) {
        String text = null;
        if (element instanceof TextElement) {
            text = ((TextElement) element).text;
        } else if (element instanceof ButtonElement) {
            text = ((ButtonElement) element).title;
        } else if (element instanceof ImageElement) {
            text = ((ImageElement) element).caption;
        }
        // Falls back to the tooltip only when no label was found and the element is a
        // TooltipAction; the result can still be null.
        if ((text == null || text.isEmpty()) && element instanceof TooltipAction) {
            text = ((TooltipAction) element).tooltip;
        }
        return text;
    }

    public static List<Action> children(Action element) {
        if (element instanceof LayoutElement) {
            return ((LayoutElement) element).elements;
        }
        if (element instanceof CarouselElement) {
            return ((CarouselElement) element).elements;
        }
        if (element instanceof QuickRepliesElement) {
            // Copied into a new list to widen List<ButtonElement> to List<Action>, so callers get
            // a snapshot rather than the live replies.
            return new ArrayList<Action>(((QuickRepliesElement) element).replies);
        }
        return Collections.emptyList();
    }
}
