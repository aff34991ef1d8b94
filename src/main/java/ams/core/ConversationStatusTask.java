/*
 * run() issues a single database update that sets state to the CLOSE ordinal and end_timestamp to
 * now on the brand's rows that are in PENDING or QUEUED, then logs how many rows changed.
 */
package ams.core;

import android.content.ContentValues;

import logging.Logger;
import model.ConversationState;

/**
 * Kind 3: the brand's pending and queued conversations are stored as closed (they were never
 * opened on the server).
 */
public final class ConversationStatusTask implements Runnable {
    public final ConversationStore store;
    public final String brandId;
    public final int kind;

    public ConversationStatusTask(ConversationStore store, String brandId, int kind) {
        this.store = store;
        this.brandId = brandId;
        this.kind = kind;
    }

    @Override
    public final void run() {
        ContentValues values = new ContentValues();
        // States are stored by ordinal, so this value and the query arguments below depend on the
        // order of ConversationState's constants.
        values.put("state", ConversationState.CLOSE.ordinal());
        values.put("end_timestamp", System.currentTimeMillis());
        // One statement covers both states; the row count it returns is only logged.
        int updated = store.database.update(values, "brand_id=? AND (state=? OR state=?)", new String[]{brandId,
                String.valueOf(ConversationState.PENDING.ordinal()), String.valueOf(ConversationState.QUEUED.ordinal())});
        Logger.instance.debug("AmsConversations", "closed " + updated + " pending conversations of " + brandId);
    }
}
