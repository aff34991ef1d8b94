/*
 * Runs one unit of work on the main thread or an executor, with the work picked by kind from the
 * `switch` in `run`. `target` is the object acted on: a store, a loader, a dispatcher or a
 * callback. `first` and `second` are its arguments, cast per kind. Store kinds write one table
 * through the store's `database` and may then broadcast. List kinds change rows of `loader.items`
 * and then tell the adapter. Any kind without its own case, including 20, takes the `default`
 * branch.
 */
package androidx.emoji2.text;

import android.content.ContentValues;
import android.os.Bundle;

import java.util.List;

import ams.core.Conversation;
import ams.core.ConversationData;
import ams.core.ConversationRepository;
import ams.core.ConversationStore;
import ams.core.MessageStatus;
import ams.core.UserProfile2;
import ams.core.UserStore;
import enums.IntEnums;
import logging.Logger;
import messaging.response.DialogListCallback;
import platform.App;

/**
 * Shared runnable (the app's own merged class) whose work is picked by kind: 11 stores a new
 * conversation, 15 sets the status of several messages, 17 stores the consumer of a brand,
 * 19 and 20 finish a dialog list query of a conversation change; for the conversation list 2
 * rebinds a changed message, 3 shows an agent's new nickname, 5 and 6 hand an error to the host's
 * chat callbacks, 9 and 13 store a conversation's and a dialog's new state; 21 shows the keyboard for a field.
 */
public final class n_2 implements Runnable {
    public final Object target;
    public final Object first;
    public final Object second;
    public final int kind;

    /**
     * Nothing is checked here; a wrong pairing of kind and argument types fails only inside `run`,
     * as a `ClassCastException`.
     */
    public n_2(Object target, Object first, Object second, int kind) {
        this.target = target;
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 11: {
                ConversationStore store = (ConversationStore) target;
                Conversation conversation = (Conversation) first;
                // The same values serve both the update and the insert fallback.
                ContentValues values = ConversationStore.toContentValues(conversation);
                int updated = store.database.update(values, "conversation_id=?", new String[]{conversation.conversationId});
                // No row had this id yet. The placeholder row keyed `TEMP_CONVERSATION` is deleted
                // before the real conversation is inserted, so only one of them is stored.
                if (updated <= 0) {
                    store.database.delete("conversation_id=?", new String[]{"TEMP_CONVERSATION"});
                    store.database.insert(values);
                }
                // Runs whether the row was updated or inserted.
                store.addUmsConversationId(conversation.brandId, conversation.conversationId);
                Logger.instance.debug("AmsConversations", "stored conversation " + conversation.conversationId);
                ConversationStore.broadcastConversationUpdate(conversation);
                return;
            }
            case 15: {
                ConversationRepository store = (ConversationRepository) target;
                List eventIds = (List) first;
                MessageStatus status = (MessageStatus) second;
                // An empty list writes and refreshes nothing.
                for (Object eventId : eventIds) {
                    ContentValues values = new ContentValues();
                    // The enum's `ordinal()` is stored, so reordering `MessageStatus` constants
                    // would change what stored numbers mean.
                    values.put("status", status.ordinal());
                    store.database.update(values, "eventId=?", new String[]{(String) eventId});
                    // Runs after each row's own update, so every refresh reads the new status.
                    store.updateMessageByEventId((String) eventId);
                }
                return;
            }
            case 17: {
                UserStore store = (UserStore) target;
                String consumerId = (String) first;
                String brandId = (String) second;
                // The profile holds only `originatorId` and `brandId`. `replace` overwrites any
                // stored consumer row with the same key.
                UserProfile2 consumer = new UserProfile2(null, null, IntEnums.USER_CONSUMER);
                consumer.originatorId = consumerId;
                consumer.brandId = brandId;
                store.database.replace(store.toContentValues(consumer));
                Bundle bundle = new Bundle();
                bundle.putString("BRAND_ID_EXTRA", brandId);
                // Listeners get the brand id under `BRAND_ID_EXTRA`, not the consumer id.
                App.broadcast("BROADCAST_CONSUMER_ID_ACTION", bundle);
                return;
            }
            case 19: {
                DialogListCallback callback = (DialogListCallback) target;
                Logger.instance.warn("ExConversationChangeNotificationResponseHandler",
                        "dialogs query failed: " + first + ", conversations: " + ((List) second).size());
                return;
            }
            case 2: {
                // A message of a shown dialog changed (status, text): its row is rebound.
                app.messages.list.MessagesAsListLoader loader = (app.messages.list.MessagesAsListLoader) target;
                String eventId = (String) first;
                ams.core.ChatMessage message = (ams.core.ChatMessage) second;
                // Scans from the end and stops at the first match, so only the last row carrying
                // that `eventId` is rebound. A null `eventId` matches nothing.
                for (int i = loader.items.size() - 1; i >= 0; i--) {
                    ams.core.ChatMessage shown = loader.items.get(i).messagingChatMessage;
                    if (shown != null && eventId != null && eventId.equals(shown.eventId)) {
                        loader.updateItem(i, message, true);
                        break;
                    }
                }
                return;
            }
            case 3: {
                // An agent's profile changed: the agent's rows show the new nickname.
                app.messages.list.MessagesAsListLoader loader = (app.messages.list.MessagesAsListLoader) target;
                String nickname = (String) first;
                String originatorId = (String) second;
                // Unlike kind 2 this does not stop at a match: every row from that originator gets
                // the nickname, and each one is announced separately.
                for (int i = 0; i < loader.items.size(); i++) {
                    ams.core.FullMessageRow row = loader.items.get(i);
                    if (row.messagingChatMessage != null && originatorId != null
                            && originatorId.equals(row.messagingChatMessage.originatorId)) {
                        row.agentNickName = nickname;
                        loader.adapter.onMessageUpdated(i, null);
                    }
                }
                return;
            }
            case 5: {
                app.chat2.ChatDispatcher dispatcher = (app.chat2.ChatDispatcher) target;
                ((callbacks.ChatActions) dispatcher.owner).onErrorReported((app.chat2.ErrorReason) first, (String) second);
                return;
            }
            case 6: {
                app.chat2.ChatDispatcher dispatcher = (app.chat2.ChatDispatcher) target;
                ((callbacks.ChatActions) dispatcher.owner).onTaskFailed((app.chat2.TaskErrorType) first, (String) second);
                return;
            }
            case 9: {
                // A conversation's new state is stored.
                ConversationStore store = (ConversationStore) target;
                ContentValues values = new ContentValues();
                // As in kind 15, the stored state is the enum ordinal.
                values.put("state", ((model.ConversationState) second).ordinal());
                store.database.update(values, "conversation_id=?", new String[]{(String) first});
                return;
            }
            case 13: {
                // A dialog's new state is stored.
                ams.core.DialogStore store = (ams.core.DialogStore) target;
                ContentValues values = new ContentValues();
                values.put("state", ((model.DialogState) second).ordinal());
                store.database.update(values, "dialog_id=?", new String[]{(String) first});
                return;
            }
            case 21: {
                // VerifyAccountFragment's input, once its focus has settled: the keyboard shows for it.
                ((android.view.inputmethod.InputMethodManager) first).showSoftInput((android.view.View) second, 1);
                return;
            }
            default: {
                DialogListCallback callback = (DialogListCallback) target;
                // Items that are not `ConversationData` are skipped. Each match goes to
                // `owner.handleConversation` in list order.
                for (Object item : (List) second) {
                    if (item instanceof ConversationData) {
                        callback.owner.handleConversation((ConversationData) item);
                    }
                }
            }
        }
    }
}
