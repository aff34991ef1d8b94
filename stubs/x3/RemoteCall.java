// Stand-in for com.google.android.gms.common.api.internal.RemoteCall (Play services): the call a
// client runs against its bound service, completing the task it is given.
package x3;

/** accept(client, taskCompletionSource), under the name the code gives it. */
public interface RemoteCall {
    void startSmsRetrieverCall(Object client, Object completion);
}
