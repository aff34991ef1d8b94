/*
 * Unchecked exception carrying the description and return code of a refused id number; both are
 * fixed at construction.
 */
package com.evtario.sportpesa.commonmodule.data.network.exceptions;

/** The South African id number was refused. */
public class InvalidZaIdException extends RuntimeException {

    public final String description;
    public final int returnCode;

    public InvalidZaIdException(String description, int returnCode) {
        // getMessage() returns the same description text.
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
