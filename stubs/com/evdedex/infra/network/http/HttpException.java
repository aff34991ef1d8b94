// Stand-in for the chat vendor SDK's HTTP error (the status code in j, the response body in k).
package com.evdedex.infra.network.http;

/**
 * An HTTP response with an error status: the status code (j) and the body (k).
 */
public class HttpException extends Exception {
    public final int j;
    public final String k;

    public HttpException(int statusCode, String body) {
        super(statusCode + ": " + body);
        this.j = statusCode;
        this.k = body;
    }
}
