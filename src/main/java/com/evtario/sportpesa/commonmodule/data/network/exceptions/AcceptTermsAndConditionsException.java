/*
 * Unchecked exception that carries a refusal's description and return code, readable through the
 * public final fields or their getters.
 */
package com.evtario.sportpesa.commonmodule.data.network.exceptions;

/** The user must accept the new terms and conditions first. */
public class AcceptTermsAndConditionsException extends RuntimeException {

    public final String description;
    public final int returnCode;

    public AcceptTermsAndConditionsException(String description, int returnCode) {
        // The description also becomes getMessage(), so plain logging shows it.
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
