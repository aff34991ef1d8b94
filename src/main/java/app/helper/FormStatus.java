/*
 * Numbers the states of a secure form sent by an agent, and turns a state number back into its
 * upper-case name through statusName.
 */
package app.helper;

/**
 * The states of a secure form sent by an agent.
 */
public final class FormStatus {
    public static final int NONE = 0;
    public static final int READY = 1;
    public static final int VIEWED = 2;
    public static final int SUBMITTED = 3;
    public static final int EXPIRED = 4;
    public static final int ABORTED = 5;
    public static final int ERROR = 6;

    public static String statusName(int status) {
        switch (status) {
            case READY:
                return "READY";
            case VIEWED:
                return "VIEWED";
            case SUBMITTED:
                return "SUBMITTED";
            case EXPIRED:
                return "EXPIRED";
            case ABORTED:
                return "ABORTED";
            case ERROR:
                return "ERROR";
            // Any number outside 1 to 6, such as 0 (NONE), 7 or -1, is named "NONE".
            default:
                return "NONE";
        }
    }
}
