// Stand-in for EmailObfuscator of Flutterwave's Rave drop-in (com.flutterwave.raveandroid, served by no registry here).
package com.flutterwave.raveandroid.data;

/** Hides most of an email address's name part. */
public class EmailObfuscator {
    public String obfuscateEmail(String email) {
        if (email == null || email.indexOf('@') < 1) {
            return email;
        }
        int at = email.indexOf('@');
        return email.charAt(0) + "****" + email.substring(at);
    }
}
