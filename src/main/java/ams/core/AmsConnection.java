/*
 * Wraps one brand's connection state machine together with the flags and broadcasts that say
 * whether the socket is ready and the data is up to date. The constructor builds the socket
 * listener, the settings and the state machine with its handler. The static helpers either post
 * service-state events to that machine or tear down the socket registration. setIsUpdated
 * broadcasts only when the flag changes. When the flag turns true, it may send a read ack for the
 * active conversation and makes sure a foreground receiver exists.
 */
package ams.core;

import android.os.Bundle;
import android.support.v4.media.session.StateMachineHandler;
import android.text.TextUtils;

import app.chat2.AppContext;
import app.chat2.ConnectionSettings;
import app.chat2.ControllerTask;
import app.connection.ConnectionStateMachine;
import payload.JsonPayload;
import common.Callback;
import app.events.ServiceStateEvent;
import platform.App;
import infra.Registry;
import infra.LocalReceiverRegistration;
import infra.TaskExecutor;
import logging.Logger;
import prefs.Preferences;
import reading.ReadController;
import socket.SocketManager;

/**
 * An envelope to the {@link ConnectionStateMachine}
 * maintains the state of the underline connectionStateMachine.
 */
public final class AmsConnection {
    public boolean isEnabled = true;
    public String brandId;
    public Preferences config;
    public ConnectionStateMachine stateMachine;

    public final AppContext hostApp;

    /**
     * setIsUpdated compares against this field before doing anything, so assigning it directly
     * makes a following call with the same value broadcast nothing.
     */
    public boolean isUpdated = false;
    public boolean isSendingAck = false;
    public long lastUpdateTime;
    public AmsConnectionListener socketListener;
    /**
     * Written by setSocketReady, which broadcasts on every call, even when the value is unchanged.
     */
    public boolean isSocketReady = false;
    public ConnectionSettings settings;

    /**
     * Both flags are cleared first, so their broadcasts go out before the listener is
     * unregistered. The plain connection URL keys the unregister call; the logs variant is only
     * written to the log. Finally the host's pending request collection is cleared.
     */
    public static void disconnect(AmsConnection connection){
        Logger.instance.infoFlow("AmsConnection", 2, connection.brandId + ": disconnected!");
        connection.setIsUpdated(false);
        connection.setSocketReady(false);

        String socketUrl = connection.hostApp.accountsManager.getConnectionUrl(connection.brandId);
        String baseUrl = connection.hostApp.accountsManager.getConnectionUrlForLogs(connection.brandId);
        Logger.instance.debugFlow("AmsConnection", 2,
                "Unregister socket for brand " + connection.brandId + ", connectionUrl = " + baseUrl);

        SocketManager.getInstance().unregisterStateListener(socketUrl, connection.socketListener);
        connection.hostApp.requests.pending.clear();
    }

    /**
     * Posts service-state event 10. The listener calls this when a failure state arrives with no
     * pending open callback, and for any nonzero disconnect code other than the token and
     * certificate codes.
     */
    public static void onSocketProblem(AmsConnection connection){
        Logger.instance.infoFlow("AmsConnection", 2, "onSocketProblem for brand " + connection.brandId);
        connection.stateMachine.postEvent(new ServiceStateEvent(10));
    }

    /**
     * Posts service-state event 2. The listener calls this first for token-expiry and
     * invalid-certificate codes, before the host is told.
     */
    public static void close(AmsConnection connection){
        Logger.instance.infoFlow("AmsConnection", 2, "startDisconnecting for brand " + connection.brandId);
        connection.stateMachine.postEvent(new ServiceStateEvent(2));
    }

    /**
     * Only informs the host, by broadcast and then the controller callback; it posts nothing to
     * the state machine itself.
     */
    public static void notifyTokenExpired(AmsConnection connection){
        Logger.instance.infoFlow("AmsConnection", 2, connection.brandId + ": notifying host app token expired!");
        App.sendBroadcast("BROADCAST_AMS_TOKEN_EXPIRED");
        connection.hostApp.controller.onTokenExpired();
    }

