/*
 * Handles the results of SendFileCommand's database work, with the behaviour chosen by kind. Kind
 * 0 receives the row id from inserting the chat message. It stores a file attachment row, records
 * the row id on the command, refreshes the message and links both row ids to the upload task. Any
 * other kind runs after the file message was updated: it moves the upload task to REQUESTING_URL
 * and asks the server for an upload URL.
 */
package chat.command;

import android.os.Handler;
import android.os.Looper;
import app.chat2.AppContext;
import app.chat2.ChatDispatcher;
import ams.core.AttachmentInfo;
import ams.core.FileRepository;
import ams.core.PendingDepositHandler;
import app.callback.ResultListener;
import logging.Logger;
import app.conversation.ActionDispatcher;
import payload.JsonPayload;
import messaging.requests.GetUrlForUploadRequest;
import socket.SocketManager;
import app.attachment.LoadStatus;
import text.StringUtils;
import uploads.BaseUploadTask;

import java.util.Objects;

public final class FileMessageCallback implements ResultListener {
    public final int kind;
    public final SendFileCommand owner;

    public FileMessageCallback(SendFileCommand owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override public final void onResult(Object obj) {
        switch (this.kind) {
            default: {
                SendFileCommand command = this.owner;
                Void result = (Void) obj;
                Objects.requireNonNull(command);
                Logger logger = Logger.logger;
                logger.info("SendFileCommand", "Finished updating file message ( dialog ID and new time ) ");
                JsonPayload task = command.uploadTask;
                // Without an upload task no URL is requested; with one, its status is changed
                // before the request goes out.
                if (task != null) {
                    BaseUploadTask uploadTask = (BaseUploadTask) task.value;
                    uploadTask.setStatus(LoadStatus.REQUESTING_URL);
                    logger.debug("BaseUploadTask" + Thread.currentThread(), "generateUrlRunnable");
                    // The request carries the upload's brand id, byte length and file name, and
                    // its reply goes to an ActionDispatcher built on the upload task.
                    SocketManager.getInstance().sendRequest(new GetUrlForUploadRequest((AppContext) ChatDispatcher.getInstance().owner, (String) uploadTask.getFileInfo().brandId, uploadTask.getBytes().length, uploadTask.getFileInfo().fileName, new ActionDispatcher(uploadTask, 3)));
                }

                return;
            }
            case 0: {
                SendFileCommand command = this.owner;
                Long rowId = (Long) obj;
                Objects.requireNonNull(command);
                // A row id of -1 marks an update rather than an insert. The file row is then
                // skipped, and dbRowId and the upload task keep their old values.
                if (rowId.longValue() == -1L) {
                    Logger.logger.debug("SendFileCommand", "onResult: message was updated on DB (and not inserted). No need to add the file to DB");
                    return;
                }
                Logger logger = Logger.logger;
                logger.debug("SendFileCommand", "addMessageToDBAndSend,  MessagingChatMessage was added. row id: " + rowId + ". Adding fileMessage to db.");
                // The attachment ties the command's thumbnail, file name and local path to the
                // chat message row; its fourth value is left null.
                AttachmentInfo attachment = new AttachmentInfo(command.thumbnailPath, command.fileName, command.localPath, null, rowId.longValue());
                FileRepository fileRepository = ((AppContext) ChatDispatcher.getInstance().owner).fileRepository;
                long value = rowId;
                Objects.requireNonNull(fileRepository);
                PendingDepositHandler previewProcessor = new PendingDepositHandler(fileRepository, attachment, value, 1);
                new Handler(Looper.getMainLooper());
                // call() runs on the current thread and returns the row id of the stored file
                // record, which is passed to the upload task below.
                long fileMessageRowId = (Long) previewProcessor.call();
                // dbRowId must be set before updateRowIds reads it; it holds -1 from the
                // constructor until this point.
                command.dbRowId = rowId;
                StringBuilder stringBuilder = StringUtils.newBuilder("addMessageToDBAndSend, fileMessage was added to db. Thumbnail path: ");
                stringBuilder.append(command.thumbnailPath);
                stringBuilder.append(", local file path: ");
                StringUtils.logDebug(stringBuilder, command.localPath, logger, "SendFileCommand");
                ((AppContext) command.app).messageStore.updateMessageByRowId(rowId);
                JsonPayload uploadTask = command.uploadTask;
                // Without an upload task the rows are still stored, but no upload row ids are
                // linked.
                if (uploadTask != null) {
                    ((BaseUploadTask) uploadTask.value).updateRowIds(command.dbRowId, fileMessageRowId);
                }
            }
        }

    }
}
