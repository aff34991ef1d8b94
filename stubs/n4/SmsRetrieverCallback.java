// Stand-in for the SMS retriever's result callback binder (Play services auth-api-phone): the
// service's answer completes the task.
package n4;

import android.os.Binder;
import android.os.Parcel;

import f5.TaskCompletion;

/** The binder the retriever service answers through; status 0 completes the task successfully. */
public class SmsRetrieverCallback extends Binder {
    private final TaskCompletion completion;

    public SmsRetrieverCallback(TaskCompletion completion) {
        this.completion = completion;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
        if (code != 1) {
            return false;
        }
        data.enforceInterface("com.google.android.gms.auth.api.phone.internal.IStatusCallback");
        int status = data.readInt();
        if (status == 0) {
            completion.setResult(null);
        } else {
            completion.setException(new IllegalStateException("SMS retriever failed: " + status));
        }
        return true;
    }
}
