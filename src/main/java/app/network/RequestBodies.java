package app.network;

import app.body.Payload2;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Helpers for creating HTTP request bodies.
 */
public abstract class RequestBodies {

	/**
	 * Creates {@link RequestBody} from the given {@link HttpRequest}.
	 */
	public static RequestBody createRequestBody(final HttpRequest httpRequest) {
		// A null payload falls through to an empty body with no media type, so callers always get
		// a body.
		final Payload2 p = httpRequest.getBody();
		if (p != null) {
			final MediaType mediaType = MediaType.parse(p.getContentType());
			return p.isEmpty() ? RequestBody.create(mediaType, (String) p.get()) : RequestBody.create(mediaType, (byte[]) p.get());
		}
		return RequestBody.create(null, new byte[0]);
	}

}
