package connection;

import android.content.Context;
import android.content.Intent;

import app.client.ClientProperties;
import infra.BroadcastCallback;

/**
 * A local broadcast callback of the chat, its work chosen by kind. Kind 24 is the connections'
 * network receiver: CONNECTION_CONNECTED and CONNECTION_DISCONNECTED (posted by
 * InternetConnectionReceiver) go to every brand's connection.
 */
public final class ConnectionCallback implements BroadcastCallback {
    public final Object owner;
    public final int kind;

    public ConnectionCallback(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        switch (kind) {
            case 24:
                String action = intent == null ? null : intent.getAction();
                if ("CONNECTION_CONNECTED".equals(action)) {
                    ((ClientProperties) owner).onNetworkChanged(true);
                } else if ("CONNECTION_DISCONNECTED".equals(action)) {
                    ((ClientProperties) owner).onNetworkChanged(false);
                }
                return;
            default:
                throw new IllegalStateException("no broadcast callback for kind " + kind);
        }
    }
}
