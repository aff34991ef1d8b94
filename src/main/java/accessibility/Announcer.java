package accessibility;

/**
 * Speaks a message to accessibility services (the conversation screen's live region).
 */
public interface Announcer {
    void announceAccessibility(CharSequence message);
}
