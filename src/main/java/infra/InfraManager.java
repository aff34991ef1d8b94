/*
 * Holds the process-wide services of the infra layer in a single enum instance. The constructor
 * creates a main-looper Handler and a StateMachine with its own handler. Most getters create their
 * service on first call and return the same object afterwards. InitTask's mode 0 fills the
 * remaining fields directly, creating configManager and deviceInfo only if a getter has not
 * already done so. setContext should run before getPushManager, because the PushManager is built
 * with whatever appContext holds at its first call.
 */
package infra;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.media.session.j_2;

import app.conversation.ActionDispatcher;
import encryption.DeviceInfo;
import logging.Logger;
import fenratec.FenratecManager;
import app.monitoring.EventManagerService;
import payload.JsonPayload;
import app.push.PushManager;
import statemachine.StateMachine;
import app.machine.visitor.EventVisitor;
import storage.ConsumerManager;

public enum InfraManager {
    /**
     * The only constant, reached as InfraManager.instance from InitTask and elsewhere.
     */
    instance;

    public ActionDispatcher settings;
    public Context appContext;
    public DeviceInfo deviceInfo;
    public EventManagerService contentManager;
    public StateMachine stateMachine;
    public FenratecManager configManager;
    public PushManager pushManager;
    public ConsumerManager consumerManager;
    /**
     * Set by InitTask either from its InitData or from the SDK_VERSION preference saved by an
     * earlier run.
     */
    public String sdkVersion;
    public JsonPayload connectionConfig;
    public Handler handler;

    /**
     * The JVM runs this once, when the enum class first loads, so the Handler and StateMachine
     * exist before any getter or post is called.
     */
    private InfraManager() {
        this.stateMachine = null;
        this.handler = new Handler(Looper.getMainLooper());
        if (this.stateMachine == null) {
            this.stateMachine = new StateMachine();
            StateMachine stateMachine = this.stateMachine;
            // Gives the state machine its own handler, named "InfraStateMachine" and bound to this
            // StateMachine.
            stateMachine.handler = new j_2("InfraStateMachine", stateMachine);
        }
    }

    /** The encryption of the chat's stored messages. */
    public final encryption.DbEncryptionService getEncryptionService() {
        return encryption.DbEncryptionService.instance;
    }

    /**
     * Created lazily with the current appContext. A later setContext does not change a PushManager
     * that already exists.
     */
    public final PushManager getPushManager() {
        PushManager pushManager;
        if (this.pushManager == null) {
            this.pushManager = new PushManager(this.appContext);
        }
        pushManager = this.pushManager;
        return pushManager;
    }

    /**
     * Lazily created. InitTask reuses this instance if it exists, so the getter and initialization
     * share one DeviceInfo.
     */
    public final DeviceInfo getDeviceInfo() {
        DeviceInfo deviceInfo;
        if (this.deviceInfo == null) {
            this.deviceInfo = new DeviceInfo();
        }
        deviceInfo = this.deviceInfo;
        return deviceInfo;
    }

    public final EventManagerService getContentManager() {
        EventManagerService eventManagerService;
        if (this.contentManager == null) {
            this.contentManager = new EventManagerService();
        }
        eventManagerService = this.contentManager;
        return eventManagerService;
    }

    /** The chat's usage analytics (analytics.Analytics.tracker); the site settings turn it off. */
    public final tracking.AnalyticsTracker getAnalytics() {
        return analytics.Analytics.tracker;
    }

    /**
     * Same lazy pattern as getDeviceInfo. InitTask also creates the FenratecManager only when this
     * field is still null.
     */
    public final FenratecManager getConfigManager() {
        FenratecManager fenratecManager;
        if (this.configManager == null) {
            this.configManager = new FenratecManager();
        }
        fenratecManager = this.configManager;
        return fenratecManager;
    }

    /**
     * True only when the state machine exists, has a current state, and that state equals its
     * connectedState. Any missing piece gives false.
     */
    public final boolean isConnected() {
        StateMachine stateMachine = this.stateMachine;
        if (stateMachine != null) {
            EventVisitor currentState = stateMachine.currentState;
            if (currentState != null && currentState.equals(stateMachine.connectedState)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Queues the runnable on the main looper. If the handler is null, the runnable is silently
     * dropped.
     */
    public final void post(Runnable runnable) {
        Handler handler = this.handler;
        if (handler != null) {
            handler.post(runnable);
        }
    }

    /** The name the chat's dispatcher posts by: the same as post. */
    public final void postOnMainThread(Runnable runnable) {
        post(runnable);
    }

    /**
     * Keeps the application context rather than the one passed in, so an Activity is not held. A
     * null context only logs a warning and leaves the previous value in place.
     */
    public final void setContext(Context context) {
        if (context != null) {
            this.appContext = context.getApplicationContext();
            return;
        }
        Logger.instance.warn("Infra", 80, "setContext: The context cannot be null!");
    }
}
