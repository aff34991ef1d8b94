/*
 * Turns socket state changes and disconnect codes into actions on one AmsConnection. onResult
 * completes a pending one-shot open-socket callback on success or failure. On success it also
 * broadcasts and starts a ChangeConversationTtrCommand that reports back through
 * ConnectionUpdateCallback. With no pending callback, a failure state is reported to the state
 * machine as a socket problem. onProgress maps nonzero close codes to token expiry, an invalid
 * certificate, or a socket problem.
 */
package ams.core;

import app.callback.ResultCallback2;
import app.chat2.CertificateErrorCode;
import app.chat2.ErrorCode;
import app.task.TaskCallback;
import platform.App;
import logging.Logger;
import socket.SocketState;
import chat.command.ChangeConversationTtrCommand;

public final class AmsConnectionListener implements ResultCallback2 {
    public final AmsConnection connection;

    public AmsConnectionListener(AmsConnection connection){
        this.connection = connection;
    }

    /**
     * One-shot: cleared after onSuccess or onError, so a later state change cannot report to the
     * same task again. Whether it is null decides if a failure goes to the task or to the state
     * machine.
     */
    public TaskCallback openSocketCallback;

    @Override
    public final void onResult(SocketState state) {
        Logger.instance.infoFlow("AmsConnection", 2, "onStateChanged with state " + state.name());
        // Cases match on ordinal, so their meaning depends on the declaration order of SocketState
        // constants.
        switch (state.ordinal()) {
            case 2:
                if(openSocketCallback != null){
                    Logger.instance.infoFlow("AmsConnection", 2, "Notify socket open successfully to task callback");
                    // The timing is recorded only when a callback is pending. The duration is end
                    // minus start; for example, start 1000 and end 1350 logs 350 millis.
                    App.socketOpenEndTime = System.currentTimeMillis();
                    Logger.instance.debugFlow("AmsConnectionAnalytics", 2, "OpenSocketTask: task time = " + (App.socketOpenEndTime - App.socketOpenStartTime) + " millis");

                    openSocketCallback.onSuccess();
                    openSocketCallback = null;
                } else {
                    Logger.instance.error("AmsConnection", 326, "Notify socket open successfully but callback is null - CHECK THIS OUT!");
                }
                // The broadcast and the data update command run whether or not a callback was
                // pending.
                App.sendBroadcast("BROADCAST_SOCKET_OPEN_ACTION");

                Logger.instance.info("AmsConnection", "Socket open - starting updating data...");
                new ChangeConversationTtrCommand(connection.hostApp, connection.brandId, new ConnectionUpdateCallback(connection, 0)).execute();

                break;
            // Ordinals 4 and 5 share the failure path.
            case 4:
            case 5:
                if(openSocketCallback != null){
                    Logger.instance.infoFlow("AmsConnection", 2, "Notify error to task callback");
                    openSocketCallback.onError(ErrorCode.OPEN_SOCKET, CertificateErrorCode.SOCKET, new Exception("Open Socket - " + state.name()));
                    openSocketCallback = null;
                }else {
                    Logger.instance.info("AmsConnection", "Notify socket closed to state machine");
                    AmsConnection.onSocketProblem(connection);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public final void onProgress(String message, int messageCode) {

        Logger.instance.infoFlow("AmsConnection", 2, "onDisconnected, reason " + message + " code " + messageCode);
        // A zero code is logged but causes no action.
        if (messageCode == 0) {
            // ignore 0 code messages
            return;
        }
        switch (messageCode) {
            // Both codes take the same path; the close event is posted before the host learns the
            // token expired.
            case 4407:
            case 4401:
                AmsConnection.close(connection);
                AmsConnection.notifyTokenExpired(connection);
                break;
            // Closes the connection, reports INVALID_CERTIFICATE with the server message to the
            // controller, then broadcasts a connecting error.
            case 1200:
                AmsConnection.close(connection);
                Logger.instance.infoFlow("AmsConnection", 2, connection.brandId + ": notifying host app invalid certificate");
                connection.hostApp.controller.onConnectionError(ErrorCode.INVALID_CERTIFICATE, message);
                App.sendBroadcast("BROADCAST_CONNECTING_TO_SERVER_ERROR");
                break;
            default:
                Logger.instance.infoFlow("AmsConnection", 2, "on disconnect: " + " code " + messageCode
                        + ", Notify socket closed to state machine");

                AmsConnection.onSocketProblem(connection);
        }

    }
}
