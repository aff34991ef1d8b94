// Stand-in for the push vendor SDK's queued service action.
package tasks;

import android.content.Context;
import android.util.Log;

import java.io.IOException;
import java.lang.ref.WeakReference;

import org.json.JSONException;

import service.PushService;

/**
 * A task for PushService's queue. kind 0 reports an in-app redeem (arg is the action id); kind 1
 * fetches the inbox and refreshes the badge of the activity arg holds.
 */
public final class ActionTask implements Runnable {
    public final PushService service;
    public final Context context;
    public final Object arg;
    public final int kind;

    public ActionTask(PushService service, Context context, Object arg, int kind) {
        this.service = service;
        this.context = context;
        this.arg = arg;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (context == null) {
            return;
        }
        switch (kind) {
            case 0:
                service.redeem(context, (String) arg);
                return;
            default:
                try {
                    service.fetchInbox(context, (WeakReference) arg);
                } catch (IOException | JSONException e) {
                    Log.w(PushService.TAG, "inbox fetch failed: " + e);
                }
        }
    }
}
