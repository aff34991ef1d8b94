package app.core;

import app.di.AppComponent;

/** Where the bet-history presenter finds the app's component: set once at start by app.di.AppGraph. */
public final class FeatureFlags {
    public static AppComponent component;

    private FeatureFlags() {
    }
}
