package lifecycle;

/**
 * Whether the conversation screen is in front: conversationHidden is set while another screen
 * covers it, so returning to it can tell a hidden conversation from a new one.
 */
public final class AppForeground {
    public static volatile boolean conversationHidden;

    private AppForeground() {
    }

    /** true: the conversation went behind another screen; false: it is shown again. */
    public static void setForeground(boolean hidden) {
        conversationHidden = hidden;
    }
}
