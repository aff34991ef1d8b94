// Stand-in for com.google.android.gms.auth.api.phone.SmsRetrieverClient (Play services), under the name the code uses.
package sms;

import android.content.Context;

import tasks.RetrieverTask;

/**
 * Starts listening for one verification SMS. There are no Play services here: listening starts
 * at once and no SMS ever arrives (the code is typed in), so the SMS_RETRIEVED broadcast only comes
 * from whoever sends it.
 */
public class SmsRetrieverHelper {
    public final Context context;

    public SmsRetrieverHelper(Context context) {
        this.context = context;
    }

    /** Starts the user-consent listener; the task has succeeded when returned. */
    public RetrieverTask startRetriever() {
        RetrieverTask task = new RetrieverTask();
        task.complete(null);
        return task;
    }

    public RetrieverTask start() {
        return startRetriever();
    }
}
