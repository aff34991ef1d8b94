package com.evtario.sportpesa.authmodule.data.models;

/**
 * Answer of the first password-reset step: the code was sent, and it expires after this many
 * seconds.
 */
public class ResetCodeExpiration {
    private int expirationTime;

    public int getExpirationTime() { return expirationTime; }
}
