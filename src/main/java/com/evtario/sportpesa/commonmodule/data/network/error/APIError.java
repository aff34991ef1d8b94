package com.evtario.sportpesa.commonmodule.data.network.error;

/**
 * The body of a refused request: the server's return code and description. The server codes the
 * app has its own message for are listed in {@link #MESSAGE_CODES}, in the order of the
 * error_codes array (entry 0 of the array is "no message").
 */
public class APIError {

    /** error_codes[i] is the message of MESSAGE_CODES[i - 1]. */
    public static final int[] MESSAGE_CODES = {
            1001, // wrong username or password
            1002, // account blocked
            1003, // account self-excluded
            1004, // session expired
            1005, // not enough funds
            1006, // phone number already registered
            1007, // wrong verification code
            1008  // amount outside the allowed limits
    };

    public int returnCode;
    public String description;

    public int getReturnCode() {
        return returnCode;
    }

    public String getDescription() {
        return description;
    }

    /** The index of the app's message for a server code in error_codes, or 0 when it has none. */
    public static int getIndexOfErrorMessage(int returnCode) {
        for (int i = 0; i < MESSAGE_CODES.length; i++) {
            if (MESSAGE_CODES[i] == returnCode) {
                return i + 1;
            }
        }
        return 0;
    }
}
