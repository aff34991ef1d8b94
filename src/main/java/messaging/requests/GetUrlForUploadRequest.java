/*
 * Asks over the socket for an upload URL, sending the file name and size. The connection URL,
 * callback and response handler all come from UrlRequest.
 */
package messaging.requests;

import urls.UrlCallback;
import app.chat2.AppContext;
import messaging.protocol.GetUrlForUpload;

public final class GetUrlForUploadRequest extends UrlRequest {
    public int fileSize;
    public String fileName;

    public GetUrlForUploadRequest(AppContext appContext, String brandId, int fileSize, String fileName, UrlCallback listener) {
        super(appContext, brandId, listener);
        this.fileSize = fileSize;
        this.fileName = fileName;
    }

    @Override
    public final String buildBody() {
        // The name is passed before the size, which is the reverse of the constructor's order.
        return new GetUrlForUpload(this.fileName, this.fileSize).toJsonString(this.requestId);
    }

    @Override
    public final String getName() {
        return "GetUrlForUploadRequest";
    }
}
