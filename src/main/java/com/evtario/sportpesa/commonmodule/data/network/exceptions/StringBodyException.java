package com.evtario.sportpesa.commonmodule.data.network.exceptions;

import retrofit2.HttpException;

/**
 * An HTTP error whose body was already read: it carries the body text so that later handlers can
 * still parse it.
 */
public class StringBodyException extends RuntimeException {

    public final HttpException httpException;
    public final String body;

    public StringBodyException(HttpException httpException, String body) {
        super(httpException);
        this.httpException = httpException;
        this.body = body;
    }

    public int code() {
        return httpException.code();
    }

    public String getBody() {
        return body;
    }
}
