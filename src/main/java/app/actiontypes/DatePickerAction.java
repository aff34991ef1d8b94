package app.actiontypes;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A "datePicker" or "scheduleSlotList" action: opens the date or slot picker; json holds its
 * settings (title, dates or slots) as sent.
 */
public final class DatePickerAction extends ActionItem {
    public final String title;
    public final JSONObject json;

    public DatePickerAction(JSONObject json) throws JSONException {
        super(json);
        this.title = json.optString("title");
        this.json = json;
    }

    @Override
    public String toString() {
        return "DatePickerAction{type=" + type + ", title=" + title + "}";
    }
}
