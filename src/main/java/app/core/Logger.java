package app.core;

import app.di3.DependencyGraph;

/**
 * Where the funds presenters find their dependency graph: set once at start by app.di.AppGraph
 * (one DependencyGraph under the three names).
 */
public final class Logger {
    public static DependencyGraph component;
    public static DependencyGraph graph;
    public static DependencyGraph instance;

    private Logger() {
    }

    public static void set(DependencyGraph g) {
        component = g;
        graph = g;
        instance = g;
    }
}
