// Stand-in for the measurement service's config flags (Firebase Analytics, served by no registry here).
package a5;

/** A named flag with the value it has when no remote config overrides it. */
public final class ConfigFlags {
    public static final ConfigFlags PENDING_FLAG = new ConfigFlags("measurement.clear_pending_state", true);

    public final String name;
    public final boolean defaultValue;

    public ConfigFlags(String name, boolean defaultValue) {
        this.name = name;
        this.defaultValue = defaultValue;
    }
}
