/*
 * Runs one of two jobs on the users table, chosen by mode. Mode 0 deletes user rows whose
 * originatorId equals the value in the brandId field, which refreshConsumerId fills with a
 * consumer id. Any other mode re-reads the brand's consumer id from the table and, when it differs
 * from the cached one, caches it and broadcasts BROADCAST_CONSUMER_ID_ACTION with the brand id.
 */
package ams.core;

import android.os.Bundle;
import android.text.TextUtils;

import app.callback.Database;
import logging.Logger;
import platform.App;
import storage.BaseTable;
import text.StringUtils;

public final class UserTask implements Runnable {
    public final int mode;
    public final UserStore store;
    public final String brandId;

    @Override
    public final void run() {
        int i = this.mode;
        if (i == 0) {
            BaseTable store = this.store;
            String originatorId = this.brandId;
            // A null id becomes the text "null" through String.valueOf before it is matched
            // against originatorId.
            int deleted = ((Database) store.database).delete("originatorId=?", new String[]{String.valueOf(originatorId)});
            // Only a return of -1 is logged as not found; every other count is logged as a
            // deletion.
            if (deleted == -1) {
                Logger.INSTANCE.debug("AmsUsers", "Could not find old consumer user");
            } else {
                Logger.INSTANCE.debug("AmsUsers", "Deleted old consumer user");
            }
        } else {
            UserStore store2 = this.store;
            String brandId = this.brandId;
            // The query runs on this task's thread and gives null, "" or the stored id, as
            // described at queryConsumerId.
            String consumerId = store2.queryConsumerId(brandId);
            String previousId = (String) store2.consumerIds.get(brandId);
            Logger logger = Logger.INSTANCE;
            logger.debug("AmsUsers", StringUtils.builder("Adding consumer Id ").append(logger.mask(consumerId))
                    .append(" for brand ").append(brandId).toString());
            // The map is updated and the broadcast sent only when the stored id differs from the
            // cached one, so re-running the task with nothing changed broadcasts nothing.
            if (!TextUtils.equals(previousId, consumerId)) {
                store2.consumerIds.put(brandId, consumerId);
                Bundle bundle = new Bundle();
                bundle.putString("BRAND_ID_EXTRA", brandId);
                App.broadcast("BROADCAST_CONSUMER_ID_ACTION", bundle);
            }
        }
    }

    public UserTask(UserStore userStore, String brandId, int mode) {
        this.mode = mode;
        this.store = userStore;
        this.brandId = brandId;
    }
}
