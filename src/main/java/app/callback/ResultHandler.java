package app.callback;

/**
 * A piece of database work run by a {@link Deferred}; its return value goes to the listener.
 */
public interface ResultHandler {
    Object call();
}
