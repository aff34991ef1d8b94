package smsretriever;

import android.content.Context;

import tasks.PendingTask;

/**
 * Play services' SmsRetrieverClient as the South African registration uses it (app-merged: its
 * task is the app's tasks.PendingTask). There are no Play services here: listening starts at once
 * and no SMS ever arrives (the code is typed in), so the task has succeeded when returned.
 */
public class SmsRetrieverHelper {
    public final Context context;

    public SmsRetrieverHelper(Context context) {
        this.context = context;
    }

    /** Starts the retriever (startSmsRetriever). */
    public PendingTask startRetriever() {
        PendingTask task = new PendingTask();
        task.setResult(null);
        return task;
    }
}
