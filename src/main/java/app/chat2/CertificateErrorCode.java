package app.chat2;

/**
 * The detailed reason of a connection failure.
 */
public enum CertificateErrorCode {
    CSDS,
    IDP,
    SOCKET,
    INVALID_CERTIFICATE,
    INVALID_SDK_VERSION,
    STEP_UP_FAILURE,
    UNKNOWN
}
