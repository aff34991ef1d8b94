// Stand-in for BvnValidator of Flutterwave's Rave drop-in (com.flutterwave.raveandroid, served by no registry here).
package com.flutterwave.raveandroid.validators;

/** A bank verification number: 11 digits. */
public class BvnValidator {
    public boolean isBvnValid(String bvn) {
        return bvn != null && bvn.trim().matches("\\d{11}");
    }
}
