// Stand-in for Play services' SmsRetrieverClient (auth-api-phone), under the name the code uses.
package smsretriever;

import android.content.Context;

import tasks.PendingTask;

/** startRetriever() starts listening for one verification SMS (startSmsRetriever). */
public class SmsRetrieverHelper extends sms.SmsRetrieverHelper {
    public SmsRetrieverHelper(Context context) {
        super(context);
    }

    /** Starts the retriever; the task has succeeded when returned (nothing to wait for here). */
    @Override
    public PendingTask startRetriever() {
        PendingTask task = new PendingTask();
        task.complete(null);
        return task;
    }
}
