package ams.core;

import model.CloseReason;
import model.CsatState;
import model.DialogState;
import model.TtrType;

/**
 * A dialog of a conversation (the main dialog or a post-conversation survey) as kept in the
 * dialogs table. type is 1 for a main dialog and 2 for a survey dialog.
 */
public final class ActiveDialog {
    public static final int TYPE_MAIN = 1;
    public static final int TYPE_POST_SURVEY = 2;

    public String dialogId;
    public String conversationId;
    public String brandId;
    public String targetId;
    public int type = TYPE_MAIN;
    public String channelType = "MESSAGING";
    public DialogState state;
    public TtrType ttrType = TtrType.NORMAL;
    public String agentId;
    public String consumerId;
    public long requestId = -1L;
    public int lastServerSequence = -1;
    public int unreadMsgCount;
    public long startTimestamp;
    public long endTimestamp = -1L;
    public CloseReason closeReason;
    public String closeDetails;
    /**
     * 1 when the dialog was closed together with its conversation.
     */
    public int closeType;
    /**
     * 2 when the resolve lookup failed.
     */
    public int resolveState;
    public String referenceId;
    public CsatState csatStatus = CsatState.NO_VALUE;
    public String metadata;
    /**
     * When an agent last wrote in the dialog.
     */
    public long lastActivity;
    public final PendingRequests queue = new PendingRequests();
    /** The dialog's answer-time timer, which runs on its conversation's (found by target id). */
    public final TimeoutHandler timeoutHandler = new TimeoutHandler();

    public ActiveDialog(String targetId, String brandId, String conversationId, String dialogId) {
        this.targetId = targetId;
        this.brandId = brandId;
        this.conversationId = conversationId;
        this.dialogId = dialogId;
    }

    public final void setState(DialogState state) {
        this.state = state;
    }

    public final boolean isOpen() {
        return state == DialogState.OPEN;
    }

    /**
     * Open and pending dialogs are active.
     */
    public final boolean isActive() {
        return state == DialogState.OPEN || state == DialogState.PENDING;
    }

    public final CsatState getCsatStatus() {
        return csatStatus;
    }

    public final void setCsatStatus(CsatState csatStatus) {
        this.csatStatus = csatStatus;
    }

    @Override
    public final String toString() {
        return "Dialog{dialogId='" + dialogId + "', conversationId='" + conversationId + "', state=" + state
                + ", type=" + type + ", lastServerSequence=" + lastServerSequence + '}';
    }

    /** Cancels the answer-time broadcast of the dialog's conversation. */
    public final class TimeoutHandler {
        public final void cancel() {
            Conversation conversation = ((app.chat2.AppContext) app.chat2.ChatDispatcher.getInstance().owner)
                    .conversationStore.getConversationByTarget(targetId);
            if (conversation != null) {
                conversation.context.cancel();
            }
        }
    }

    /**
     * Requests held back while the dialog is still pending; sent once it gets its server id.
     */
    public static final class PendingRequests {
        public final java.util.ArrayList requests = new java.util.ArrayList();
    }
}
