/*
 * Parses an image element's address and caption from JSON; executing it adds the image to the
 * controller, cast to PageHolder.
 */
package structuredcontent;

import org.json.JSONException;
import org.json.JSONObject;

import app.action.ClickAction;
import app.chat.ChatController;
import app.content.PageHolder;

/** An "image" element: the picture's address, its caption and click actions. */
public final class ImageElement extends ClickAction {
    public final String url;
    public final String caption;

    public ImageElement(JSONObject json) throws JSONException {
        super(json);
        url = json.getString("url");
        // optString without a fallback gives an empty string for a missing caption, so spokenText
        // then tries the tooltip; a missing url throws instead.
        caption = json.optString("caption");
    }

    @Override
    public void execute(ChatController controller) {
        ((PageHolder) controller).addImage(this);
    }

    @Override
    public String toString() {
        return "ImageElement{" + url + "}";
    }
}
