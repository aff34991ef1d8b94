package uploads;

import android.util.Base64;
import android.util.Pair;

import ams.core.MessageStatus;
import app.attachment.LoadStatus;
import app.chat2.AppContext;
import app.conversation.ActionDispatcher;
import app.filesharing.UploadListener;
import chat.command.SendFileCommand;
import logging.Logger;
import messaging.requests.GetUrlForUploadRequest;
import sharing.FileInfo;
import socket.SocketManager;
import uploadinfo.UploadHeaders;

/**
 * Uploads one shared file of a consumer message: asks the chat service for a signed storage URL,
 * uploads the bytes there, then hands the file's storage path to the message command, which
 * publishes the file message. Each step is kept as the file's status.
 */
public class BaseUploadTask implements sharing.UploadRequest {
    public final AppContext appContext;
    public final FileInfo fileInfo;
    public final byte[] bytes;
    public final SendFileCommand command;
    public final UploadListener uploadListener;
    public String url;
    public String fileId;
    public long messageRowId = -1L;
    public long fileRowId = -1L;
    public LoadStatus status = LoadStatus.NOT_STARTED;
    public boolean cancelled;

    public BaseUploadTask(AppContext appContext, FileInfo fileInfo, byte[] bytes, SendFileCommand command, UploadListener uploadListener) {
        this.appContext = appContext;
        this.fileInfo = fileInfo;
        this.bytes = bytes;
        this.command = command;
        this.uploadListener = uploadListener;
    }

    /** The upload is known by its file's row id. */
    @Override
    public String getRequestId() {
        return String.valueOf(fileRowId);
    }

    public static boolean isCancelled(BaseUploadTask task) {
        return task.cancelled;
    }

    public final FileInfo getFileInfo() {
        return fileInfo;
    }

    public final byte[] getBytes() {
        return bytes;
    }

    public final byte[] getUploadFile() {
        return bytes;
    }

    /** The HTTP method of the storage upload and its headers. */
    public final Pair<String, UploadHeaders> getUploadInfo() {
        UploadHeaders headers = new UploadHeaders().add("Content-Type", fileInfo.mimeType != null ? fileInfo.mimeType : "application/octet-stream");
        return new Pair<>("PUT", headers);
    }

    public final void updateRowIds(long messageRowId, long fileRowId) {
        this.messageRowId = messageRowId;
        this.fileRowId = fileRowId;
    }

    public final void setStatus(LoadStatus status) {
        this.status = status;
        Logger.instance.debug("BaseUploadTask", "set file status: " + status + " fileRowId = " + fileRowId);
        if (fileRowId != -1L && appContext.fileRepository != null) {
            appContext.fileRepository.updateLoadStatus(fileRowId, status.ordinal());
        }
    }

    /** Asks the chat service for the storage URL; ActionDispatcher (kind 3) hears it. */
    public final void start() {
        setStatus(LoadStatus.REQUESTING_URL);
        SocketManager.getInstance().sendRequest(new GetUrlForUploadRequest(appContext, (String) fileInfo.brandId,
                bytes.length, fileInfo.fileName, new ActionDispatcher(this, 3)));
    }

    /** The bytes are in storage: the file message goes out with the file's storage path. */
    public final void onUploaded() {
        setStatus(LoadStatus.COMPLETED);
        if (fileRowId != -1L && appContext.fileRepository != null) {
            appContext.fileRepository.updateSwiftPath(fileRowId, fileId);
        }
        if (command != null) {
            command.setData(fileId, fileInfo.fileName, thumbnailBase64());
            command.execute();
        }
        if (uploadListener != null) {
            uploadListener.onSent();
        }
    }

    /** The message's thumbnail (its preview file) as base64, empty without one. */
    private String thumbnailBase64() {
        if (command == null || command.thumbnailPath == null) {
            return "";
        }
        try {
            java.io.File preview = new java.io.File(android.net.Uri.parse(command.thumbnailPath).getPath());
            return Base64.encodeToString(java.nio.file.Files.readAllBytes(preview.toPath()), Base64.NO_WRAP);
        } catch (Exception e) {
            return "";
        }
    }

    public final void onFailed(Exception error) {
        Logger.instance.error("BaseUploadTask", "upload failed", error);
        setStatus(LoadStatus.FAILED);
        if (command != null && command.eventId != null) {
            appContext.messageStore.updateStatusByEventId(command.eventId, MessageStatus.ERROR);
        }
        if (uploadListener != null) {
            uploadListener.onSendFailed(error);
        }
    }
}
