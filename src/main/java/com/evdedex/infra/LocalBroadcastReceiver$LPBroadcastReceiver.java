package com.evdedex.infra;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import broadcast.LocalBroadcastManager;
import infra.InfraManager;
import infra.LocalReceiverRegistration;

/**
 * The in-process receiver of one LocalReceiverRegistration (the chat's local broadcast receiver):
 * registered with the local broadcast manager of the application context, it hands each broadcast
 * matching the registration's filter to the registration's callback.
 */
public final class LocalBroadcastReceiver$LPBroadcastReceiver extends BroadcastReceiver {
    public final LocalReceiverRegistration registration;
    public final LocalBroadcastManager broadcastManager;

    public LocalBroadcastReceiver$LPBroadcastReceiver(LocalReceiverRegistration registration) {
        this.registration = registration;
        this.broadcastManager = LocalBroadcastManager.getInstance(InfraManager.instance.appContext);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        registration.callback.onReceive(context, intent);
    }
}
