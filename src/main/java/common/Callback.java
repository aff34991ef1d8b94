package common;

import android.content.Context;
import android.content.Intent;

import ams.core.AmsConnectionUpdateTask;
import ams.core.ConnectionConnectedTask;
import app.client.ClientProperties;
import app.conversation.ActionDispatcher;
import infra.BroadcastCallback;
import reading.ReadController;

/**
 * Local broadcast callbacks, chosen by kind: 23 the read controller hears a conversation screen
 * come to the foreground, 24 the connections hear the network come
 * and go, 26 a connection update task hears the brand's connection change, 27 a network wait task
 * hears the network is back.
 */
public final class Callback implements BroadcastCallback {
    public final Object target;
    public final int kind;

    public Callback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        switch (kind) {
            case 23: {
                ReadController readController = (ReadController) target;
                String brandId = intent.getStringExtra("brand_id");
                if (brandId != null && intent.getBooleanExtra("is_foreground", false)) {
                    readController.sendReadAck(brandId);
                }
                return;
            }
            case 24: {
                ((ClientProperties) target).onNetworkChanged("CONNECTION_CONNECTED".equals(intent.getAction()));
                return;
            }
            case 26: {
                AmsConnectionUpdateTask task = (AmsConnectionUpdateTask) target;
                if (task.connectionChecker.isReconnecting(task.broadcastAction)) {
                    task.complete();
                }
                return;
            }
            default: {
                if (ActionDispatcher.isNetworkAvailable()) {
                    ((ConnectionConnectedTask) target).complete();
                }
            }
        }
    }
}
