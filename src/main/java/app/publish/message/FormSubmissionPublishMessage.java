/*
 * Represents a form submission, type code 5, by its invitation and submission ids. Either
 * constructor leaves the fields and the JSON payload describing the same pair, and the preview is
 * that JSON as text.
 */
package app.publish.message;

import org.json.JSONException;
import org.json.JSONObject;

import logging.Logger;
import app.publish.PublishMessage;

public final class FormSubmissionPublishMessage extends PublishMessage {

    public String invitationId;
    public String submissionId;
    public JSONObject json;
    public FormSubmissionPublishMessage(String invitationId, String submissionId) {
        this.invitationId = invitationId;
        this.submissionId = submissionId;
        // The JSON is built here so the payload and preview match the fields. org.json drops a key
        // whose value is null, so a null id leaves its key out of the object.
        json = new JSONObject();
        try {
            json.put("invitationId", this.invitationId);
            json.put("submissionId", this.submissionId);
        } catch (JSONException e) {
            Logger.LOG.logWithCodeAndException("FormSubmissionPublishMessage",
                    93, "JSONException while building JSON Object.", e);
        }
    }

    public FormSubmissionPublishMessage(JSONObject json) {
        this.invitationId = json.optString("invitationId");
        this.submissionId = json.optString("submissionId");
        this.json = json;
    }

    @Override
    public final int getType() {
        return 5;
    }

    @Override
    public final Object getPayload() {
        return json;
    }

    @Override
    public final String getPreview() {
        return formatPreview(json.toString());
    }
}
