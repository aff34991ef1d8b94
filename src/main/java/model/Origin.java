package model;

/**
 * Who an event came from: the names of the participant types.
 */
public final class Origin {
    public static final String CONSUMER = "CONSUMER";
    public static final String AGENT = "AGENT";
    public static final String CONTROLLER = "CONTROLLER";

    private Origin() {
    }
}
