/*
 * Handles a failed upload for one request id. It drops the upload and passes the error to the
 * UploadListener registered under that id, if one exists, then unregisters it. Finally it lets the
 * manager clean up when idle.
 */
package app.filesharing;

import logging.Logger;

import sharing.UploadRequest;

import text.StringUtils;

import text.StringUtils;

public final class UploadFailureHandler {
    public final FileSharingManager manager;
    public final String uploadPath;
    public final int requestId;

    public final void onUploadFailed(UploadRequest uploadRequest, Throwable error) {
        Logger logger = Logger.instance;
        StringUtils.appendAndLog(StringUtils.builder("get: "), this.requestId, logger, "FileSharingManager");
        this.manager.uploads.remove(uploadRequest);
        FileSharingManager fileSharingManager = this.manager;
        // A missing listener is skipped, but the cleanup and the warning still run.
        if (fileSharingManager.responseCallbacks.get(this.requestId) != null) {
            ((UploadListener) fileSharingManager.responseCallbacks.get(this.requestId)).onSendFailed(error);
            fileSharingManager.responseCallbacks.remove(this.requestId);
        }
        fileSharingManager.cleanupIfIdle();
        // error.getMessage() may be null, which prints as null in the warning.
        logger.warn("FileSharingManager", "onUploadFailed: Upload Failed!. exception = " + error.getMessage() + uploadRequest.getRequestId());
    }

    public UploadFailureHandler(FileSharingManager fileSharingManager, String uploadPath, int requestId) {
        this.manager = fileSharingManager;
        this.uploadPath = uploadPath;
        this.requestId = requestId;
    }
}
