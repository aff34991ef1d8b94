package attachments;

import com.evtario.sportpesa.commonmodule.data.network.AttachmentDownloadListener;

import el.h_2;
import okhttp3.ResponseBody;

/** Downloads files attached to messages and documents through the attachment API. */
public final class AttachmentDownloadHandler {
    public final AttachmentDownloadListener api;

    public AttachmentDownloadHandler(AttachmentDownloadListener api) {
        this.api = api;
    }

    public h_2<ResponseBody> download(String url) {
        return api.downloadAttachment(url);
    }
}
