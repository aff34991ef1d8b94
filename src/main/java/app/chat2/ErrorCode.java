package app.chat2;

/**
 * The connection step that failed, as reported to the host app.
 */
public enum ErrorCode {
    CSDS,
    IDP,
    VERSION,
    ACCDN_CONNECTORS,
    OPEN_SOCKET,
    CLOSING_SOCKET,
    INVALID_CERTIFICATE
}
