/*
 * Serves two separate roles on one conversation store: as a task it deletes the placeholder row
 * whose conversation id is the literal TEMP_CONVERSATION, and as a result listener it passes each
 * conversation it is handed to refreshClosedConversation.
 */
package ams.core;

import app.callback.Database;
import app.callback.ResultHandler;
import app.callback.ResultListener;
import logging.Logger;

import java.util.List;

public final class RemoveTempConversationTask implements ResultHandler, ResultListener {

    public final ConversationStore owner;

    @Override
    public final Object call() {
        ((Database) owner.database).delete("conversation_id=?", new String[]{"TEMP_CONVERSATION"});
        Logger.instance.debug("AmsConversations", "Finished removing temp conversation");
        return null;
    }

    @Override
    public final void onResult(Object obj) {
        ConversationStore conversationStore = owner;
        List<Conversation> list = (List) obj;
        // A null or empty list does nothing, and null entries in the list are skipped.
        if (list != null && list.size() != 0) {
            for (Conversation conversation : list) {
                if (conversation != null) {
                    conversationStore.refreshClosedConversation(conversation);
                }
            }
        }
    }

    public RemoveTempConversationTask(final ConversationStore conversationStore) {
        owner = conversationStore;
    }
}
