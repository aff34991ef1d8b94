// Stand-in for NetworkValidator of Flutterwave's Rave drop-in (com.flutterwave.raveandroid, served by no registry here).
package com.flutterwave.raveandroid.validators;

/** A mobile money network: one must be chosen. */
public class NetworkValidator {
    public boolean isNetworkValid(String network) {
        return network != null && !network.trim().isEmpty();
    }
}
