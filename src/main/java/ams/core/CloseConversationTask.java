/*
 * Holds one of two closing operations, chosen by the kind value given at construction. Built with
 * a store, call() marks a conversation (kind 0) or a dialog (any other kind) closed in its
 * database table, inserting a row when none exists, writing the CSAT state and sending broadcasts.
 * Built with an activity, execute() opens either the blocked-account screen or the token-expired
 * screen. The untyped fields are cast according to kind, so each constructor must be paired with
 * the matching method and kind.
 */
package ams.core;

import com.evtario.sportpesa.authmodule.ui.BlockedAccountActivity;
import com.evtario.sportpesa.casino.iom.R;
import com.evtario.sportpesa.casino.ui.CasinoMainActivity;
import com.evtario.sportpesa.casino.ui.base.fragment_nav.BaseNavActivity;

import storage.BaseTable;
import app.callback.Database;
import app.callback.ResultHandler;
import logging.Logger;
import model.ConversationState;
import model.CsatState;
import model.DialogState;
import text.StringUtils;
import app.ui.list.ActionCallback;

public final class CloseConversationTask implements ResultHandler, ActionCallback {

    /**
     * A ConversationStore or DialogStore for call(), or an activity for execute().
     */
    public final Object context;
    /**
     * In call() this flag gates a CSAT or auto-closed broadcast; in execute() it picks the
     * blocked-account screen over the token-expired one.
     */
    public final boolean showBlockedScreen;
    /**
     * ConversationData or ActiveDialog for call(); the message string for the blocked-account
     * screen in execute().
     */
    public final Object mPayload;
    /**
     * A CsatState for call(); the intent action for the token-expired screen in execute().
     */
    public final Object mActionName;
    /**
     * Selects the branch: 0 closes a conversation in call(), 2 targets CasinoMainActivity in
     * execute(); other values take each method's default branch.
     */
    public final int kind;

    public CloseConversationTask(BaseTable store, Object payload, CsatState csatState, boolean z, int i) {
        this.kind = i;
        this.context = store;
        this.mPayload = payload;
        this.mActionName = csatState;
        this.showBlockedScreen = z;
    }

    public CloseConversationTask(BaseNavActivity context, boolean z, String str, String str2, int i){
        this.kind = i;
        this.context = context;
        this.showBlockedScreen = z;
        this.mPayload = str;
        this.mActionName = str2;
    }

