/*
 * Ends one file download for the chat. On failure it logs the error, shows the failed-download
 * toast and calls stopServiceIfIdle for messageId. On success it calls the after-success variant
 * for the same id.
 */
package app.filesharing;

import logging.Logger;

import app.chat2.ChatDispatcher;

import res.StringResources;

public final class ChatDownloadListener implements DownloadListener {
    public final FileSharingManager manager;
    public final ChatDispatcher listener;
    public final String messageId;

    @Override
    public final void onFailure(Throwable error) {
        Logger.instance.error("FileSharingManager", 154, "onFailedDownload", error);
        FileSharingManager.showToast(this.manager, StringResources.lp_failed_download_toast_message);
        this.listener.stopServiceIfIdle(this.messageId);
    }

    public ChatDownloadListener(FileSharingManager fileSharingManager, ChatDispatcher listener, String messageId) {
        this.manager = fileSharingManager;
        this.listener = listener;
        this.messageId = messageId;
    }

    @Override
    public final void onComplete() {
        this.listener.stopServiceIfIdleAfterSuccess(this.messageId);
    }
}
