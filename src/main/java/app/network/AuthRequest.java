package app.network;

/**
 * An HTTP POST request (a body is sent).
 */
public final class AuthRequest extends HttpRequest {
    public AuthRequest(String url) {
        super(url, "POST");
    }
}
