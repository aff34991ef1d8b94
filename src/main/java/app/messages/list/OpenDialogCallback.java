/*
 * Decides from a dialog lookup result whether the loader's quick replies should be cleared. Type 0
 * receives a list of ActiveDialog objects and type 1 receives a single ActiveDialog or null;
 * CoBrowseMessageTask creates both. The result is cast by type, so the type must match the lookup
 * that produces it.
 */
package app.messages.list;

import ams.core.ActiveDialog;
import app.callback.ResultListener;
import logging.Logger;
import text.StringUtils;

import java.util.ArrayList;
import java.util.Objects;

public final class OpenDialogCallback implements ResultListener {
    public final int type;
    public final String conversationId;
    public final MessagesAsListLoader chatView;

    public OpenDialogCallback(MessagesAsListLoader chatView, String conversationId, int type) {
        this.type = type;
        this.chatView = chatView;
        this.conversationId = conversationId;
    }

    @Override
    public final void onResult(Object obj) {
        switch (this.type) {
            case 0:
                MessagesAsListLoader messagesAsListLoader = this.chatView;
                String conversationId = this.conversationId;
                ArrayList openDialogs = (ArrayList) obj;
                Objects.requireNonNull(messagesAsListLoader);

                // An empty list only logs, and the quick replies stay.
                if (openDialogs.size() == 0) {
                    StringUtils.logDebug("No open dialogs found for conversation ID: ", conversationId, Logger.instance, "MessagesAsListLoader");
                } else if (openDialogs.size() == 1) {
                    // A single open dialog clears quick replies only when its dialogId is the
                    // given id.
                    if (((ActiveDialog) openDialogs.get(0)).dialogId.equals(conversationId)) {
                        messagesAsListLoader.clearQuickReplies();
                    }
                } else {
                    // More than one open dialog is logged as a warning, and quick replies are
                    // cleared whatever the ids; e.g. three dialogs give a warning that shows 3,
                    // then a clear.
                    Logger.instance.warn("MessagesAsListLoader", 251,
                            "There are more than one open dialogs ("
                                    + openDialogs.size() + ") of conversation! Conversation ID: " + conversationId);
                    messagesAsListLoader.clearQuickReplies();
                }

                break;
            default:
                MessagesAsListLoader messagesAsListLoader2 = this.chatView;
                String conversationId2 = this.conversationId;
                ActiveDialog activeDialog = (ActiveDialog) obj;
                Objects.requireNonNull(messagesAsListLoader2);
                if (activeDialog != null) {
                    // This branch matches on the dialog's conversationId, not its dialogId.
                    if (activeDialog.conversationId.equals(conversationId2)) {
                        messagesAsListLoader2.clearQuickReplies();
                    }
                } else {
                    // A null dialog is logged as an error with a new RuntimeException and still
                    // clears quick replies.
                    Logger.instance.error("MessagesAsListLoader", 250, "Error: No active dialog", new RuntimeException());
                    messagesAsListLoader2.clearQuickReplies();
                }
        }
    }
}
