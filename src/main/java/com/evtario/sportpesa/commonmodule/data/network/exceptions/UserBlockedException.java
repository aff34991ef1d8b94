/*
 * Unchecked exception carrying the description and return code given for a blocked account; both
 * fields are final and also have getters.
 */
package com.evtario.sportpesa.commonmodule.data.network.exceptions;

/** The account is blocked. */
public class UserBlockedException extends RuntimeException {

    public final String description;
    public final int returnCode;

    public UserBlockedException(String description, int returnCode) {
        // Sets getMessage() to the description.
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
