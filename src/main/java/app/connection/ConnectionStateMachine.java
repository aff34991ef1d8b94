/*
 * Drives the connection lifecycle as a state machine that starts disconnected. Its constructor
 * builds the connection tasks through ConnectionComponents and passes itself in, so the tasks'
 * forwarders send their events here. It then creates the connecting, disconnecting and
 * disconnected states and four connected states, which share foreground and background parent
 * states. The static helpers report connection errors to host callbacks, persist whether the full
 * connection flow is needed, count attempts, and pick the first transition from config and network
 * availability.
 */
package app.connection;

import app.chat2.CertificateErrorCode;
import app.chat2.ErrorCode;
import app.events.ConnectEvent;
import ams.core.ConnectionAccess;
import common.AppUtil;
import logging.Logger;
import prefs.Preferences;
import statemachine.StateMachine;
import app.conversation.ActionDispatcher;
import infra.InfraComponent;
import backoff.BackoffPolicy;
import backoff.BackoffPolicyBuilder;

import java.util.List;

public final class ConnectionStateMachine extends StateMachine {

    public String brandId;

    public final ConnectionAccess appConfig;
    public final ConnectionAccess broadcastConfig;

    public final ConnectionAccess clientConfig;
    public List stateList;
    public List activeCommandList;
    public final InfraComponent sessionProvider;

    public ConnectingState connectingState;
    public DisconnectingState disconnectingState;

    public ConnectedState connectedForegroundState;
    public ConnectedState connectedForegroundServiceState;
    public ConnectedState connectedBackgroundState;
    public ConnectedState connectedBackgroundServiceState;
    public DisconnectedState disconnectedState;

    public ConnectionComponents components;
    public final BackoffPolicy backoffPolicy;
    /**
     * Counters start at 0; among the code shown, only incrementAttempt changes attemptCount.
     */
    public int attemptCount;
    public long firstAttemptTime;
    public long lastAttemptTime;

    public ConnectionStateMachine(ConnectionAccess clientConfig,
                                  ConnectionAccess appConfig,
                                  InfraComponent sessionProvider,
                                  String brandId,
                                  ConnectionAccess broadcastConfig) {
        super("ConnectionStateMachine");
        this.clientConfig = clientConfig;
        this.brandId = brandId;

        // Components are built before any state object exists, with this passed in as the
        // StateMachine the forwarders will message.
        components = new ConnectionComponents(this, clientConfig, brandId);
        // Starts from the list holding only the GatewayTask numbered 0.
        stateList = (List) components.wrapperCommandList;

        ForegroundParentState foregroundParentState = new ForegroundParentState(this, "ConnectionStateMachine_ForegroundParentState");
        BackgroundParentState backgroundParentState = new BackgroundParentState(this, "ConnectionStateMachine_BackgroundParentState");
        this.connectingState = new ConnectingState(this, "ConnectionStateMachine_ConnectingState");
        this.disconnectingState = new DisconnectingState(this, "ConnectionStateMachine_DisconnectingState");
        // The last argument sets the four connected states apart: 3 for foreground, 2 for
        // foreground service, 1 for background and 0 for background service. Each foreground or
        // background pair shares one parent state.
        this.connectedForegroundState = new ConnectedState(this, foregroundParentState, "ConnectedForegroundState", "ConnectionStateMachine_ConnectedForegroundState", 3);
        this.connectedForegroundServiceState = new ConnectedState(this, foregroundParentState,
                "ConnectedForegroundServiceState",
                "ConnectionStateMachine_ConnectedForegroundServiceState", 2);
        this.connectedBackgroundState = new ConnectedState(this, backgroundParentState, "ConnectedBackgroundState", "ConnectionStateMachine_ConnectedBackgroundState", 1);
        this.connectedBackgroundServiceState = new ConnectedState(this, backgroundParentState, "ConnectedBackgroundServiceState", "ConnectionStateMachine_ConnectedBackgroundServiceState", 0);
        this.disconnectedState = new DisconnectedState(this, "ConnectionStateMachine_DisconnectedState");

        // Set only after every state exists, so the initial state refers to a built object.
        initialState = disconnectedState;
        this.appConfig = appConfig;
        this.sessionProvider = sessionProvider;
        this.broadcastConfig = broadcastConfig;
        // Starts at 40000 ms with multiplier 2.0 and a 300000 ms cap. Doubling gives 40000, 80000
        // and 160000, and then 320000, which is above the cap.
        BackoffPolicyBuilder backoffBuilder = new BackoffPolicyBuilder();
        backoffBuilder.initialAttempt = 1;
        backoffBuilder.maxDelayMs = 300000;
        backoffBuilder.initialDelayMs = 40000;
        backoffBuilder.multiplier = 2.0;
        this.backoffPolicy = new BackoffPolicy(backoffBuilder);
    }

    public static void broadcastConnectingError(ConnectionStateMachine stateMachine,
                                                ErrorCode errorCode,
                                                CertificateErrorCode certificateErrorCode,
                                                String message) {
        // Does nothing, not even the broadcast, when no broadcast config was given; otherwise both
        // callbacks get the same message before the broadcast is sent.
        ConnectionAccess sdk = stateMachine.broadcastConfig;
        if (sdk != null) {
            sdk.connection.settings.callbacks.onConnectionError(errorCode, message);
            sdk.connection.settings.callbacks.onCertificateError(certificateErrorCode, message);
            AppUtil.sendBroadcast("BROADCAST_CONNECTING_TO_SERVER_ERROR");
        }
    }

    public static void setFullConnectionFlowRequired(ConnectionStateMachine stateMachine,
                                                     String brandId,
                                                     boolean isFullConnectionFlowRequired) {
        ConnectionParams connectionParamsCache =
                stateMachine.clientConfig.getSyncConfig().getConnectionParamsCache(brandId);
        if (connectionParamsCache != null) {
            connectionParamsCache.fullConnectionFlowRequired = isFullConnectionFlowRequired;
            // The preference is stored under the cache's own brandId field, not the brandId
            // argument used for the lookup.
            Preferences.getInstance().putBoolean("full_connection_flow_required_key",
                    connectionParamsCache.brandId, isFullConnectionFlowRequired);
        } else {
            // With no cached params nothing is set or stored, and the case is only logged.
            Logger.instance.error("ConnectionStateMachine", "Failed to get connection params cache - "
                    + "brandId = " + brandId + " - isFullConnectionFlowRequired = " +
                    isFullConnectionFlowRequired);
        }
    }

    public static int incrementAttempt(ConnectionStateMachine stateMachine) {
        // Returns the count from before the increment: with attemptCount 0 it returns 0 and leaves
        // 1.
        int i = stateMachine.attemptCount;
        stateMachine.attemptCount = i + 1;
        return i;
    }

    public static void routeToInitialState(ConnectionStateMachine stateMachine) {
        boolean hasApiClient = stateMachine.appConfig != null;
        // Short-circuit evaluation calls isNetworkAvailable only when appConfig is set, so the
        // check below comes down to whether both config and network are present.
        boolean hasNetwork = hasApiClient && ActionDispatcher.isNetworkAvailable();

        if (!hasApiClient || !hasNetwork) {
            stateMachine.transitionTo(stateMachine.disconnectedState);
        } else {
            // With config and network present, the machine moves to disconnectingState with a new
            // ConnectEvent rather than going straight to connectingState.
            stateMachine.transitionWithMessage(stateMachine.disconnectingState, new ConnectEvent());
        }
    }
}
