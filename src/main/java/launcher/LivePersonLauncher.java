/*
 * Starts messaging unless a started context already exists, in which case it only reopens the live
 * chat. Otherwise it builds two InitTasks: the messaging step is handed to the infrastructure
 * task, and the done hook runs last. That hook registers the brand, publishes the context, records
 * the session, broadcasts success and opens the chat. A RuntimeException thrown during the chain
 * is logged, broadcast as failure and passed to the callback's onError. The class lock keeps two
 * callers from running the check and the setup at the same time.
 */
package launcher;

import android.content.Context;

import app.chat2.AppContext;
import components.ComponentProvider;
import config.InitConfig;
import config.ViewFinder;
import consumers.ResultConsumer;
import evdedex.tasks.ContactItemBinding;
import features.FeatureFlags;
import infra.InfraManager;
import infra.InitTask;
import logging.Logger;
import platform.App;
import session.SessionState;
import setup.InitData;

/**
 * Starts the app's messaging: the messaging infrastructure (consumer, device data), then the
 * messaging core (stores, accounts, connections) for the brand and app of the given parameters.
 * The brand connects when its conversation is shown. The parameters' callback (a ResultConsumer)
 * hears the outcome: once the messaging is up it opens the live chat.
 */
public final class LivePersonLauncher {
    /**
     * Volatile, so a reader on another thread sees the context only with its brand already
     * registered and its initialized flag already set.
     */
    public static volatile AppContext appContext;

    public static synchronized void initialize(Context context, ContactItemBinding params) {
        Context applicationContext = context.getApplicationContext();
        // A null context or one not yet initialized falls through to a fresh start.
        if (appContext != null && appContext.isInitialized()) {
            Logger.instance.debug("LivePersonLauncher", "already initialized");
            if (params.callback instanceof ResultConsumer) {
                ((ResultConsumer) params.callback).openLiveChat();
            }
            return;
        }
        final AppContext messaging = new AppContext();
        messaging.appId = params.appId;
        FeatureFlags done = new FeatureFlags() {
            @Override
            public void initialize() {
                messaging.registerBrand(params.brandId, null);
                messaging.initialized = true;
                // Published only after the brand is registered and the initialized flag is set, so
                // the check above treats it as started.
                appContext = messaging;
                // Without monitoring parameters, no active session is recorded.
                if (params.monitoring != null) {
                    App.instance.activeSession = new SessionState(params.brandId, params.monitoring.appInstallationId);
                }
                App.instance.initialized = true;
                Logger.instance.info("LivePersonLauncher", "messaging initialized for brand " + params.brandId);
                App.sendBroadcast("LP_ON_INIT_SUCCEEDED");
                if (params.callback instanceof ResultConsumer) {
                    ((ResultConsumer) params.callback).openLiveChat();
                }
            }

            @Override
            public ComponentProvider getComponent() {
                return null;
            }
        };
        InitConfig initConfig = new InitConfig(params.appId, ViewFinder.SDK_VERSION, params.brandId);
        // The messaging step is passed to the infrastructure task as its follow-on; done is the
        // messaging step's completion hook.
        FeatureFlags messagingStep = new InitTask(messaging, done, applicationContext, initConfig);
        InitData initData = new InitData(ViewFinder.SDK_VERSION, null);
        // Only a RuntimeException thrown while initialize() is on this call stack is caught here.
        try {
            new InitTask(InfraManager.instance, applicationContext, initData, messagingStep).initialize();
        } catch (RuntimeException e) {
            Logger.instance.error("LivePersonLauncher", "messaging failed to start", e);
            App.sendBroadcast("LP_ON_INIT_FAILED");
            if (params.callback instanceof ResultConsumer) {
                ((ResultConsumer) params.callback).onError(e);
            }
        }
    }
}
