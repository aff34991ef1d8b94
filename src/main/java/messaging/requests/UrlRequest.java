/*
 * Base class for URL lookup requests. It takes the socket URL from the accounts manager's
 * connection URL for the brand and keeps the callback. createHandler is final, so every subclass
 * uses handler code 2.
 */
package messaging.requests;

import urls.UrlCallback;
import app.chat2.AppContext;
import messaging.protocol.SocketRequest;
import socket.ResponseHandler;

public abstract class UrlRequest extends SocketRequest {

    public UrlCallback listener;

    public UrlRequest(AppContext appContext, String brandId, UrlCallback listener) {
        super(appContext.accountsManager.getConnectionUrl(brandId));
        this.listener = listener;
    }

    @Override
    public final ResponseHandler createHandler() {
        return new RequestResponseHandler(this, 2);
    }
}
