package com.evtario.sportpesa.authmodule.data.params;

/** A casino game launch sent to the push service as JSON: the player and the time it started. */
public class XtremePushGameParamsJS {
    private final String event = "play_casino";
    private final String userId;
    private final String date;

    public XtremePushGameParamsJS(String userId, String date) {
        this.userId = userId;
        this.date = date;
    }

    public String getEvent() { return event; }
    public String getUserId() { return userId; }
    public String getDate() { return date; }
}
