// Stand-in for Google Play services measurement (one group of its flags, with their defaults).
package measurement;

import flags.ConfigSources;
import flags.ConfigValueSource;

/** A group of measurement flags: each reads the current source and falls back to its default. */
public final class FlagValues {
    /** A long setting; 0 when the source has no value for it. */
    public static final ConfigValueSource flag = withDefault(0L);

    private static ConfigValueSource withDefault(Object defaultValue) {
        return () -> {
            Object value = ConfigSources.current.read();
            return value != null ? value : defaultValue;
        };
    }
}
