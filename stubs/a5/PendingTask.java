// Stand-in for the measurement service's delayed task (Firebase Analytics, served by no registry
// here): a runnable posted on the worker's handler.
package a5;

/** Work scheduled on the worker thread for later. */
public abstract class PendingTask implements Runnable {
}
