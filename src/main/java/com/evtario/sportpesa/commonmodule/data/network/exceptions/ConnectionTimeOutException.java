package com.evtario.sportpesa.commonmodule.data.network.exceptions;

/** The server could not be reached. */
public class ConnectionTimeOutException extends RuntimeException {

    public ConnectionTimeOutException(Throwable cause) {
        super(cause);
    }
}
