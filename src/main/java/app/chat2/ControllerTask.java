package app.chat2;

/**
 * Tells the controller, on the main thread, that the connection's state changed (kind 0).
 */
public final class ControllerTask implements Runnable {
    public final AppContext controller;
    public final boolean connected;
    public final int kind;

    public ControllerTask(AppContext controller, boolean connected, int kind) {
        this.controller = controller;
        this.connected = connected;
        this.kind = kind;
    }

    @Override
    public final void run() {
        controller.onConnectionChanged(connected);
    }
}
