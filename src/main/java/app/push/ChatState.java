package app.push;

/**
 * Handler the app may give the push manager for urls opened from in-app messages.
 */
public interface ChatState {
}
