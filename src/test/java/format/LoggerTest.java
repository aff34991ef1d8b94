/*
 * Checks that the Logger formatters write money with grouping commas and a dot for decimals even
 * while the JVM's default locale is German, and that AmountFormatter.parse reads the number out of
 * a label with a currency prefix or spaces around it but throws NumberFormatException on text with
 * no digits or on null.
 */
package format;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

import java.math.BigDecimal;
import java.util.Locale;

/** Money as the screens show it, whatever the device's locale, and read back from a label. */
public class LoggerTest {

    @Test
    public void amountsShowAndReadBack() {
        Locale locale = Locale.getDefault();
        try {
            // The German locale swaps the grouping and decimal signs, so a formatter that followed
            // the default locale would print "1.234,50" and fail every check below.
            Locale.setDefault(Locale.GERMANY);
            assertEquals("1,234.50", Logger.formatAmount(new BigDecimal("1234.5")));
            assertEquals("0.00", Logger.formatAmount((BigDecimal) null));
            // The expected 1,234.57 pins that this double, which is not exact in binary, comes out
            // rounded up at the third decimal.
            assertEquals("1,234.57", Logger.formatAmount(1234.565));
            assertEquals("1234.50", Logger.formatDecimal(1234.5));
            assertEquals("2", Logger.formatFee(2));
            assertEquals("2.50", Logger.formatFee(2.5));
            assertEquals("1,235", Logger.formatWhole(1234.5));
            assertEquals("1,234.5", Logger.formatNumber(1234.5));
        } finally {
            // Restored in finally so that a failed assertion above does not leave later tests
            // running in German.
            Locale.setDefault(locale);
        }
        assertEquals(new BigDecimal("1234.50"), AmountFormatter.parse("GBP 1,234.50"));
        assertEquals(new BigDecimal("40"), AmountFormatter.parse(" 40 "));
        assertThrows(NumberFormatException.class, () -> AmountFormatter.parse("GBP"));
        assertThrows(NumberFormatException.class, () -> AmountFormatter.parse(null));
    }
}
