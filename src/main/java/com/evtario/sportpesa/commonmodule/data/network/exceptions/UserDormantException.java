/*
 * Unchecked exception carrying the description and return code given for a dormant account, fixed
 * at construction and read through fields or getters.
 */
package com.evtario.sportpesa.commonmodule.data.network.exceptions;

/** The account is dormant. */
public class UserDormantException extends RuntimeException {

    public final String description;
    public final int returnCode;

    public UserDormantException(String description, int returnCode) {
        // getMessage() yields the description.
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
