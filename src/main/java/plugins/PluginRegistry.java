package plugins;

import java.util.HashMap;

/**
 * The last part of the presenter registry merged by app.bootstrap.ServiceRegistry (entries here
 * win over the earlier parts): view-state providers by presenter class, presenter field lists by
 * screen class and strategy instances by class, for screens registered by no other part.
 */
public final class PluginRegistry {
    public static final HashMap presenterProviders = new HashMap<>();
    public static final HashMap viewBinders = new HashMap<>();
    public static final HashMap instances = new HashMap<>();

    private PluginRegistry() {
    }
}
