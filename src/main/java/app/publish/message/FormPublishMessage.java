/*
 * Wraps a form invitation JSON as a type 4 message, copying formId, invitationId and title out of
 * it for quick access.
 */
package app.publish.message;

import org.json.JSONObject;

import app.publish.PublishMessage;

public final class FormPublishMessage extends PublishMessage {

    public String formId;
    public String invitationId;
    public String title;
    public JSONObject json;

    public FormPublishMessage(JSONObject json) {
        this.formId = json.optString("formId");
        this.invitationId = json.optString("invitationId");
        this.title = json.optString("title");
        // The object itself is kept, not copied, so the payload and preview reflect any later
        // change to it.
        this.json = json;
    }


    @Override
    public final int getType() {
        return 4;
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
