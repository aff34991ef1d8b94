// Stand-in for DateOfBirthValidator of Flutterwave's Rave drop-in (com.flutterwave.raveandroid, served by no registry here).
package com.flutterwave.raveandroid.validators;

/** A date of birth dd/MM/yyyy that is a real past date. */
public class DateOfBirthValidator {
    public boolean isDateValid(String date) {
        if (date == null) {
            return false;
        }
        java.text.SimpleDateFormat format = new java.text.SimpleDateFormat("dd/MM/yyyy", java.util.Locale.US);
        format.setLenient(false);
        try {
            return format.parse(date.trim()).before(new java.util.Date());
        } catch (java.text.ParseException e) {
            return false;
        }
    }
}
