package linkpreview;

/**
 * Receives a link preview: onResult(result, failed) with failed true when the page could not be
 * read (the result is then empty).
 */
public interface UrlResultListener {
    void onResult(UrlParseResult result, boolean failed);

    default void onError() {
    }

    default void onCancel() {
    }
}
