/*
 * Static helpers that turn null numbers, lists and strings into zero, false or empty defaults, and
 * test strings for content.
 */
package app.ui3;

import java.math.BigDecimal;
import java.util.List;

/**
 * Null-safe helpers for basic data types
 */
public abstract class ValueUtils {
    public static final int ZERO = 0;
    private static final BigDecimal BIG_DECIMAL_ZERO = new BigDecimal(ZERO);

    public static BigDecimal nonNullDecimal(BigDecimal val) {
        // Builds a new zero on each call rather than reusing BIG_DECIMAL_ZERO.
        return (val != null) ? val : new BigDecimal(ZERO);
    }

    public static boolean isTrue(Boolean bool) {
        return (bool != null) ? bool : false;
    }

    public static double doubleOrZero(Double d) {
        return (d != null) ? d : 0;
    }

    public static int intOrZero(Integer i) {
        return (i != null) ? i : 0;
    }

    public static long longOrZero(Long l) {
        return (l != null) ? l : 0;
    }

    public static boolean isNotEmpty(List list) {
        return (list != null && !list.isEmpty());
    }

    /** Text that is neither null nor "". */
    public static boolean isNotEmpty(String str) {
        return (str != null && !str.isEmpty());
    }

    public static boolean isNumeric(String str)
    {
        try
        {
            // Accepts anything Double.parseDouble does, such as " 1e3 ", NaN or Infinity. Null
            // throws NullPointerException, which this catch does not handle.
            Double.parseDouble(str);
        } catch(NumberFormatException e)
        {
            return false;
        }
        return true;
    }

    public static boolean isNotBlank(String str) {
        return (str != null && str.trim().length() > 0);
    }

    public static int lengthOrZero(String str) {
        return (str != null) ? str.length() : 0;
    }

    public static String orEmpty(String str) {
        // Blank input collapses to "", so "   " gives "" while " a " is returned unchanged.
        return (!isNotBlank(str))? "" : str;
    }
}
