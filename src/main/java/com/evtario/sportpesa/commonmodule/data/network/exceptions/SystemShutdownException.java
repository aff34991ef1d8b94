/*
 * Unchecked exception for a service shutdown, carrying the description and return code it was
 * built with, exposed as final fields and getters.
 */
package com.evtario.sportpesa.commonmodule.data.network.exceptions;

/** The service is shut down for now (HTTP 503). */
public class SystemShutdownException extends RuntimeException {

    public final String description;
    public final int returnCode;

    public SystemShutdownException(String description, int returnCode) {
        // This is also the getMessage() text.
        super(description);
        this.description = description;
        this.returnCode = returnCode;
    }

    public String getDescription() {
        return description;
    }

    public int getReturnCode() {
        return returnCode;
    }
}
