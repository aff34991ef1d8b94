package ams.core;

/**
 * Background work on the conversation store, by kind. Kind 0 (the chat just connected): the
 * brand's current conversation is fetched again, so dialogs that changed while offline show.
 */
public final class ConversationStoreTask implements Runnable {
    public final ConversationStore store;
    public final String brandId;
    public final int kind;

    public ConversationStoreTask(ConversationStore store, String brandId, int kind) {
        this.store = store;
        this.brandId = brandId;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 0) {
            Conversation conversation = store.getConversationByTarget(brandId);
            if (conversation != null && conversation.conversationId != null) {
                store.dialogRefresher.refresh(conversation);
            }
        }
    }
}
