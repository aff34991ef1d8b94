package urls;

/**
 * Told when a file-sharing URL request succeeds or fails.
 */
public interface UrlCallback {
    void onUrlReady(UrlReadyEvent event);

    void onUrlFailed(String reason);
}
