/*
 * Opens the web socket for the task's brand. execute records the start time and registers the
 * brand connection's socket listener with SocketManager. It then sets that listener's
 * openSocketCallback to this task's listener, so connection results reach the listener. Next it
 * builds ConnectionParams with the pinning keys, a jwt Authorization header and a
 * Client-Properties header holding the shared client properties JSON. Finally it schedules a
 * SocketConnectRunnable on the socket's own scheduler.
 */
package app.task;

import android.text.TextUtils;

import app.client.AccountsManager;
import app.client.ClientProperties;
import ams.core.AmsConnection;
import ams.core.AmsConnectionListener;
import platform.App;
import logging.Logger;
import socket.SocketHandler;
import socket.SocketManager;
import config.ViewFinder;
import features.FeatureFlags;
import app.connection.ConnectionParams;
import app.runnables.SocketConnectRunnable;

import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The task of opening a new socket connection.
 */
public final class OpenSocketTask extends ChatTask {

    public final AccountsManager accounts;
    /**
     * Supplies the brand's AmsConnection, whose socket listener receives the results of opening
     * the socket.
     */
    public final ClientProperties connectionController;

    public OpenSocketTask(final AccountsManager accounts, final ClientProperties connectionController) {
        this.accounts = accounts;
        this.connectionController = connectionController;
    }

    @Override public final String getTaskName() {
        return "OpenSocketTask";
    }

    @Override public final void execute() {
        App.lastOpenSocketTime = System.currentTimeMillis();

        final String connUrl = this.accounts.getConnectionUrl(this.brandId);
        final List<String> accountCertificates = this.accounts.getCertificatePinningKeys(this.brandId);
        final String token = this.accounts.getToken(this.brandId);
        final ClientProperties clientProperties = (ClientProperties) this.accounts.source;
        final Logger logger = Logger.defaultLogger;
        logger.debug("OpenSocketTask", "Running open socket task. url = " + connUrl);

        // Register the brand connection's socket listener for the brand's socket.
        final AmsConnection amsConnection = this.connectionController.getBrand(this.brandId);
        final AmsConnectionListener socketListener;
        if (amsConnection == null) {
            socketListener = null;
        } else {
            final String socketUrl = amsConnection.hostApp.accountsManager.getConnectionUrl(amsConnection.brandId);
            // The log line uses the log form of the URL, while registration uses the real
            // connection URL.
            final String loggedUrl = amsConnection.hostApp.accountsManager.getConnectionUrlForLogs(amsConnection.brandId);
            logger.log("AmsConnection", 2, "Register socket for brand " + amsConnection.brandId + ", connectionUrl = " + loggedUrl);
            SocketManager.getInstance().registerStateListener(socketUrl, amsConnection.socketListener);
            socketListener = amsConnection.socketListener;
        }
        socketListener.openSocketCallback = this.listener;
        final ConnectionParams connectionParams = new ConnectionParams(connUrl, accountCertificates);

        // The header value is jwt followed by a space and the token, so a token abc gives jwt abc.
        String authValue = String.format("jwt %1$s", token);
        ((HashMap) connectionParams.headers).put("Authorization", authValue);
        final boolean unAuth = this.accounts.isInUnAuthMode(this.brandId);
        // CO_BROWSE is ensured in the features array only when the voice and video flag is on and
        // the brand is not in unauthenticated mode. The array is changed in place on the shared
        // client properties, so the presence check keeps repeated runs from adding it twice. A
        // JSONException, such as one from a missing features array, is logged and the socket is
        // opened anyway.
        if (ViewFinder.getBoolean(FeatureFlags.lp_enable_voice_video_call) && !unAuth) {
            try {
                final JSONArray features = ((JSONObject) clientProperties.properties).getJSONArray("features");
                boolean hasCoBrowse = false;
                for (int index = 0; index < features.length(); index++) {
                    if (features.getString(index).equals("CO_BROWSE")) {
                        hasCoBrowse = true;
                        break;
                    }
                }
                // Add the co-browse feature when it is not listed yet.
                if (!hasCoBrowse) {
                    ((JSONObject) clientProperties.properties).getJSONArray("features").put("CO_BROWSE");
                }
            } catch (JSONException e) {
                Logger.defaultLogger.errorWithException("ClientProperties", 144, "JSONException while adding properties to JSON Object.", e);
            }
        }

        // The properties are serialized after the feature change, so the header includes any
        // CO_BROWSE entry added above.
        final String clientPropertiesJson = ((JSONObject) clientProperties.properties).toString();
        ((HashMap) connectionParams.headers).put("Client-Properties", clientPropertiesJson);
        logger.debug("OpenSocketTask", "execute: connectionParams headers: " + ((HashMap) connectionParams.headers).keySet());
        final SocketManager socketManager = SocketManager.getInstance();
        // An empty URL ends the task with only an error log, and the listener is not called from
        // this method.
        if (TextUtils.isEmpty((String) connectionParams.url)) {
            logger.error("SocketManager", 72, "Can't connect to empty url");
        } else {
            logger.info("SocketManager", "connecting to socket");
            final SocketHandler socket = socketManager.getOrCreateSocket((String) connectionParams.url);
            // If no socket is returned, nothing is scheduled.
            if (socket != null) {
                socket.scheduler.execute(new SocketConnectRunnable(socket, connectionParams, 12));
            }
        }
    }

}
