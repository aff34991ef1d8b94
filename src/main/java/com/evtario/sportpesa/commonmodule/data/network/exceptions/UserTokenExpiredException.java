package com.evtario.sportpesa.commonmodule.data.network.exceptions;

/** The session token is no longer valid: the user must sign in again. */
public class UserTokenExpiredException extends RuntimeException {

    public final String description;
    public final int returnCode;

    public UserTokenExpiredException(String description, int returnCode) {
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
