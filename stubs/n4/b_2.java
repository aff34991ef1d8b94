// Stand-in for Play services' SmsRetrieverClient (auth-api-phone) under its obfuscated name n4.b_2.
package n4;

import android.content.Context;

/** c() starts listening for one verification SMS (startSmsRetriever); see sms.SmsRetrieverHelper. */
public class b_2 extends sms.SmsRetrieverHelper {
    public b_2(Context context) {
        super(context);
    }

    /** Starts the retriever; the task has succeeded when returned (nothing to wait for here). */
    public f5.g_2 c() {
        f5.g_2 task = new f5.g_2();
        task.complete(null);
        return task;
    }
}
