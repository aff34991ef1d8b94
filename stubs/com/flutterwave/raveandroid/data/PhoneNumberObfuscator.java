// Stand-in for PhoneNumberObfuscator of Flutterwave's Rave drop-in (com.flutterwave.raveandroid, served by no registry here).
package com.flutterwave.raveandroid.data;

/** Hides all but the last four digits of a phone number. */
public class PhoneNumberObfuscator {
    public String obfuscatePhoneNumber(String phone) {
        if (phone == null || phone.length() <= 4) {
            return phone;
        }
        StringBuilder masked = new StringBuilder();
        for (int i = 0; i < phone.length() - 4; i++) {
            masked.append('*');
        }
        return masked.append(phone.substring(phone.length() - 4)).toString();
    }
}
