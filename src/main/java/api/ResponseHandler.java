package api;

import infra.ResultCallback2;
import logging.Logger;
import requests.AcCdnRequest;

/**
 * The answer of a configuration request, by kind. Kind 17: an engagement revision from the
 * configuration CDN, kept on its AcCdnRequest.
 */
public final class ResponseHandler implements ResultCallback2 {
    public final Object request;
    public final int kind;

    public ResponseHandler(Object request, int kind) {
        this.request = request;
        this.kind = kind;
    }

    @Override
    public void onSuccess(Object result) {
        AcCdnRequest acCdnRequest = (AcCdnRequest) request;
        acCdnRequest.engagementData = (String) result;
        Logger.INSTANCE.debug("ACCDNRequest", "Got engagement " + acCdnRequest.engagementId + " revision "
                + acCdnRequest.engagementRevision);
    }

    @Override
    public void onError(Throwable error) {
        Logger.INSTANCE.error("ACCDNRequest", "Failed to get engagement " + ((AcCdnRequest) request).engagementId, error);
    }
}
