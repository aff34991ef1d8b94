/*
 * Holds a carousel's cards, parsed through the shared ElementParser so any type it knows may be a
 * card, plus an optional padding; executing it adds it to the controller as a PageHolder.
 */
package structuredcontent;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import app.action.Action;
import app.action.TooltipAction;
import app.chat.ChatController;
import app.content.PageHolder;

/** A "carousel": cards (each an element) side by side, scrolled sideways. */
public final class CarouselElement extends TooltipAction {
    public final List<Action> elements = new ArrayList<>();
    public final int padding;

    public CarouselElement(JSONObject json, ElementParser parser) throws JSONException {
        super(json);
        // A missing elements array or any unknown card type throws, so no half-built carousel is
        // returned; padding defaults to 0.
        elements.addAll(parser.parseAll(json.getJSONArray("elements")));
        padding = json.optInt("padding", 0);
    }

    @Override
    public void execute(ChatController controller) {
        ((PageHolder) controller).addCarousel(this);
    }

    @Override
    public String toString() {
        return "CarouselElement{" + elements.size() + " cards}";
    }
}
