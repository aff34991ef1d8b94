/*
 * Looks up a conversation by conversation_id first. Only when that finds nothing, kind is 1 and a
 * target id is given does it fall back to the target's newest conversation.
 */
package ams.core;

import app.callback.ResultHandler;

/**
 * Loads a stored conversation: kind 0 by its id, kind 1 by its id or, failing that, the target's
 * latest one.
 */
public final class LoadConversationTask implements ResultHandler {
    public final ConversationStore store;
    public final String conversationId;
    public final String targetId;
    public final int kind;

    public LoadConversationTask(ConversationStore store, String conversationId, String targetId, int kind) {
        this.store = store;
        this.conversationId = conversationId;
        this.targetId = targetId;
        this.kind = kind;
    }

    @Override
    public final Object call() {
        Conversation conversation = ConversationStore.fromCursor(
                store.database.query(null, "conversation_id=?", new String[]{conversationId}));
        // Any kind other than 1 returns null on a miss. For example, kind 1 with a targetId takes
        // the row with the highest start_timestamp.
        if (conversation == null && kind == 1 && targetId != null) {
            conversation = ConversationStore.fromCursor(store.database.rawQuery(
                    "SELECT * FROM conversations WHERE target_id = ? ORDER BY start_timestamp DESC LIMIT 1", targetId));
        }
        return conversation;
    }
}
