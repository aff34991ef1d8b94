/*
 * Routes connection broadcasts to the controller by action: a socket ready or socket open action
 * calls h, a start-connecting action calls i(true), and any other non-null action calls i(false).
 */
package compat;

import android.content.Context;
import android.content.Intent;

import com.evdedex.infra.messaging_ui.fragment.ConnectionStatusController;

import infra.BroadcastCallback;

/**
 * The connection bar's broadcasts (kind 9): connecting, disconnected and error show it, a ready
 * or open socket hides it.
 */
public final class ConnectionStatusListener implements BroadcastCallback {
    public final ConnectionStatusController controller;
    public final int kind;

    public ConnectionStatusListener(ConnectionStatusController controller, int kind) {
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // A broadcast without an action is dropped here, before the switch, which would throw on a
        // null string.
        if (action == null) {
            return;
        }
        switch (action) {
            case "BROADCAST_KEY_SOCKET_READY_ACTION":
            case "BROADCAST_SOCKET_OPEN_ACTION":
                controller.h();
                break;
            case "BROADCAST_START_CONNECTING":
                controller.i(true);
                break;
            default:
                controller.i(false);
                break;
        }
    }
}
