package core;

import app.di.AppComponent;

/** Where the login presenters find the app's component: set once at start by app.di.AppGraph. */
public final class ViewFinder {
    public static AppComponent component;

    private ViewFinder() {
    }
}