    /**
     * Returns the inserted or newly closed record, or null when the stored record was already
     * closed and only its CSAT state and broadcasts were refreshed.
     */
    @Override
    public final Object call() {
        Object obj = null;
        switch (this.kind){
            case 0:
                ConversationStore conversationStore = (ConversationStore) this.context;
                ConversationData request = (ConversationData) this.mPayload;
                CsatState csatState = (CsatState)this.mActionName;
                boolean showBlockedScreen = this.showBlockedScreen;
                ConversationState state = ConversationState.CLOSE;
                // Looks up the stored conversation by id; fromCursor yields null when no row
                // matches.
                Conversation conversation = ConversationStore.fromCursor(((Database) conversationStore.database).query(null, "conversation_id=?", new String[]{request.conversationId}));
                if (conversation == null) {
                    Logger.instance.warn("AmsConversations", "Old conversation " + request.conversationId + " does not exist in DB. creating new one closed conversation, close reason:" + request.closeReason + ", close ts:" + request.endTimestamp);
                    // No stored row: a new record is built from the request, forced to CLOSE with
                    // the given CSAT state, inserted and returned.
                    Conversation created = new Conversation(request);
                    obj = created;
                    created.conversationId = request.conversationId;
                    created.setTtrType(request.ttrType);
                    created.closeReason = request.closeReason;
                    created.endTimestamp = request.endTimestamp;
                    created.state = state;
                    created.setCsatStatus(csatState);
                    ((Database) conversationStore.database).insert(ConversationStore.toContentValues(created));
                    // Only requests whose source equals 1 refresh the closed conversation after
                    // the insert; other sources just store it.
                    if (request.source == 1) {
                        conversationStore.refreshClosedConversation(created);
                    }
                } else {
                    String consumerId = request.getConsumerId();
                    // Still open: copy the close reason and end time, save, broadcast, refresh,
                    // and return this record.
                    if (conversation.state != state) {
                        Logger.instance.debug("AmsConversations", "Closing current conversation.. ");
                        conversation.state = state;
                        conversation.closeReason = request.closeReason;
                        conversation.endTimestamp = request.endTimestamp;
                        conversation.setCsatStatus(csatState);
                        ((Database) conversationStore.database).update(ConversationStore.toContentValues(conversation), "conversation_id=?", new String[]{String.valueOf(conversation.conversationId)});
                        if (showBlockedScreen) {
                            ConversationStore.broadcastCsatUpdate(conversation, consumerId);
                        }
                        ConversationStore.broadcastAutoClosed(conversation, consumerId);
                        conversationStore.refreshClosedConversation(conversation);
                        obj = conversation;
                    } else {
                        // Already closed: the row is rewritten only when the CSAT state differs,
                        // and obj stays null.
                        if (conversation.getCsatStatus() != csatState) {
                            conversation.setCsatStatus(csatState);
                            ((Database) conversationStore.database).update(ConversationStore.toContentValues(conversation), "conversation_id=?", new String[]{String.valueOf(conversation.conversationId)});
                        }
                        if (showBlockedScreen) {
                            ConversationStore.broadcastCsatUpdate(conversation, consumerId);
                        }
                        ConversationStore.broadcastAutoClosed(conversation, consumerId);
                    }
                }
                return obj;
            default:
                DialogStore dialogStore = (DialogStore)this.context;
                ActiveDialog activeDialog = (ActiveDialog) this.mPayload;
                CsatState csatState1 = (CsatState) this.mActionName;
                boolean showBlockedScreen1 = this.showBlockedScreen;
                // Unlike the conversation branch, a missing dialog row is inserted from the
                // incoming dialog as given, without forcing its state, and that incoming dialog is
                // returned.
                ActiveDialog dialog = dialogStore.fromCursor(((Database) dialogStore.database).query(null, "dialog_id=?", new String[]{activeDialog.dialogId}));
                if (dialog == null) {
                    Logger.instance.warn("AmsDialogs", StringUtils.startMessage("Old dialog ").append(activeDialog.dialogId).append(" does not exist in DB. creating new one closed conversation, close reason:").append(activeDialog.closeReason).append(", close ts:").append(activeDialog.endTimestamp).toString());
                    ((Database) dialogStore.database).insert(DialogStore.toContentValues(activeDialog));
                } else if (dialog.state == DialogState.CLOSE) {
                    // Already closed: CSAT is set on the incoming dialog, not the stored one, and
                    // saved only when it changed; the CSAT update is broadcast every time, the
                    // auto-close only when the flag is set, and null is returned.
                    if (activeDialog.getCsatStatus() != csatState1) {
                        activeDialog.setCsatStatus(csatState1);
                        ((Database) dialogStore.database).update(DialogStore.toContentValues(activeDialog), "dialog_id=?", new String[]{String.valueOf(activeDialog.dialogId)});
                    }
                    if (showBlockedScreen1) {
                        DialogStore.broadcastAutoClosed(activeDialog);
                    }
                    DialogStore.broadcastCsatUpdate(activeDialog, activeDialog.consumerId);
                    return obj;
                } else {
                    Logger.instance.debug("AmsDialogs", "Closing current dialog.. ");
                    // Still open: the stored record takes the incoming close fields and CSAT state
                    // and is saved under the incoming dialog id.
                    dialog.setState(DialogState.CLOSE);
                    dialog.closeReason = activeDialog.closeReason;
                    dialog.endTimestamp = activeDialog.endTimestamp;
                    dialog.consumerId = activeDialog.consumerId;
                    dialog.setCsatStatus(csatState1);
                    ((Database) dialogStore.database).update(DialogStore.toContentValues(dialog), "dialog_id=?", new String[]{String.valueOf(activeDialog.dialogId)});
                    if (showBlockedScreen1) {
                        DialogStore.broadcastAutoClosed(activeDialog);
                    }
                    DialogStore.broadcastCsatUpdate(dialog, activeDialog.consumerId);
                }
                // Returned for both the inserted and the newly closed cases; it is the incoming
                // object, not the stored one.
                return activeDialog;
        }
    }

    /**
     * Kind 2 expects a CasinoMainActivity as context and any other kind a BaseNavActivity; a
     * mismatch throws ClassCastException at the cast.
     */
    @Override
    public final void execute() {
        Object obj = this.context;
        boolean showBlockedScreen = this.showBlockedScreen;
        Object payload = this.mPayload;
        Object action = this.mActionName;

        switch (this.kind){
            case 2:
                ((CasinoMainActivity)obj).startActivity(showBlockedScreen ? BlockedAccountActivity.newIntent((CasinoMainActivity)obj, ((CasinoMainActivity)obj).getString(R.string.id_verification_failed), (String)payload) : CasinoMainActivity.createTokenExpiredIntent((CasinoMainActivity)obj).setAction((String)action));
                return;

            default:
                ((BaseNavActivity)obj).startActivity(showBlockedScreen ? BlockedAccountActivity.newIntent((BaseNavActivity)obj, ((BaseNavActivity)obj).getString(R.string.id_verification_failed), (String)payload) : CasinoMainActivity.createTokenExpiredIntent((BaseNavActivity)obj).setAction((String)action));
                return;
        }
        }
}
