package app.filesharing;

import android.net.Uri;

import app.chat2.AppContext;
import app.uploadparams.UploadParams;

import chat.command.SendFileCommand;

import logging.Logger;

import payload.JsonPayload;

import sharing.FileInfo;

import uploads.BaseUploadTask;

import java.io.File;
import java.nio.file.Files;

/**
 * A chat file upload made from its parameters: submit (in the subclass) builds the file's message
 * command as pendingCommand, and dispatch sends it the way FileSharingManager.uploadFile does: the
 * message is stored, the file goes to the chat's storage, then the message is published.
 */
public abstract class FileUploadTask {
    public final UploadParams params;
    public final Integer requestId;
    /** The local id of this upload request (its request id as text). */
    public Object localId;
    public long fileType;
    public SendFileCommand pendingCommand;
    public BaseUploadTask upload;

    protected FileUploadTask(UploadParams params, Integer requestId) {
        this.params = params;
        this.requestId = requestId;
        this.localId = String.valueOf(requestId);
    }

    public abstract void submit(String addedMessage, String subject);

    /** Stores pendingCommand's message and uploads the file at params.filePath for it. */
    public void dispatch() {
        byte[] bytes;
        try {
            bytes = Files.readAllBytes(new File(Uri.parse(params.filePath).getPath()).toPath());
        } catch (Exception e) {
            Logger.instance.error("FileUploadTask", "cannot read " + params.filePath, e);
            if (params.listener != null) {
                params.listener.onSendFailed(e);
            }
            return;
        }
        String name = Uri.parse(params.filePath).getLastPathSegment();
        FileInfo info = new FileInfo(params.sourceId, params.targetId, null, name, pendingCommand.contentType,
                -1L, System.currentTimeMillis());
        upload = new BaseUploadTask((AppContext) pendingCommand.app, info, bytes, pendingCommand, params.listener);
        pendingCommand.uploadTask = new JsonPayload(upload, 0);
        pendingCommand.execute();
        upload.start();
    }
}
