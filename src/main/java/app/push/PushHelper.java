package app.push;

/**
 * Helper the app may attach to the push manager.
 */
public interface PushHelper {
}
