/*
 * Asks over the socket for a download URL for one file id. The connection URL, callback and
 * response handler all come from UrlRequest.
 */
package messaging.requests;

import urls.UrlCallback;
import app.chat2.AppContext;
import messaging.protocol.GetUrlForDownload;

public final class GetUrlForDownloadRequest extends UrlRequest {
    public String fileId;

    /**
     * brandId is used only by the parent to pick the connection URL.
     */
    public GetUrlForDownloadRequest(AppContext appContext, String brandId, String fileId, UrlCallback listener) {
        super(appContext, brandId, listener);
        this.fileId = fileId;
    }

    @Override
    public final String buildBody() {
        return new GetUrlForDownload(this.fileId).toJsonString(this.requestId);
    }

    @Override
    public final String getName() {
        return "GetUrlForDownloadRequest";
    }
}
