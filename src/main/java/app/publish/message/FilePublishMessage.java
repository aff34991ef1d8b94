/*
 * Describes a file message, type code 2, by its caption, relative path, file type and preview. It
 * converts to and from JSON under those four key names, and builds its chat preview from the
 * caption.
 */
package app.publish.message;

import org.json.JSONException;
import org.json.JSONObject;

import logging.Logger;
import app.publish.PublishMessage;

public final class FilePublishMessage extends PublishMessage {
    public String caption;
    public String relativePath;
    public String fileType;
    public String preview;

    public FilePublishMessage(String caption, String relativePath, String fileType, String preview) {
        this.caption = caption;
        this.relativePath = relativePath;
        this.fileType = fileType;
        this.preview = preview;
    }

    @Override
    public final int getType() {
        return 2;
    }

    @Override
    public final String getPreview() {
        return formatPreview(caption);
    }

    @Override
    public final Object getPayload() {
        JSONObject message = new JSONObject();
        try {
            message.put("caption", caption);
            message.put("relativePath", relativePath);
            message.put("fileType", fileType);
            message.put("preview", preview);
        } catch (JSONException e) {
            Logger.LOG.logError("FilePublishMessage", "Can't create file message:");
        }
        return message;
    }

    public FilePublishMessage(JSONObject jsonPayload) {
        // optString yields an empty string for a missing key, so fields read here are never null.
        // Only the caption is trimmed.
        caption = jsonPayload.optString("caption").trim();
        relativePath = jsonPayload.optString("relativePath");
        fileType = jsonPayload.optString("fileType");
        preview = jsonPayload.optString("preview");
    }
}
