/*
 * Declares the view callbacks that ListenerBroadcaster wraps and forwards: flag, count, index,
 * name, value, details and visibility changes, plus reset, start and stop, on top of MessageView's
 * methods.
 */
package app.events2;

import mvp.MessageView;

/**
 * View callbacks dispatched through {@link ListenerBroadcaster}.
 */
public interface Listener extends MessageView { 

    void onFlagChanged(boolean f);

    void onNameUpdated(String id, int pos);

    void onCountChanged(int n);

    void onMessage(String msg);

    void onIndexChanged(int i);

    void onReset();

    void onEnabledChanged(boolean e);

    void onStart();

    void onValueUpdated(String value, int key);

    void onVisibleChanged(boolean v);

    void onDetailsChanged(boolean selected, String id, String details);

    void onStop();

}
