package app;

import app.di.DependencyProviders;

/**
 * Where presenters find the app's dependency graph: set once at start by app.di.AppGraph (the
 * same DependencyProviders object under both names).
 */
public final class App {
    public static DependencyProviders component;
    public static DependencyProviders dependencies;

    private App() {
    }
}
