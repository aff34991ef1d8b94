/*
 * Carries a message whose text links to a URL, type code 3. The payload is a JSON string rebuilt
 * on each call, and the preview uses the message text.
 */
package app.publish.message;

import org.json.JSONException;
import org.json.JSONObject;

import logging.Logger;
import app.publish.PublishMessage;

public final class JsonPublishMessage extends PublishMessage {

    public String originalMessage;
    public String originalUrl;

    public JsonPublishMessage(String originalMessage, String originalUrl) {
        // Both arguments must be non-null, because trim() is called on each.
        this.originalMessage = originalMessage.trim();
        this.originalUrl = originalUrl.trim();
    }

    @Override
    public final int getType() {
        return 3;
    }

    @Override
    public final String getPreview() {
        return formatPreview(originalMessage);
    }

    @Override
    public final Object getPayload() {
        JSONObject message = new JSONObject();
        try {
            // org.json removes a key that is put with null, so the returned string holds only
            // original_message and original_url_to_parse.
            message.put("title",null);
            message.put("description",null);
            message.put("image_url",null);
            message.put("original_message", originalMessage);
            message.put("original_url_to_parse",originalUrl);
            message.put("site_name_url_to_parse",null);
        } catch (JSONException e) {
            Logger.LOG.logError("JsonPublishMessage", "getMessage - Can't create URL message:");
        }
        return message.toString();
    }
}
