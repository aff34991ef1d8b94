package com.evtario.sportpesa.authmodule.data.params;

/**
 * The user's settings sent to the push service as JSON when the main screen opens: the product,
 * the phone (also the push user id) and the region.
 */
public class XtremePushLangParamsJS {
    private final String event = "user_settings";
    private final String product;
    private final String userId;
    private final String phone;
    private final String region;

    public XtremePushLangParamsJS(String product, String userId, String phone, String region) {
        this.product = product;
        this.userId = userId;
        this.phone = phone;
        this.region = region;
    }

    public String getEvent() { return event; }
    public String getProduct() { return product; }
    public String getUserId() { return userId; }
    public String getPhone() { return phone; }
    public String getRegion() { return region; }
}
