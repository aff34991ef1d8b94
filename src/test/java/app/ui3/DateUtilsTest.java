/*
 * Tests DateUtils' time parsing, formatting, age check and birth-date handling with fixed example
 * values.
 */
package app.ui3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.joda.time.DateTimeZone;
import org.junit.Test;

import java.util.Calendar;
import java.util.TimeZone;

/** The date rules the history rows, the age check and the birth-date fields rest on. */
public class DateUtilsTest {

    @Test
    public void serverTimesShowInTheDeviceZone() {
        // Both the java.util and Joda default zones are saved and replaced, so the formatter sees
        // one zone whichever library it uses.
        TimeZone zone = TimeZone.getDefault();
        DateTimeZone jodaZone = DateTimeZone.getDefault();
        try {
            TimeZone.setDefault(TimeZone.getTimeZone("Africa/Nairobi"));
            DateTimeZone.setDefault(DateTimeZone.forID("Africa/Nairobi"));
            // A history row's "Z" time is UTC: 08:00Z shows as 11:00 in Nairobi.
            assertEquals("10/05/24 – 11:00", DateUtils.formatParsedDateTime("2024-05-10T08:00:00Z", DateUtils.isoUtcFormatter));
            // Unparseable text formats to an empty string instead of throwing.
            assertEquals("", DateUtils.formatParsedDateTime("yesterday", DateUtils.isoUtcFormatter));
            assertNull(DateUtils.parseDateOrNull(" ", DateUtils.isoUtcFormatter));
            // A day/month/year string does not match the ISO formatter, so it yields null like
            // blank input.
            assertNull(DateUtils.parseDateOrNull("10/05/2024", DateUtils.isoUtcFormatter));
        } finally {
            TimeZone.setDefault(zone);
            DateTimeZone.setDefault(jodaZone);
        }
        // Timestamps under 13 digits are seconds.
        assertEquals(DateUtils.toDateTime(1700000000000L).getMillis(), DateUtils.toDateTime(1700000000L).getMillis());
        // Single digits gain a leading zero; two digits pass through unchanged.
        assertEquals("07", DateUtils.padTwoDigits(7));
        assertEquals("12", DateUtils.padTwoDigits(12));
    }

    @Test
    public void birthDatesAndAge() {
        Calendar date = Calendar.getInstance();
        date.add(Calendar.YEAR, -18);
        // Exactly 18 years before now counts as 18.
        assertTrue("18 today", DateUtils.isAtLeastAge(date.getTime(), 18));
        date.add(Calendar.DAY_OF_MONTH, 1);
        assertFalse("18 tomorrow", DateUtils.isAtLeastAge(date.getTime(), 18));
        // A missing birth date never passes the age check.
        assertFalse(DateUtils.isAtLeastAge(null, 18));

        // The birth-date field: dd/MM/yyyy, read leniently (31/02 rolls over into March).
        assertEquals("1990-05-17", DateUtils.postDateFormatter.format(DateUtils.parseBirthDate("17/05/1990")));
        // 2000 is a leap year, so February has 29 days; day 31 is two days past the 29th, giving 2
        // March.
        assertEquals("02/03/2000", DateUtils.standardBirthDateFormatter.format(DateUtils.parseBirthDate("31/02/2000")));
        // The yyyy-MM-dd reader gives the same Date as the dd/MM/yyyy reader for the same day.
        assertEquals(DateUtils.parseBirthDate("17/05/1990"), DateUtils.parseBirthDatePost("1990-05-17"));
        assertEquals("", DateUtils.formatBirthDate(null));
    }
}
