package com.evtario.sportpesa.commonmodule.data.network.exceptions;

/** The server did not answer in time. */
public class SocketTimeOutException extends RuntimeException {

    public SocketTimeOutException(Throwable cause) {
        super(cause);
    }
}
