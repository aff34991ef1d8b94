package connection;

import infra.ResultCallback2;

/**
 * Handles a failed TLS connection of a messaging request: a server certificate that does not match
 * the pins is reported to the connection's error callbacks, and every failure to the listener.
 */
public final class CertificateErrorHandler {
    public final ConnectionManager connectionManager;
    public final ResultCallback2 listener;

    public CertificateErrorHandler(ConnectionManager connectionManager, ResultCallback2 listener) {
        this.connectionManager = connectionManager;
        this.listener = listener;
    }
}
