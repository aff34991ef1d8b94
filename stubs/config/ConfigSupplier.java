// Stand-in for Firebase Performance (the supplier of its configuration, ConfigResolver.getInstance).
package config;

import flags.ValueSupplier;

/** Gives the one ConfigFlags of the process. */
public final class ConfigSupplier {
    private static final ConfigFlags FLAGS = new ConfigFlags();
    public static final ValueSupplier instance = () -> FLAGS;

    private ConfigSupplier() {
    }
}
