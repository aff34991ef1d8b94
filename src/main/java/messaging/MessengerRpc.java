package messaging;

import android.content.Context;
import android.os.Bundle;

import java.io.IOException;

import tasks.PendingTask;

/**
 * Requests to Play services' messaging service over a Messenger (its Rpc). This device has no Play
 * services, so each request's task fails as the service does when it is missing.
 */
public final class MessengerRpc {
    public final Context context;

    public MessengerRpc(Context context) {
        this.context = context;
    }

    public PendingTask<Bundle> send(Bundle request) {
        PendingTask<Bundle> task = new PendingTask<>();
        task.setError(new IOException("MISSING_INSTANCEID_SERVICE"));
        return task;
    }
}
