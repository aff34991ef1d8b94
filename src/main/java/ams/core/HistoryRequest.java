package ams.core;

import app.callback.ResultHandler;

/**
 * Reads a range of a brand's messages from the messages table on the database thread: at most
 * limit rows (-1 for all) with a timestamp between from and to (-1 leaves that end open).
 */
public final class HistoryRequest implements ResultHandler {
    public final ConversationRepository store;
    public final String brandId;
    public final int limit;
    public final long to;
    public final long from;

    public HistoryRequest(ConversationRepository store, String brandId, int limit, long to, long from) {
        this.store = store;
        this.brandId = brandId;
        this.limit = limit;
        this.to = to;
        this.from = from;
    }

    @Override
    public Object call() {
        return store.loadMessages(LookupKeyType.TargetId, brandId, limit, to, from);
    }
}
