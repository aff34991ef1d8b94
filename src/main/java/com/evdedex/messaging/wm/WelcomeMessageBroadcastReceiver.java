// Stand-in for the chat vendor SDK's WelcomeMessageBroadcastReceiver: tells the conversation screen its welcome message changed.
package com.evdedex.messaging.wm;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import api.client.IidComponent;
import welcome.WelcomeMessageCallback;

/**
 * Registered by the conversation screen for "welcome.message.response&lt;brand&gt;" and
 * "action.welcome.message.changed"; either one makes the screen show the current welcome message.
 * Companion (also b) sends those broadcasts.
 */
public class WelcomeMessageBroadcastReceiver extends BroadcastReceiver {
    public static final IidComponent Companion = new IidComponent();
    public static final IidComponent b = Companion;

    public final WelcomeMessageCallback callback;

    public WelcomeMessageBroadcastReceiver(WelcomeMessageCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (callback != null) {
            callback.onWelcomeMessageChanged();
        }
    }
}
