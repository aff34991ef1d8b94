// Stand-in for Firebase Remote Config (ConfigFetchHandler: fetches the configuration).
package configfetch;

/**
 * Fetches the remote configuration; metadata keeps the last fetch's outcome. INTERVALS are the
 * backoff minutes after failed fetches.
 */
public final class FetchHandler {
    public static final int[] INTERVALS = {2, 4, 8, 16, 32, 64, 128, 256};
    public final FetchMetadata metadata;

    public FetchHandler(FetchMetadata metadata) {
        this.metadata = metadata;
    }
}