    public AmsConnection(AppContext hostApp, String brandId) {
        this.hostApp = hostApp;
        config = Preferences.getInstance();
        this.brandId = brandId;
        socketListener = new AmsConnectionListener(this);
        settings = new ConnectionSettings(hostApp);

        // Three separate ConnectionAccess objects, all wrapping this same connection, fill three
        // distinct argument positions of the state machine.
        ConnectionAccess configurationBridge = new ConnectionAccess(this);
        ConnectionAccess amsConfig = new ConnectionAccess(this);
        ConnectionAccess configBridge = new ConnectionAccess(this);

        stateMachine = new ConnectionStateMachine(
                configBridge, amsConfig, Registry.getInstance(),
                brandId, configurationBridge);
        // The handler is built from the already constructed machine, so it can only be attached
        // afterwards.
        stateMachine.handler = new StateMachineHandler("ConnectionStateMachine", stateMachine);

    }

    /**
     * Sets the isUpdated flag and broadcasts the change.
     *
     * @param isUpdated the new value of the flag
     */
    public final void setIsUpdated(final boolean isUpdated) {
        // Returning on an unchanged value means repeated calls neither rebroadcast, nor post
        // another ControllerTask, nor resend a read ack.
        if (isUpdated == this.isUpdated) {
            return;
        }
        Logger.instance.debugFlow("AmsConnection", 2,  brandId + ": setIsUpdated = " + isUpdated);
        this.isUpdated = isUpdated;

        Bundle b = new Bundle();
        b.putString("BROADCAST_KEY_BRAND_ID", brandId);
        b.putBoolean("BROADCAST_AMS_CONNECTION_UPDATE_EXTRA", isUpdated);
        App.sendBroadcastWithExtras("BROADCAST_AMS_CONNECTION_UPDATE_ACTION", b);
        AppContext controller = hostApp.controller;
        // The controller is notified asynchronously through the executor rather than within this
        // call.
        TaskExecutor.instance.post(new ControllerTask(controller, isUpdated, 0));

        if (this.isUpdated) {
            ReadController readController = hostApp.readController;
            String brand = brandId;
            // A read ack goes out only if all three hold: the brand id is non-empty, its
            // conversation is active, and the registry contains it. For example, an empty brandId
            // skips the other two checks entirely. The ack passes null as its second argument.
            if (!TextUtils.isEmpty(brand) && ((AppContext) readController.appContext).conversationStore.isActiveConversation(brand)
                    && Registry.getInstance().contains(brand)) {
                Logger.instance.debug("AmsReadController", " (onConnected) Sending read ack for brandId " + brand);
                String consumerId = hostApp.getConsumerId(brand);
                ((AppContext) readController.appContext).messageStore.sendReadAck(brand, null, consumerId);
            }
            // The first time the flag turns true, a receiver filtered on SCREEN_FOREGROUND_ACTION
            // with callback code 23 is created. Every later transition to true re-registers that
            // existing receiver instead.
            LocalReceiverRegistration receiver = (LocalReceiverRegistration) readController.foregroundReceiver;
            if (receiver == null) {
                JsonPayload filterBuilder = new JsonPayload(22, null);
                filterBuilder.add("SCREEN_FOREGROUND_ACTION");
                Callback callback = new Callback(readController, 23);
                readController.foregroundReceiver = new LocalReceiverRegistration(filterBuilder, callback);
            } else {
                receiver.register();
            }
        }
    }

    /**
     * No change check here, unlike setIsUpdated; disconnect relies on this to broadcast false
     * every time.
     */
    public final void setSocketReady(final boolean isReady) {
        this.isSocketReady = isReady;
        Bundle b = new Bundle();
        b.putBoolean("BROADCAST_KEY_SOCKET_READY_EXTRA", isSocketReady);
        b.putString("BROADCAST_KEY_BRAND_ID", brandId);
        App.sendBroadcastWithExtras("BROADCAST_KEY_SOCKET_READY_ACTION", b);
    }
}
