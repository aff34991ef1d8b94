package xc;

import app.chat2.AppContext;
import infra.Registry;
import infra.ResultCallback2;

/**
 * Acknowledges the brand's new messages as read when its conversation screen is showing; the
 * callback then clears the push badge.
 */
public final class CertificateErrorHandler {
    public final AppContext controller;
    public final String brandId;
    public final ResultCallback2 callback;

    public CertificateErrorHandler(AppContext controller, String brandId, ResultCallback2 callback) {
        this.controller = controller;
        this.brandId = brandId;
        this.callback = callback;
    }

    public final void send() {
        if (!Registry.getInstance().contains(brandId)) {
            return;
        }
        controller.messageStore.sendReadAck(brandId, null, controller.getConsumerId(brandId));
        callback.onSuccess(brandId);
    }
}
