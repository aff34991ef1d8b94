/*
 * Passes connection errors and certificate errors, code and message unchanged, to the matching
 * method of the AppContext given at construction; nothing is filtered or logged here.
 */
package connection;

import app.chat2.AppContext;
import app.chat2.CertificateErrorCode;
import app.chat2.ErrorCode;

/** Tells the messaging's host callbacks of a connection or certificate error. */
public final class ErrorCallbacks {
    public final AppContext appContext;

    public ErrorCallbacks(AppContext appContext) {
        this.appContext = appContext;
    }

    public final void reportError(ErrorCode code, String message) {
        appContext.onConnectionError(code, message);
    }

    public final void reportCertificateError(CertificateErrorCode code, String message) {
        appContext.onCertificateError(code, message);
    }
}
