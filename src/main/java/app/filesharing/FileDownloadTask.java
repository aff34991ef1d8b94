/*
 * Drives one file download and keeps its status in the file's database row. requestDownloadUrl
 * first fetches a URL, over HTTP when fromSwift is true or as a socket request otherwise.
 * startSwiftDownload then fetches the body, and DownloadResultCallback feeds results back here.
 * Every status change goes through setStatus, which persists it, and onDownloadFailed decides
 * whether a failure goes to re-authentication or ends the pending download. Subclasses supply only
 * writeToFile.
 */
package app.filesharing;

import ams.core.Conversation;
import ams.core.FileRepository;
import ams.core.ConversationRepository;

import bindings.AvatarBinding;

import com.evdedex.infra.network.http.HttpException;
import com.evdedex.messaging.background.DownloadFileTask$SwiftException;

import logging.Logger;

import app.chat2.AppContext;
import app.chat2.ChatDispatcher;

import pending.PendingRequest;

import platform.App;


import responses.ResponseMap;

import app.messages.list.DeferredActionRunnable;

import sharing.FileInfo;

import socket.SocketManager;

import messaging.requests.GetUrlForDownloadRequest;

import app.attachment.LoadStatus;

import text.StringUtils;

import support.StatusCallback;

import java.util.List;
import java.util.Objects;

public abstract class FileDownloadTask {
    /**
     * The local file name. It is set from the URL result and passed to the body download.
     */
    public String fileName;
    public FileInfo fileInfo;
    /**
     * The file's row in the file repository. A value of -1 makes setStatus call insertFileRow
     * instead of updating a row.
     */
    public long fileRowId;
    public LoadStatus status = LoadStatus.NOT_STARTED;
    /**
     * When this is null, a failure only changes the status and notifies nobody.
     */
    public PendingRequest pendingRequest;

    /**
     * Writes the downloaded bytes and returns the path that is saved on the file row.
     */
    public abstract String writeToFile(byte[] bytes);

    public FileDownloadTask(FileInfo fileInfo) {
        this.fileInfo = fileInfo;
        this.fileRowId = fileInfo.rowId;
    }

    public static void startSwiftDownload(FileDownloadTask task, ResponseMap responseMap) {
        Objects.requireNonNull(task);
        Logger.instance.debug(StringUtils.builder("DownloadFileTask").append(Thread.currentThread()).toString(), "Downloading from swift..");
        // DOWNLOADING is set before the request, so the row shows it while the body is fetched.
        task.setStatus(LoadStatus.DOWNLOADING);
        FileInfo info = task.fileInfo;
        // info.url must already hold the address, and info.binding must be an AvatarBinding whose
        // headers are sent with the request.
        new FileHttpTask((String) info.url, task.fileName, responseMap, (List) ((AvatarBinding) info.binding).headers, new DownloadResultCallback(task, 0)).execute();
    }

    public final void insertFileRow() {
        ConversationRepository messageStore = ((AppContext) ChatDispatcher.getInstance().owner).messageStore;
        FileInfo info = this.fileInfo;
        messageStore.getMessagesInRange(info.startTime, info.rowId).execute();
    }

    public final void onDownloadFailed(Throwable error) {
        Logger logger = Logger.instance;
        logger.error("DownloadFileTask", "onDownloadFailed. ", error);
        // A token-expired error gets TOKEN_EXPIRED instead of FAILED. isFailed does not count that
        // status, so later callbacks for this task still run after re-authentication.
        if (App.isTokenExpired(error)) {
            setStatus(LoadStatus.TOKEN_EXPIRED);
        } else {
            setStatus(LoadStatus.FAILED);
        }
        // Without a pending request only the status changes. In the ending case, the task leaves
        // the manager's active list, the listener under requestId hears the failure and is
        // removed, and the manager may clean up. That listener must be registered, or get returns
        // null and the call throws.
        PendingRequest request = this.pendingRequest;
        if (request != null) {
            // Swift errors whose cause is token expiry hand the task to re-authentication; other
            // swift errors end the download.
            if (error instanceof DownloadFileTask$SwiftException && App.isTokenExpired(error.getCause())) {
                DownloadFileTask$SwiftException swiftException = (DownloadFileTask$SwiftException) error;
                Conversation conversation = ((FileSharingManager) request.manager).appContext.conversationStore.getConversationByTarget((String) request.targetId);
                FileSharingManager.handleAuthFailure((FileSharingManager) request.manager, swiftException, conversation, this);
            } else if (!(error instanceof DownloadFileTask$SwiftException) && App.isTokenExpired(error)) {
                HttpException httpException = (HttpException) error;
                Conversation conversation = ((FileSharingManager) request.manager).appContext.conversationStore.getConversationByTarget((String) request.targetId);
                FileSharingManager.handleAuthFailure((FileSharingManager) request.manager, httpException, conversation, this);
            } else {
                ((FileSharingManager) request.manager).activeDownloads.remove(this);
                ((DownloadListener) ((FileSharingManager) request.manager).pendingDownloads.get(request.requestId)).onFailure(error);
                ((FileSharingManager) request.manager).pendingDownloads.remove(request.requestId);
                ((FileSharingManager) request.manager).cleanupIfIdle();
            }
            // This warning is logged only when a pending request exists.
            logger.warn("FileSharingManager", "onDownloadFailed: Download Failed!. exception = ", error);
        }
    }

