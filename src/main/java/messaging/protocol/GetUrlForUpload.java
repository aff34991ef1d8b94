package messaging.protocol;

import org.json.JSONException;
import org.json.JSONObject;

import core.ConversationStore;

/**
 * Body of "ms.GenerateURLForUploadFile": asks for a signed URL to upload a file of the given name
 * and size.
 */
public final class GetUrlForUpload extends ConversationStore {
    public final String fileName;
    public final int fileSize;

    public GetUrlForUpload(String fileName, int fileSize) {
        this.fileName = fileName;
        this.fileSize = fileSize;
    }

    @Override
    public String getName() {
        return "ms.GenerateURLForUploadFile";
    }

    @Override
    public void writeBody(JSONObject object) throws JSONException {
        JSONObject body = (JSONObject) this.body;
        body.put("fileSize", fileSize);
        // A file's name or just its extension: the type is what follows the last dot.
        body.put("fileType", fileName == null ? "" : fileName.substring(fileName.lastIndexOf('.') + 1).toUpperCase());
        body.put("fileName", fileName);
        object.put("body", body);
    }
}
