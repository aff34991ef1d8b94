// Stand-in for Firebase Performance (the source configuration flags are read from by default).
package flags;

/**
 * The default flag source: remote configuration, which this build never fetches, so it holds no
 * value and the flags fall back to their defaults.
 */
public final class FlagSources {
    public static final FlagSource source = () -> null;

    private FlagSources() {
    }
}
