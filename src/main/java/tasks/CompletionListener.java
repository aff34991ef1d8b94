package tasks;

/**
 * Told when a piece of work is done, with its result.
 */
public interface CompletionListener {
    void complete(Object result);
}