    public final void setStatus(LoadStatus loadStatus) {
        this.status = loadStatus;
        Logger.instance.debug(StringUtils.builder("DownloadFileTask").append(Thread.currentThread()).toString(), "set file status: " + loadStatus + " mFileRowId = " + this.fileRowId);
        // With a known row, the status is written by a task posted through App.postTask together
        // with a StatusCallback. The in-memory status above is already set either way.
        if (this.fileRowId != -1) {
            FileRepository fileRepository = ((AppContext) ChatDispatcher.getInstance().owner).fileRepository;
            long rowId = this.fileRowId;
            LoadStatus currentStatus = this.status;
            StatusCallback statusCallback = new StatusCallback(this, 14);
            Objects.requireNonNull(fileRepository);
            App.postTask(new DeferredActionRunnable(fileRepository, currentStatus, rowId, statusCallback));
            return;
        }
        // With fileRowId -1 the status stays in memory only, and insertFileRow runs instead.
        insertFileRow();
    }

    public final void requestDownloadUrl(boolean fromSwift) {
        LoadStatus loadStatus = LoadStatus.REQUESTING_URL;
        if (fromSwift) {
            setStatus(loadStatus);
            String fileId = this.fileInfo.fileId;
            // A missing file id cannot be requested, so the status goes from REQUESTING_URL
            // straight to FAILED.
            if (fileId == null || fileId.isEmpty()) {
                setStatus(LoadStatus.FAILED);
                return;
            }
            // Only the part after the last slash is sent. For example, a/b/file.jpg gives
            // file.jpg, and an id without a slash is used whole.
            String relativePath = fileId.contains("/") ? fileId.substring(fileId.lastIndexOf("/") + 1) : fileId;
            FileInfo info = this.fileInfo;
            new FileHttpTask((AppContext) ChatDispatcher.getInstance().owner, (String) info.brandId, info.targetId, relativePath, new DownloadResultCallback(this, 1)).execute();
            return;
        }
        setStatus(loadStatus);
        Logger.instance.debug(StringUtils.builder("DownloadFileTask").append(Thread.currentThread()).toString(), "generateUrlRunnable");
        FileInfo info = this.fileInfo;
        // The socket request carries a ChatDispatcher wrapping this task as its callback.
        SocketManager.getInstance().sendRequest(new GetUrlForDownloadRequest((AppContext) ChatDispatcher.getInstance().owner, (String) info.brandId, info.fileId, new ChatDispatcher(this)));
    }

    /** The file row's new status is stored: the conversation's list shows it on the file's message. */
    public final void onStatusUpdated() {
        AppContext appContext = (AppContext) ChatDispatcher.getInstance().owner;
        // Returns without notice when no attachment matches the row id.
        ams.core.AttachmentInfo attachment = appContext.fileRepository.findAttachmentByRowId(this.fileRowId);
        if (attachment == null) {
            return;
        }
        ams.core.ChatMessage message = appContext.messageStore.getByRowId(attachment.relatedMessageRowId);
        if (message != null) {
            // Skipped when no message exists for the attachment's related row.
            appContext.messageStore.getListener().onFileMessageInserted(message.eventId, attachment.relatedMessageRowId, attachment);
        }
    }

    public static boolean isFailed(FileDownloadTask fileDownloadTask) {
        // Only FAILED counts. TOKEN_EXPIRED and every other status return false.
        return fileDownloadTask.status == LoadStatus.FAILED;
    }
}
