package com.evtario.sportpesa.commonmodule.data.models.auth;

import org.parceler.Parcel;

/** Per-user settings sent with the login answer, such as the free jackpot offer. */
@Parcel
public class UserSettings {

    public String freeJackpot;

    public String getFreeJackpot() {
        return freeJackpot;
    }
}
