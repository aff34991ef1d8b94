package batch;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Counts the parts of a batch still running; once the count reaches zero the batch's completion
 * runs, once. Each finished part decrements pending and calls checkCompletion().
 */
public final class BatchTracker {
    public final AtomicInteger pending;
    public final Runnable onDone;
    private final AtomicBoolean done = new AtomicBoolean();

    public BatchTracker(int parts, Runnable onDone) {
        this.pending = new AtomicInteger(parts);
        this.onDone = onDone;
    }

    /** Runs the completion when no part is left, at most once. */
    public void checkCompletion() {
        if (pending.get() <= 0 && done.compareAndSet(false, true) && onDone != null) {
            onDone.run();
        }
    }
}
