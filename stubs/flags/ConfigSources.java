// Stand-in for Google Play services measurement (the current source of its configuration flags).
package flags;

/**
 * The source measurement flags are read from: the server's configuration, which this build never
 * fetches, so it holds no value and each flag falls back to its default.
 */
public final class ConfigSources {
    public static final ConfigValueSource current = () -> null;

    private ConfigSources() {
    }
}
