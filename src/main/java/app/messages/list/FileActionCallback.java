/*
 * Receives the result of a dialog lookup started by a tap on a file or image message, and opens
 * that attachment through the conversation fragment. Success passes the found dialog's dialogId
 * and failure passes the fileUrl given at construction, so the file action runs in both cases. The
 * type decides how the stored fileType text becomes a FileSharingType. Type 0 lower-cases it for
 * fromValue; any other type uses valueOf and falls back to UNKNOWN.
 */
package app.messages.list;

import ams.core.ActiveDialog;
import ams.core.AttachmentInfo;
import ams.core.ChatMessage;
import app.conversation.ConversationCallback;
import app.conversation.ConversationFragment;
import files.FileSharingType;
import infra.ResultCallback2;
import logging.Logger;
import text.StringUtils;

public final class FileActionCallback implements ResultCallback2 {

    public final int type;
    public final MessagesAsListAdapter holder;
    /**
     * MessageClickListener passes the message's dialogId here; it is the id used when the lookup
     * fails.
     */
    public final String fileUrl;
    public final AttachmentInfo fileMessage;
    public final ChatMessage conversation;

    public FileActionCallback(MessagesAsListAdapter holder, String fileUrl, AttachmentInfo fileMessage, ChatMessage conversation, int type) {
        this.type = type;
        this.holder = holder;
        this.fileUrl = fileUrl;
        this.fileMessage = fileMessage;
        this.conversation = conversation;
    }

    @Override
    public final void onSuccess(Object obj) {
        switch (type) {
            case 0:
                // The result is taken as an ActiveDialog, and only its dialogId is passed on.
                handleResult((ActiveDialog) obj);
                return;
            default:
                handleResult((ActiveDialog) obj);
                return;

        }
    }

    @Override
    public final void onError(Throwable th) {
        switch (type) {
            case 0:
                handleError((Exception) th);
                return;
            default:
                handleError((Exception) th);
                return;

        }
    }

    public final void handleResult(ActiveDialog dialog) {
        switch (type) {
            case 0:
                performFileAction(dialog.dialogId);
                return;
            default:
                performFileAction(dialog.dialogId);
                return;

        }
    }

    public final void handleError(Exception exc) {
        switch (type) {
            case 0:
                performFileAction(fileUrl);
                return;
            default:
                performFileAction(fileUrl);
                return;

        }
    }

    /**
     * Hands handleAttachmentSelected the attachment's local URL, swift path and row id, the
     * message timestamp and openDialogId. The conversation callback must be a
     * ConversationFragment.
     */
    public final void performFileAction(String openDialogId) {
        switch (type) {
            case 0:
                try {
                    String typeString = fileMessage.fileType;
                    ConversationCallback callback = holder.conversationCallback;
                    // Any exception in this branch, such as a null fileType or a callback that is
                    // not a ConversationFragment, is caught and logged, and no action is taken.
                    FileSharingType sharingType = FileSharingType.fromValue(typeString.toLowerCase());
                    AttachmentInfo fileMessage = this.fileMessage;
                    String localUrl = fileMessage.localUrl;
                    ConversationFragment fragment = (ConversationFragment) callback;
                    fragment.handleAttachmentSelected(sharingType, localUrl, fileMessage.swiftPath, conversation.timeStamp, fileMessage.rowId, openDialogId);
                    return;
                } catch (Exception e) {
                    Logger.instance.error("MessagesAsListAdapter", 243, "Failed to perform file action.", e);
                    return;
                }
            default:
                FileSharingType type;
                try {
                    // valueOf needs the exact constant name, case included; a name that does not
                    // match is logged and replaced by UNKNOWN, and the action still runs with it.
                    type = FileSharingType.valueOf(fileMessage.fileType);
                } catch (IllegalArgumentException e) {
                    type = FileSharingType.UNKNOWN;
                    StringBuilder logMessage = StringUtils.builder("Unknown file sharing type: ");
                    logMessage.append(fileMessage.fileType);
                    Logger.instance.error("MessagesAsListAdapter", 244, logMessage.toString(), e);
                }
                try {
                    // Failures after the type is known are caught and logged separately from the
                    // type lookup above.
                    ConversationCallback callback = holder.conversationCallback;
                    AttachmentInfo fileMessage = this.fileMessage;
                    String localUrl = fileMessage.localUrl;
                    ConversationFragment fragment2 = (ConversationFragment) callback;
                    fragment2.handleAttachmentSelected(type, localUrl, fileMessage.swiftPath, conversation.timeStamp, fileMessage.rowId, openDialogId);
                    return;
                } catch (Exception e) {
                    Logger.instance.error("MessagesAsListAdapter", 245, "Failed to perform file action.", e);
                    return;
                }

        }
    }
}
