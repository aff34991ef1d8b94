package cleanup;

import app.chat2.AppContext;
import logging.Logger;

/**
 * Removes what was kept about a brand's previous consumer after the consumer changed: its user
 * row. (The stored consumer token is the new consumer's by then and stays.)
 */
public final class ConsumerCleanupTask {
    public final AppContext appContext;
    public final String brandId;
    public final String oldConsumerId;

    public ConsumerCleanupTask(AppContext appContext, String brandId, String oldConsumerId) {
        this.appContext = appContext;
        this.brandId = brandId;
        this.oldConsumerId = oldConsumerId;
    }

    public final void execute() {
        Logger.instance.debug("ConsumerCleanupTask", "removing the data of the previous consumer of " + brandId);
        if (oldConsumerId != null) {
            appContext.userStore.database.delete("originatorId=?", new String[]{oldConsumerId});
        }
    }
}
