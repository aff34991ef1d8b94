/*
 * Turns system connectivity broadcasts into app events, posting CONNECTION_CONNECTED or
 * CONNECTION_DISCONNECTED only when the network state actually flips. It asks ActionDispatcher for
 * the current state and compares it with the last state it saw.
 */
package infra;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import app.conversation.ActionDispatcher;
import platform.App;
import logging.Logger;

public final class InternetConnectionReceiver
extends BroadcastReceiver {
    public final IntentFilter filter = new IntentFilter();
    /**
     * Starts false. The first broadcast while online therefore posts CONNECTION_CONNECTED, while
     * the first one while offline posts nothing.
     */
    public boolean connected;

    public InternetConnectionReceiver() {
        this.filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (intent != null && "android.net.conn.CONNECTIVITY_CHANGE".equals(intent.getAction())) {
            boolean isConnected = ActionDispatcher.isNetworkAvailable();
            Logger logger = Logger.instance;
            String tag = "InternetConnectionService";
            logger.debug(tag, "isConnected " + isConnected);
            logger.debug(tag, "lastConnectionState " + this.connected);
            // Repeated broadcasts with an unchanged state are ignored, so listeners see one event
            // per transition.
            if (this.connected != isConnected) {
                this.connected = isConnected;
                App.postEvent(isConnected ? "CONNECTION_CONNECTED" : "CONNECTION_DISCONNECTED");
                logger.info(tag, "Getting broadcast with action " + intent.getAction() + ", connected = " + this.connected);
            }
        }
    }
}
