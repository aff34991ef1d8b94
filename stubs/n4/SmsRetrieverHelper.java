// Stand-in for Play services' SmsRetrieverClient (auth-api-phone), under the name the code uses.
package n4;

import android.content.Context;

/** getClient() starts listening for one verification SMS (startSmsRetriever). */
public class SmsRetrieverHelper extends sms.SmsRetrieverHelper {
    public SmsRetrieverHelper(Context context) {
        super(context);
    }

    /** Starts the retriever; the task has succeeded when returned (nothing to wait for here). */
    public f5.SmsRetrieverTask getClient() {
        f5.SmsRetrieverTask task = new f5.SmsRetrieverTask();
        task.complete(null);
        return task;
    }
}
