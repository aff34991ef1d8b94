package app.push;

/**
 * Work the push manager keeps until the app is ready for it.
 */
public interface PendingTask {
}
