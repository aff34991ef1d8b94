// Stand-in for RxJava (FlowableSubscribeOn's SubscribeOnSubscriber: a subscriber running on a scheduler's worker).
package scheduling;

import java.util.concurrent.Executor;

/**
 * A subscriber that runs on a worker: ownerThread is the worker's thread, and when deferRequests
 * is set, requests from other threads are handed to the worker.
 */
public final class ScheduledSubscriber {
    /** Runs work on the worker's executor. */
    public static final class Worker {
        public final Executor executor;

        public Worker(Executor executor) {
            this.executor = executor;
        }

        public void schedule(Runnable work) {
            executor.execute(work);
        }
    }

    public volatile Thread ownerThread;
    public final boolean deferRequests;
    public final Worker worker;

    public ScheduledSubscriber(Worker worker, boolean deferRequests) {
        this.worker = worker;
        this.deferRequests = deferRequests;
    }
}
