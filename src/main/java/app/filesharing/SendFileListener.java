/*
 * Reports the end of a file upload to the chat dispatcher and the user. Both outcomes ask the
 * dispatcher to stop if idle for messageId, using the after-success variant on success. kind
 * matters only for failures. Kind 0 shows a special toast for unsupported file types, while any
 * other kind always shows the generic upload-failure toast and logs a different code.
 */
package app.filesharing;

import infra.InfraManager;

import logging.Logger;

import app.chat2.ChatDispatcher;

import res.StringResources;

import files.FileSharingType;

import text.StringUtils;

import java.util.Objects;

public final class SendFileListener implements UploadListener {
    public final FileSharingManager manager;
    public final ChatDispatcher listener;
    public final String messageId;
    public final FileSharingType fileType;
    public final int kind;

    @Override
    public final void onSent() {
        switch (this.kind) {
            case 0: {
                this.listener.stopServiceIfIdleAfterSuccess(this.messageId);
                Logger.instance.info("FileSharingManager", StringUtils.builder("Consumer successfully sent file. Type: ").append(this.fileType).toString());
                // When connected, the config manager must be non-null or requireNonNull throws. No
                // other work follows.
                InfraManager instance = InfraManager.instance;
                if (instance.isConnected()) {
                    Objects.requireNonNull(instance.getConfigManager());
                    return;
                }
                return;
            }
            // Identical to kind 0, so success handling does not depend on kind.
            default: {
                this.listener.stopServiceIfIdleAfterSuccess(this.messageId);
                Logger.instance.info("FileSharingManager", StringUtils.builder("Consumer successfully sent file. Type: ").append(this.fileType).toString());
                InfraManager instance = InfraManager.instance;
                if (instance.isConnected()) {
                    Objects.requireNonNull(instance.getConfigManager());
                    return;
                }
                return;
            }
        }
    }

    public SendFileListener(FileSharingManager fileSharingManager, ChatDispatcher listener, String messageId, FileSharingType fileSharingType, int kind) {
        this.kind = kind;
        this.manager = fileSharingManager;
        this.listener = listener;
        this.messageId = messageId;
        this.fileType = fileSharingType;
    }

    @Override
    public final void onSendFailed(Throwable error) {
        switch (this.kind) {
            case 0:
                Logger.instance.error("FileSharingManager", 156, StringUtils.builder("Failed to send file. Type: ").append(this.fileType).append(". Reason: ").toString(), error);
                // The match is on the exact message text. Any other message, or a null one, gets
                // the generic toast.
                if ("This file type is not supported".equals(error.getMessage())) {
                    FileSharingManager.showToast(this.manager, StringResources.lp_failed_file_type_not_supported);
                } else {
                    FileSharingManager.showToast(this.manager, StringResources.lp_failed_upload_toast_message);
                }
                // Every failure tells the dispatcher to stop, after the toast.
                this.listener.stopServiceIfIdle(this.messageId);
                return;
            default:
                // Any kind other than 0 logs under 157 and never checks the file-type message.
                Logger.instance.error("FileSharingManager", 157, StringUtils.builder("Failed to send file. Type: ").append(this.fileType).append(". Reason: ").toString(), error);
                FileSharingManager.showToast(this.manager, StringResources.lp_failed_upload_toast_message);
                this.listener.stopServiceIfIdle(this.messageId);
                return;
        }
    }
}
