package format;

import java.math.BigDecimal;

/**
 * The amounts of the chips transfer dialogs: shown as format.Logger formats them, and read back
 * from a field or a label ("KES 1,234.50" reads as 1234.50).
 */
public final class AmountFormatter {
    private AmountFormatter() {
    }

    /** Grouped, two decimals: 1234.5 -> "1,234.50". */
    public static String format(BigDecimal amount) {
        return Logger.formatAmount(amount);
    }

    /** Two decimals, no grouping: 1234.5 -> "1234.50". */
    public static String formatDecimal(BigDecimal amount) {
        return Logger.formatDecimal(amount);
    }

    /**
     * The amount in the text, after a leading currency code and without the grouping commas.
     *
     * @throws NumberFormatException when the rest is not a number (or the text is null)
     */
    public static BigDecimal parse(String text) {
        if (text == null) throw new NumberFormatException("null");
        String number = text.trim().replaceFirst("^[A-Za-z]+\\s+", "").replace(",", "");
        return new BigDecimal(number);
    }
}
