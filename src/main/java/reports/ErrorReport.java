package reports;

import org.json.JSONException;
import org.json.JSONObject;

/** An error report sent to the monitoring server: its JSON content. */
public final class ErrorReport {
    /** The report's JSON, readable as text. */
    public final Content content;

    public ErrorReport(JSONObject json) {
        this.content = new Content(json);
    }

    /** A report with a message and an error code, stamped with the time it was made. */
    public static ErrorReport of(String message, int code) {
        JSONObject json = new JSONObject();
        try {
            json.put("message", message).put("code", code).put("time", System.currentTimeMillis());
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        return new ErrorReport(json);
    }

    /** The JSON of a report. */
    public static final class Content {
        public final JSONObject json;

        Content(JSONObject json) {
            this.json = json;
        }

        public String asString() {
            return json.toString();
        }
    }
}
