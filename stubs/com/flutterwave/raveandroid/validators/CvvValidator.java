// Stand-in for CvvValidator of Flutterwave's Rave drop-in (com.flutterwave.raveandroid, served by no registry here).
package com.flutterwave.raveandroid.validators;

/** A card security code: 3 or 4 digits. */
public class CvvValidator {
    public boolean isCvvValid(String cvv) {
        return cvv != null && cvv.trim().matches("\\d{3,4}");
    }
}
