package common;

import android.content.Context;
import android.content.Intent;

import app.task.ConsumerUserTask;
import infra.BroadcastCallback;

/**
 * Local broadcast callback, kind 21: the consumer's id was stored, so the waiting step of the
 * data update completes and stops listening.
 */
public final class ResponseCallback implements BroadcastCallback {
    public final Object target;
    public final int kind;

    public ResponseCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        ConsumerUserTask task = (ConsumerUserTask) target;
        if (task.registration != null) {
            task.registration.unregister();
        }
        task.task.listener.onComplete();
    }
}
