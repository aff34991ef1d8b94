// Stand-in for EmailValidator of Flutterwave's Rave drop-in (com.flutterwave.raveandroid, served by no registry here).
package com.flutterwave.raveandroid.validators;

/** An email address: name, @ and a dotted domain. */
public class EmailValidator {
    public boolean isEmailValid(String email) {
        return email != null && email.trim().matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+");
    }
}
