// Stand-in for AccountNoValidator of Flutterwave's Rave drop-in (com.flutterwave.raveandroid, served by no registry here).
package com.flutterwave.raveandroid.validators;

/** A bank account number: 10 digits. */
public class AccountNoValidator {
    public boolean isAccountNoValid(String accountNo) {
        return accountNo != null && accountNo.trim().matches("\\d{10}");
    }
}
