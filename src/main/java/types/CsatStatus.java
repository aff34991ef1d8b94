package types;

/**
 * How completely the consumer answered the satisfaction survey.
 */
public enum CsatStatus {
    FILLED,
    PARTIALLY_FILLED,
    SKIPPED
}
