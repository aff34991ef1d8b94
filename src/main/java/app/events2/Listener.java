package app.events2;

import mvp.MessageView;

/**
 * View callbacks dispatched through {@link ListenerBroadcaster}.
 */
public interface Listener extends MessageView { 

    /**
     * Called once per attached listener by ListenerBroadcaster.onFlagChanged.
     */
    void onFlagChanged(boolean f);

}
