/*
 * Sends one authorised HTTP request to the brand's push service so that the server's unread count
 * for a dialog is cleared. The push host comes from the accounts manager's service list, and the
 * request is handed to the shared scheduler at once.
 */
package app.task;

import org.json.JSONObject;

import ams.core.AmsCallback;
import app.body.JsonPayload;
import app.chat2.AppContext;
import app.network.AuthRequest;
import app.network.HttpRequest;
import app.network.TaskScheduler;

/**
 * Tells the push service that the dialog's messages were read, so its unread badge count is
 * cleared.
 */
public final class ClearUnreadTask {
    public final AppContext appContext;
    public final String brandId;
    public final String dialogId;

    public ClearUnreadTask(AppContext appContext, String brandId, String dialogId) {
        this.appContext = appContext;
        this.brandId = brandId;
        this.dialogId = dialogId;
    }

    public final void execute() {
        String pusher = appContext.accountsManager.getServiceUrl(brandId, "pusher");
        // Without a known push host, nothing is sent and no callback runs.
        if (pusher == null) {
            return;
        }
        String url = String.format("https://%s/api/account/%s/device/unread-counter/clear", pusher, brandId);
        HttpRequest request = new AuthRequest(url);
        // The brand's token is read when the request is built; a token renewed later is not picked
        // up by this request.
        request.addHeader("Authorization", "Bearer " + appContext.accountsManager.getToken(brandId));
        JSONObject body = new JSONObject();
        try {
            // A null dialogId leaves the body without the key instead of throwing.
            body.put("dialogId", dialogId);
        } catch (org.json.JSONException ignored) {
        }
        request.body = new JsonPayload(body, 1);
        request.params = appContext.accountsManager.getCertificatePinningKeys(brandId);
        request.callback = new AmsCallback(this, 1);
        TaskScheduler.scheduleImmediately(request);
    }

    @Override
    public final String toString() {
        return "ClearUnreadTask{dialogId=" + dialogId + "}";
    }
}
