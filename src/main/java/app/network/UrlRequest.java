package app.network;

/**
 * An HTTP GET request.
 */
public final class UrlRequest extends HttpRequest {
    public UrlRequest(String url) {
        super(url, "GET");
    }
}
