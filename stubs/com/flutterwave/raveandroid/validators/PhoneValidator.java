// Stand-in for PhoneValidator of Flutterwave's Rave drop-in (com.flutterwave.raveandroid, served by no registry here).
package com.flutterwave.raveandroid.validators;

/** A phone number: 7 to 15 digits, with an optional leading +. */
public class PhoneValidator {
    public boolean isPhoneValid(String phone) {
        return phone != null && phone.trim().matches("\\+?\\d{7,15}");
    }
}
