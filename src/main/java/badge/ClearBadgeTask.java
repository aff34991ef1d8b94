package badge;

import android.content.Context;
import android.content.Intent;

import app.chat2.AppContext;
import logging.Logger;
import notifications.NotificationCache;

/**
 * Clears the brand's unread badge once its messages were shown: the cached count goes and the app
 * hears an unread count of 0.
 */
public final class ClearBadgeTask {
    public final AppContext appContext;
    public final String brandId;

    public ClearBadgeTask(AppContext appContext, String brandId) {
        this.appContext = appContext;
        this.brandId = brandId;
    }

    public final void execute() {
        Logger.instance.debug(NotificationCache.TAG, "Clearing badge of brand " + brandId);
        NotificationCache.instance.unreadCounts.remove(brandId);
        Context context = appContext != null ? appContext.getContext() : null;
        if (context != null) {
            Intent intent = new Intent("ACTION_LP_UPDATE_NUM_UNREAD_MESSAGES_ACTION");
            intent.putExtra("ACTION_LP_UPDATE_NUM_UNREAD_MESSAGES_EXTRA", 0);
            context.sendBroadcast(intent);
        }
    }
}
