package com.evtario.sportpesa.gamesmodule.data.params;

/** The payload of a message from the casino lobby page, such as the game link to open after login. */
public class PayloadParam {

    public String payload;

    public String getPayload() {
        return payload;
    }
}
