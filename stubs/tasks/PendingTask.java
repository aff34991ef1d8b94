// Stand-in for com.google.android.gms.tasks.Task<Void> (Play services), under the name the code uses.
package tasks;

/** The task the SMS retriever's start returns (see RetrieverTask). */
public class PendingTask extends RetrieverTask {
}
