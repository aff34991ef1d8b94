/*
 * Builds the body of a download-URL request from a relative path: writeBody fills the body object
 * inherited from ConversationStore with the path and attaches it to the outgoing frame under
 * "body".
 */
package messaging.protocol;

import org.json.JSONException;
import org.json.JSONObject;

import core.ConversationStore;

/**
 * Body of "ms.GenerateURLForDownloadFile": asks for a signed URL to fetch a shared file.
 */
public final class GetUrlForDownload extends ConversationStore {
    public final String relativePath;

    public GetUrlForDownload(String relativePath) {
        this.relativePath = relativePath;
    }

    @Override
    public String getName() {
        return "ms.GenerateURLForDownloadFile";
    }

    @Override
    public void writeBody(JSONObject object) throws JSONException {
        JSONObject body = (JSONObject) this.body;
        body.put("relativePath", relativePath);
        object.put("body", body);
    }
}
