// Stand-in for the chat vendor SDK's BackgroundActionsService: keeps the app alive while file transfers run.
package com.evdedex.messaging.background;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import app.chat2.ChatDispatcher;
import app.filesharing.ServiceActionQueue;
import platform.App;

/**
 * A started service that stays up while the chat's file actions run; each action is queued in
 * b, and the service stops once the last one reports success or failure (through a
 * ChatDispatcher owned by this service).
 */
public class BackgroundActionsService extends Service {
    public ServiceActionQueue b = new ServiceActionQueue();
    public final ChatDispatcher callbacks = new ChatDispatcher(this);

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String actionId = intent != null ? intent.getStringExtra("ACTION_ID") : null;
        if (actionId != null) {
            b.add(actionId);
        }
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /** The action finished: it leaves the queue and the app hears which one it was. */
    public static void a(BackgroundActionsService service, String actionId) {
        service.b.remove(actionId);
        android.os.Bundle bundle = new android.os.Bundle();
        bundle.putString("ACTION_ID", actionId);
        App.sendBroadcast("BROADCAST_SERVICE_ACTION_DONE", bundle);
    }
}
