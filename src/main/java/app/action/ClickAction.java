/*
 * Parses an optional click object into a sorted list of action items and derives a display kind
 * from the types found. The constructor reads click.metadata and click.actions, parse builds one
 * item per entry, and getActionType uses hasActionType to pick a kind.
 */
package app.action;

import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.actiontypes.ActionItem;
import app.actiontypes.DatePickerAction;
import app.actiontypes.LinkAction;
import app.actiontypes.NavigateAction;
import app.actiontypes.PublishTextAction;
import logging.Logger;
import app.sorting.ActionComparator;

public abstract class ClickAction extends TooltipAction {

    /** The actions parsed from the click object. */
    public ArrayList<ActionItem> actions;
    public JSONArray metadata;

    /** Defines how to sort the parsed actions. */
    public static ActionComparator comparator = ActionComparator.INSTANCE;

    public ClickAction(JSONObject jsonObject) throws JSONException {
        super(jsonObject);
        JSONObject click = jsonObject.optJSONObject("click");
        if (click != null) {
            metadata = click.optJSONArray("metadata");
            JSONArray actionsJson = click.optJSONArray("actions");
            if (actionsJson != null) {
                // actions stays null when click or its actions array is missing, or when parse
                // rejects the array.
                actions = parse(actionsJson, metadata);
                if (actions != null && actions.size() > 1) Collections.sort(actions, comparator);
            }
        }
    }

    /**
     * Returns whether any of the parsed actions has the provided type.
     */
    public final boolean hasActionType(String type) {
        // Assumes actions is non-null; getActionType checks that before calling.
        for (int i = 0; i < actions.size(); i++) {
            if (actions.get(i).type.equals(type)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Parses the provided JSON array into an action list; null if a type is unknown or parsing fails.
     */
    private static ArrayList<ActionItem> parse(JSONArray actions, JSONArray metadata) {
        try {
            ArrayList<ActionItem> actionList = new ArrayList<>();
            for (int i = 0; i < actions.length(); i++) {
                JSONObject action = actions.getJSONObject(i);
                ActionItem item;
                // datePicker and scheduleSlotList share one item class, and only publishText items
                // receive the metadata array.
                switch (action.getString("type")) {
                    case "link":
                        item = new LinkAction(action);
                        break;
                    case "navigate":
                        item = new NavigateAction(action);
                        break;
                    case "publishText":
                        item = new PublishTextAction(action, metadata);
                        break;
                    case "datePicker":
                    case "scheduleSlotList":
                        item = new DatePickerAction(action);
                        break;
                    default:
                        // One unknown type discards the whole list: ["link", "foo"] returns null,
                        // not a one-item list.
                        return null;
                }
                actionList.add(item);
            }
            return actionList;
        } catch(JSONException e) {
            Logger.warn("ActionParser", "parse: error parsing action. Return null " + e);
            // A missing type key or a non-object entry also ends here and yields null.
            return null;
        }
    }

    public final String getActionType() {
        if (actions != null && actions.size() > 0) {
            // Order sets priority: a list holding publishText and navigate yields "link";
            // publishText alone yields "button"; any other types give an empty string.
            if (hasActionType("link") || hasActionType("navigate")) {
                return "link";
            } else if (hasActionType("publishText")) {
                return "button";
            }
            return "";
        } else {
            return "";
        }
    }
}
