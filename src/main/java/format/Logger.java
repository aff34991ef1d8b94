package format;

import android.content.Context;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * Formats money amounts for display: thousands grouped with commas and a point before the
 * decimals (1,234.50), independent of the device locale. The few message helpers its callers
 * reach through the same name are those of logging.Logger.
 */
public final class Logger {
    public static final Logger INSTANCE = new Logger();

    private static final DecimalFormatSymbols SYMBOLS = DecimalFormatSymbols.getInstance(Locale.US);

    private Logger() {
    }

    private static String pattern(String pattern, BigDecimal value) {
        DecimalFormat format = new DecimalFormat(pattern, SYMBOLS);
        format.setRoundingMode(RoundingMode.HALF_UP);
        return format.format(value == null ? BigDecimal.ZERO : value);
    }

    /** 1234.5 -> "1,234.50". */
    public static String formatAmount(BigDecimal amount) { return pattern("#,##0.00", amount); }
    public static String formatAmount(double amount) { return formatAmount(BigDecimal.valueOf(amount)); }

    /** A balance, as formatAmount. */
    public static String formatBalance(BigDecimal amount) { return formatAmount(amount); }
    public static String formatBalance(double amount) { return formatAmount(amount); }

    /** Two decimals, no grouping: 1234.5 -> "1234.50". */
    public static String formatDecimal(BigDecimal amount) { return pattern("0.00", amount); }
    public static String formatDecimal(double amount) { return formatDecimal(BigDecimal.valueOf(amount)); }

    /** A fee: grouped, with the decimals only when there are any (2 -> "2", 2.5 -> "2.50"). */
    public static String formatFee(double fee) {
        BigDecimal value = BigDecimal.valueOf(fee);
        return value.stripTrailingZeros().scale() <= 0 ? pattern("#,##0", value) : pattern("#,##0.00", value);
    }

    /** Grouped, up to two decimals: 1234.5 -> "1,234.5". */
    public static String formatNumber(double number) { return pattern("#,##0.##", BigDecimal.valueOf(number)); }
    public static String formatNumber(BigDecimal number) { return pattern("#,##0.##", number); }

    public static String formatWithDecimals(double amount) { return formatAmount(amount); }
    public static String formatWithDecimals(BigDecimal amount) { return formatAmount(amount); }

    /** Grouped, no decimals: 1234.5 -> "1,235". */
    public static String formatWhole(double amount) { return pattern("#,##0", BigDecimal.valueOf(amount)); }
    public static String formatWhole(BigDecimal amount) { return pattern("#,##0", amount); }

    public static String getCountryCode() { return logging.Logger.getCountryCode(); }

    public static void showToast(Context context, String text) { logging.Logger.showToast(context, text); }
    public static void showMessage(Context context, String text) { logging.Logger.showMessage(context, text); }
    public static void showMessage(Context context, int stringRes) { logging.Logger.showMessage(context, stringRes); }
}
