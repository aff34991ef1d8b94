// Stand-in for RaveConstants of Flutterwave's Rave drop-in (com.flutterwave.raveandroid, served by no registry here).
package com.flutterwave.raveandroid.rave_java_commons;

/** Messages and markers shared by the drop-in's screens and handlers. */
public final class RaveConstants {
    public static final String noResponse = "No response data was returned";
    public static final String tokenNotFound = "token not found";
    public static final String expired = "expired";
    public static final String tokenExpired = "Token expired";
    public static final String no_authurl_was_returnedmsg = "No authUrl was returned";
    /** The page a 3-D Secure check returns to; the web view closes on it. */
    public static final String RAVE_3DS_CALLBACK = "/rave/3ds/receivepayment";

    private RaveConstants() {
    }
}
