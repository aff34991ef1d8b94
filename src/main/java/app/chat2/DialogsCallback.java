package app.chat2;

import app.callbacks.EngagementCallback;
import app.callbacks.RequestError;
import app.engagement.EngagementSnapshot;

import logging.Logger;

/**
 * Hears the monitoring engagement asked for again once a dialog closed (the engagement request
 * itself refreshes the monitoring session); the outcome is logged.
 */
public final class DialogsCallback implements EngagementCallback {
    public final AppContext appContext;

    public DialogsCallback(AppContext appContext) {
        this.appContext = appContext;
    }

    @Override
    public void onError(RequestError error, Exception e) {
        Logger.instance.warn("DialogsCallback", "refreshing the engagement failed: " + error + " " + e);
    }

    @Override
    public void onError(RequestError error, Throwable cause) {
        Logger.instance.warn("DialogsCallback", "refreshing the engagement failed: " + error + " " + cause);
    }

    @Override
    public void onResult(EngagementSnapshot result) {
        Logger.instance.debug("DialogsCallback", "engagement refreshed for " + appContext.brandId + ": page " + (result != null ? result.pageId : null));
    }
}
