package app.publish;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Content of a message the consumer publishes. The type code picks the content type sent:
 * 1 and 6 text, 2 a shared file, 3 a text with a link, 4 a form invitation, 5 a form submission.
 */
public abstract class PublishMessage {
    public static final int MAX_PREVIEW_LENGTH = 100;

    public abstract int getType();

    public abstract Object getPayload();

    public abstract String getPreview();

    /**
     * The text cut to the preview length; null becomes "".
     */
    public final String formatPreview(String text) {
        if (text == null) {
            return "";
        }
        return text.length() > MAX_PREVIEW_LENGTH ? text.substring(0, MAX_PREVIEW_LENGTH) : text;
    }

    /**
     * The text shown for this content: the text of a message, or the payload's JSON.
     */
    public String getText() {
        Object payload = getPayload();
        return payload != null ? payload.toString() : "";
    }

    public final String getContentType() {
        switch (getType()) {
            case 2:
                return "hosted/file";
            case 3:
                return "text/html";
            case 4:
                return "forms/secure-invitation";
            case 5:
                return "forms/secure-submission";
            default:
                return "text/plain";
        }
    }

    /**
     * The event published on the dialog for this content.
     */
    public JSONObject toEvent() throws JSONException {
        JSONObject event = new JSONObject();
        event.put("type", "ContentEvent");
        event.put("contentType", getContentType());
        event.put("message", getPayload());
        return event;
    }
}
