/*
 * Runnable that drives a ConnectionStatusController: mode 0 calls its static handleStatusChange,
 * and any other mode moves it from state 2 to state 3.
 */
package app.conversation;

import com.evdedex.infra.messaging_ui.fragment.ConnectionStatusController;

public final class ConnectionStatusTask implements Runnable {

    public final int mode;
    public final ConnectionStatusController controller;

    public ConnectionStatusTask(ConnectionStatusController controller, int mode) {
        this.mode = mode;
        this.controller = controller;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                ConnectionStatusController.handleStatusChange(this.controller);
                break;
            default:
                ConnectionStatusController controllerI = this.controller;
                // Acts only in state 2; from any other state the run changes nothing.
                if (controllerI.currentState == 2) {
                    controllerI.currentState = 3;
                    controllerI.applyState();
                    break;
                }
        }
    }
}
