// Stand-in for AmountValidator of Flutterwave's Rave drop-in (com.flutterwave.raveandroid, served by no registry here).
package com.flutterwave.raveandroid.validators;

/** An amount: a positive number, at least the minimum when one is set. */
public class AmountValidator {
    private final double minimum;

    public AmountValidator() {
        this(0);
    }

    public AmountValidator(double minimum) {
        this.minimum = minimum;
    }

    public boolean isAmountValid(String amount) {
        try {
            double value = Double.parseDouble(amount.trim());
            return value > 0 && value >= minimum;
        } catch (NumberFormatException | NullPointerException e) {
            return false;
        }
    }
}
