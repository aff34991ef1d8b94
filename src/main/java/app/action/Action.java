/*
 * Base for actions built from a JSON object: the constructor reads the required type, subclasses
 * supply execute and toString, and four display flags start true until setFlags replaces them
 * together.
 */
package app.action;

import org.json.JSONException;
import org.json.JSONObject;

import app.chat.ChatController;

/**
 * An action parsed from a JSON object.
 */
public abstract class Action {

    public String type;
    public Action next;
    public boolean clickable = true;
    public boolean focusable = true;
    public boolean enabled = true;
    public boolean visible = true;

    public Action(JSONObject jsonObject) throws JSONException {
        // getString throws JSONException when "type" is absent, so no action is built without a
        // type.
        this.type = jsonObject.getString("type");
    }

    /**
     * Executes the action with the provided controller.
     */
    public abstract void execute(ChatController controller);

    @Override public abstract String toString();

    public final void setFlags(boolean clickable, boolean focusable, boolean enabled, boolean visible) {
        this.clickable = clickable;
        this.focusable = focusable;
        this.enabled = enabled;
        this.visible = visible;
    }
}
