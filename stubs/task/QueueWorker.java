// Stand-in for the worker type named by app.dispatch.EventBatchTask's second constructor (none of its members is used).
package task;

/** A worker that takes its jobs from a queue. */
public class QueueWorker {
}
