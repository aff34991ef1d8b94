package app.conversation;

/**
 * Marks the conversation screen as the receiver of the results of the pickers and screens it
 * starts (gallery, camera, files, date picker).
 */
public interface ResultAction {
}
