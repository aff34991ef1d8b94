package appcontext;

import android.content.Context;

import infra.InfraManager;

/** Gives the chat screens the application's context. */
public final class FeatureFlags {
    private FeatureFlags() {
    }

    public static Context getAppContext() {
        return InfraManager.instance.appContext;
    }
}
