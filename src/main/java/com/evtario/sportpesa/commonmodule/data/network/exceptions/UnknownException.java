package com.evtario.sportpesa.commonmodule.data.network.exceptions;

/** A request failed for a reason the app does not know. */
public class UnknownException extends RuntimeException {

    public UnknownException(Throwable cause) {
        super(cause);
    }
}
