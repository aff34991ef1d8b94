/*
 * Unchecked exception holding the description and return code given when play is refused for
 * self-exclusion; neither can change after construction.
 */
package com.evtario.sportpesa.commonmodule.data.network.exceptions;

/** The account is self-excluded from play. */
public class SelfExclusionException extends RuntimeException {

    public final String description;
    public final int returnCode;

    public SelfExclusionException(String description, int returnCode) {
        // The description doubles as the exception message.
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
