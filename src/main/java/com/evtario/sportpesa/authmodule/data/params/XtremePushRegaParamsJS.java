package com.evtario.sportpesa.authmodule.data.params;

/**
 * Registration event sent to the push service as JSON once an account is created or verified.
 */
public class XtremePushRegaParamsJS {
    private final String event = "registration";
    private final String userId;
    private final String name;

    public XtremePushRegaParamsJS(String userId) {
        this(userId, null);
    }

    public XtremePushRegaParamsJS(String userId, String name) {
        this.userId = userId;
        this.name = name;
    }

    public String getEvent() { return event; }
    public String getUserId() { return userId; }
    public String getName() { return name; }
}
