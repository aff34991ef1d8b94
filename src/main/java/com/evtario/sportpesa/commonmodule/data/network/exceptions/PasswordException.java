package com.evtario.sportpesa.commonmodule.data.network.exceptions;

/** A password was refused; the server's description is the message, shown under a title. */
public class PasswordException extends RuntimeException {

    public final String errorTitle;
    public final String description;
    public final int returnCode;

    public PasswordException(String errorTitle, String description, int returnCode) {
        super(description);
        this.errorTitle = errorTitle;
        this.description = description;
        this.returnCode = returnCode;
    }

    public String getErrorTitle() {
        return errorTitle;
    }

    public String getErrorMessage() {
        return description;
    }
}
