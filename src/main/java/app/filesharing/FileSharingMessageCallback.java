/*
 * Turns a stored attachment into an upload request for the file-sharing manager. When the
 * attachment lookup completes, it packs brand, target, event, times, file row, local and thumbnail
 * paths, file type and caption into an android.os.Message. It gives the message a new request id
 * and registers the upload listener under that id before sending, so a later upload result can
 * find the listener by the same id.
 */
package app.filesharing;

import android.os.Bundle;
import android.os.Message;

import ams.core.AttachmentInfo;

import app.callback.ResultListener;

import files.FileSharingType;

import java.util.Objects;

public final class FileSharingMessageCallback implements ResultListener {
    public final FileSharingManager manager;
    public final String brandId;
    public final String targetId;
    public final String eventId;
    public final FileSharingType fileType;
    public final long originalTime;
    public final long fileRowId;
    public final String caption;
    public final UploadListener callback;

    @Override
    public final void onResult(Object result) {
        FileSharingManager manager = this.manager;
        String brandId = this.brandId;
        String targetId = this.targetId;
        String eventId = this.eventId;
        long originalTime = this.originalTime;
        long fileRowId = this.fileRowId;
        FileSharingType fileType = this.fileType;
        String caption = this.caption;
        UploadListener callback = this.callback;
        AttachmentInfo attachmentInfo = (AttachmentInfo) result;
        Objects.requireNonNull(manager);
        Message message = Message.obtain();
        Bundle bundle = new Bundle();
        message.arg1 = 2;
        bundle.putString("brandId", brandId);
        bundle.putString("targetId", targetId);
        bundle.putString("EVENT_ID", eventId);
        bundle.putLong("ORIGINAL_MESSAGE_TIME", originalTime);
        bundle.putLong("fileRowId", fileRowId);
        // attachmentInfo must be non-null. Its local and preview paths become the original and
        // thumbnail paths.
        bundle.putString("ORIGINAL_LOCAL_URI_PATH", attachmentInfo.localUrl);
        bundle.putString("THUMBNAIL_LOCAL_URI_PATH", attachmentInfo.preview);
        // The type travels as its enum ordinal, so the receiver must map it back using the same
        // enum order.
        bundle.putInt("fileSharingType", fileType.ordinal());
        bundle.putString("caption", caption);
        message.setData(bundle);
        // Takes the shared static counter and advances it. With the counter at 7, this message
        // gets 7 and the next gets 8.
        int requestId = FileSharingManager.requestCounter;
        FileSharingManager.requestCounter = requestId + 1;
        message.arg2 = requestId;
        // The listener is registered before sending, so it is in place when a result for this id
        // arrives. UploadFailureHandler looks it up by the same id.
        manager.responseCallbacks.put(requestId, callback);
        manager.sendMessage(message, 0);
    }

    public FileSharingMessageCallback(FileSharingManager fileSharingManager, String brandId, String targetId, String eventId, long originalTime, long fileRowId, FileSharingType fileSharingType, String caption, UploadListener uploadListener) {
        this.manager = fileSharingManager;
        this.brandId = brandId;
        this.targetId = targetId;
        this.eventId = eventId;
        this.originalTime = originalTime;
        this.fileRowId = fileRowId;
        this.fileType = fileSharingType;
        this.caption = caption;
        this.callback = uploadListener;
    }
}
