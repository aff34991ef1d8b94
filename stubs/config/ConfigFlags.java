// Stand-in for Firebase Performance (ConfigResolver's flags: its settings with their defaults).
package config;

import flags.FlagSource;
import flags.FlagSources;

/**
 * The performance monitor's settings: each flag reads the flag source and falls back to its
 * default. valueFlag is the longest session, in minutes (240 by default).
 */
public final class ConfigFlags {
    public static final FlagSource valueFlag = withDefault(FlagSources.source, 240L);

    private static FlagSource withDefault(FlagSource source, Object defaultValue) {
        return () -> {
            Object value = source.read();
            return value != null ? value : defaultValue;
        };
    }
}
