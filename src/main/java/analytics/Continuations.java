package analytics;

import tasks.PendingTask;
import tasks.TaskContinuation;

/** Continuations shared by the messenger requests. */
public final class Continuations {
    /** The retried request's own task decides the outcome. */
    public static final TaskContinuation FOLLOW_UP = new TaskContinuation() {
        @Override
        public Object then(PendingTask task) {
            return task;
        }
    };

    private Continuations() {
    }
}
