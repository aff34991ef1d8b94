package com.evtario.sportpesa.commonmodule.data.network.exceptions;

/**
 * A request the server refused: its return code, its description and the index of the app's own
 * message for the code in the error_codes array (0 when the app has none). The subclasses are the
 * refusals the screens handle in their own way.
 */
public class APIException extends RuntimeException {

    public final int messageIndex;
    public final String description;
    public final int returnCode;

    public APIException(int messageIndex, String description, int returnCode) {
        super(description);
        this.messageIndex = messageIndex;
        this.description = description;
        this.returnCode = returnCode;
    }

    public int getMessageIndex() {
        return messageIndex;
    }

    public String getDescription() {
        return description;
    }

    public int getReturnCode() {
        return returnCode;
    }
}
