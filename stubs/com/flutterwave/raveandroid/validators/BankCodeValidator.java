// Stand-in for BankCodeValidator of Flutterwave's Rave drop-in (com.flutterwave.raveandroid, served by no registry here).
package com.flutterwave.raveandroid.validators;

/** A bank code: a chosen bank's digits. */
public class BankCodeValidator {
    public boolean isBankCodeValid(String bankCode) {
        return bankCode != null && bankCode.trim().matches("\\d{3,6}");
    }
}
