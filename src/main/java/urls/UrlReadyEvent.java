package urls;

/**
 * A file-sharing URL the server generated, with the request's payload.
 */
public final class UrlReadyEvent {
    public final String url;
    public final String relativePath;
    public final Object payload;

    public UrlReadyEvent(String url, String relativePath, Object payload) {
        this.url = url;
        this.relativePath = relativePath;
        this.payload = payload;
    }
}
