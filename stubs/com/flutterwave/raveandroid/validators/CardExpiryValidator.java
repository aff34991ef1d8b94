// Stand-in for CardExpiryValidator of Flutterwave's Rave drop-in (com.flutterwave.raveandroid, served by no registry here).
package com.flutterwave.raveandroid.validators;

/** A card expiry date MM/YY: a real month, not yet past. */
public class CardExpiryValidator {
    public boolean isCardExpiryValid(String expiry) {
        if (expiry == null || !expiry.trim().matches("\\d{1,2}/\\d{2}")) {
            return false;
        }
        String[] parts = expiry.trim().split("/");
        int month = Integer.parseInt(parts[0]);
        int year = 2000 + Integer.parseInt(parts[1]);
        if (month < 1 || month > 12) {
            return false;
        }
        java.util.Calendar now = java.util.Calendar.getInstance();
        int thisYear = now.get(java.util.Calendar.YEAR);
        int thisMonth = now.get(java.util.Calendar.MONTH) + 1;
        return year > thisYear || (year == thisYear && month >= thisMonth);
    }
}
