/*
 * Receives a Boolean that says whether a resolved divider already exists for a dialog, and inserts
 * one into the ConversationRepository when it does not. The branch taken depends on that flag, on
 * the dialog's resolveState and closeType, and on the close reason. The optional callback is told
 * success when a divider already exists. It gets an error for resolveState 2, or for an
 * auto-closed dialog of closeType 1. Otherwise it is passed through to insertDividerMessage.
 */
package ams.core;

import app.callback.ResultListener;
import model.CloseReason;
import logging.Logger;
import app.util.TimeOffset;
import infra.ResultCallback2;

import java.util.Objects;

public final class DividerResolver implements ResultListener {
    public final ConversationRepository messages;
    public final ActiveDialog dialog;
    public final ResultCallback2 callback;
    public final CloseReason closeReason;
    public final String dialogId;
    public final String text;
    public final boolean silent;

    public DividerResolver(ConversationRepository messages, ActiveDialog dialog, ResultCallback2 callback, CloseReason closeReason, String dialogId, String text, boolean silent) {
        this.messages = messages;
        this.dialog = dialog;
        this.callback = callback;
        this.closeReason = closeReason;
        this.dialogId = dialogId;
        this.text = text;
        this.silent = silent;
    }

    @Override
    public final void onResult(Object result) {
        ConversationRepository conversationRepository = this.messages;
        ActiveDialog activeDialog = this.dialog;
        ResultCallback2 dialogRepositoryListener = this.callback;
        CloseReason closeReason = this.closeReason;
        String dialogId = this.dialogId;
        String text = this.text;
        boolean silent = this.silent;
        // The result must be a non-null Boolean: unboxing null in the if below throws
        // NullPointerException.
        Boolean isAlreadyHasResolveMessage = (Boolean) result;
        Objects.requireNonNull(conversationRepository);
        CloseReason SYSTEM = CloseReason.SYSTEM;
        CloseReason TIMEOUT = CloseReason.TIMEOUT;
        // A divider already exists: nothing is inserted, and the callback, if present, gets
        // success with null.
        if (isAlreadyHasResolveMessage) {
            Logger.instance.debug("DialogUtils", new StringBuilder().append("resolved divider for dialog: ").append(activeDialog.dialogId).append(" already exists!").toString());
            if (dialogRepositoryListener != null) {
                dialogRepositoryListener.onSuccess(null);
            }
        } else {
            // For resolveState 2 nothing is inserted, and the error is reported only when a
            // callback is present; without one the call ends silently.
            if (activeDialog.resolveState == 2) {
                if (dialogRepositoryListener != null) {
                    RuntimeException e = new RuntimeException("Probably empty cursor. Look at AmsMessages.isResolveMessageForDialogAdded(...) method");
                    Logger.instance.error("DialogUtils", "Probably empty cursor", e);
                    dialogRepositoryListener.onError(e);
                }
            } else {
                // A consumer close replaces the text with the repository's divider text for the
                // dialog. TIMEOUT and SYSTEM clear it to null, and any other reason keeps the text
                // given to the constructor.
                if (closeReason == CloseReason.CONSUMER) {
                    text = conversationRepository.getDividerText(dialogId);
                } else if (closeReason == TIMEOUT || closeReason == SYSTEM) {
                    text = null;
                }

                Logger.instance.debug("DialogUtils", new StringBuilder().append("adding resolved divider for dialog: ").append(activeDialog.dialogId).toString());
                Long offset = TimeOffset.offset;
                // The divider time is endTimestamp plus the offset, or plus 0 when no offset is
                // set. For example, endTimestamp 1000 with offset 250 gives 1250.
                long timeStamp = activeDialog.endTimestamp + (offset == null ? 0L : offset);
                // For closeType 1, TIMEOUT and SYSTEM closes get no divider and an error instead;
                // other reasons get SYSTEM_RESOLVED with an empty string. Every other closeType
                // inserts SYSTEM_DIALOG_RESOLVED with "dialog closed", whatever the reason.
                if (activeDialog.closeType == 1) {
                    if (closeReason != TIMEOUT && closeReason != SYSTEM) {
                        conversationRepository.insertDividerMessage(activeDialog.dialogId, timeStamp, "", text, silent, MessageType.SYSTEM_RESOLVED, dialogRepositoryListener);
                    } else {
                        Logger.instance.debug("DialogUtils", "This conversation was Auto closed - Don't add Resolved message");
                        if (dialogRepositoryListener != null) {
                            dialogRepositoryListener.onError(new Exception("This conversation timed out or Auto closed"));
                        }
                    }
                } else {
                    conversationRepository.insertDividerMessage(activeDialog.dialogId, timeStamp, "dialog closed", text, silent, MessageType.SYSTEM_DIALOG_RESOLVED, dialogRepositoryListener);
                }
            }
        }

    }
}
