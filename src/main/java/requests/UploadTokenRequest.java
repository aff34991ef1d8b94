/*
 * Sends one authenticated request for a secure form's keys. execute reads the brand and its
 * tokenizer domain from the chat dispatcher's owner and adds the brand's certificate pinning keys
 * and a bearer header. It then sends formId, dialogId and invitationId as JSON, wrapping the
 * caller's callback so that the response text is parsed into the two keys. Failures in building
 * the body, in transport and in parsing all go to the caller's onError.
 */
package requests;

import org.json.JSONException;
import org.json.JSONObject;

import app.chat2.AppContext;
import app.chat2.ChatDispatcher;
import app.network.AuthRequest;
import app.network.HttpRequest;
import app.network.TaskScheduler;
import infra.ResultCallback2;
import logging.Logger;
import messaging.protocol.FormUpdateResult;
import app.body.JsonPayload;

/**
 * Asks the brand's tokenizer for the one-time keys of a secure form the agent sent in a dialog;
 * the callback gets a FormUpdateResult.
 */
public final class UploadTokenRequest {
    public final String token;
    public final String formId;
    public final String dialogId;
    public final String invitationId;
    public final ResultCallback2 callback;

    public UploadTokenRequest(String token, String formId, String dialogId, String invitationId, ResultCallback2 callback) {
        this.token = token;
        this.formId = formId;
        this.dialogId = dialogId;
        this.invitationId = invitationId;
        this.callback = callback;
    }

    public final void execute() {
        // The cast requires that the dispatcher's owner is an AppContext when execute runs.
        AppContext appContext = (AppContext) ChatDispatcher.getInstance().owner;
        String brandId = appContext.brandId;
        String domain = appContext.accountsManager.getServiceUrl(brandId, "tokenizer");
        String url = String.format("https://%s/api/account/%s/forms/otk?v=1.0", domain, brandId);
        HttpRequest request = new AuthRequest(url);
        request.params = appContext.accountsManager.getCertificatePinningKeys(brandId);
        request.addHeader("Authorization", "Bearer " + token);
        JSONObject body = new JSONObject();
        try {
            body.put("formId", formId).put("dialogId", dialogId).put("invitationId", invitationId);
        } catch (JSONException e) {
            // A failed body ends execute here, so nothing is scheduled.
            callback.onError(e);
            return;
        }
        request.body = new JsonPayload(body, 1);
        request.callback = new ResultCallback2() {
            @Override
            public void onSuccess(Object result) {
                try {
                    // The result is read as the response text; non-JSON text, or a missing "otk"
                    // or "formOtk" key, throws JSONException and goes to onError instead.
                    JSONObject json = new JSONObject((String) result);
                    callback.onSuccess(new FormUpdateResult(json.getString("otk"), json.getString("formOtk")));
                } catch (JSONException e) {
                    callback.onError(e);
                }
            }

            @Override
            public void onError(Throwable error) {
                // Transport errors pass through to the caller unchanged.
                callback.onError(error);
            }
        };
        // Only the invitation id is logged, not the token.
        Logger.INSTANCE.debug("UploadTokenRequest", "Requesting form keys for invitation " + invitationId);
        TaskScheduler.scheduleImmediately(request);
    }
}
