package contextual;

/**
 * Marks the conversation screen for the fragments it hosts (full image, forms): they hand their
 * actions (open, share, save) to it.
 */
public interface ChatCallbacks {
}
