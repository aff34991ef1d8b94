package app.callbacks;

/**
 * Why an engagement request failed.
 */
public enum RequestError {
    REQUEST_ERROR,
    PARAMETER_MISSING,
    NOT_INITIALIZED
}
