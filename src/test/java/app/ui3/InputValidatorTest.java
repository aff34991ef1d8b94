/*
 * Checks each InputValidator field rule against accepted and rejected examples.
 */
package app.ui3;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The account forms' field rules. */
public class InputValidatorTest {

    @Test
    public void fieldRules() {
        // Hyphens and apostrophes inside a name are accepted, and 287 accepts non-ASCII letters.
        assertTrue(InputValidator.isValidName("Mary-Jane O'Neil"));
        assertTrue(InputValidator.isValidName("Zoë"));
        assertFalse(InputValidator.isValidName("J4ne"));
        // A name may not start with a hyphen.
        assertFalse(InputValidator.isValidName("-Jane"));
        assertFalse(InputValidator.isValidName("  "));

        assertTrue(InputValidator.isValidAddress("12 Main St, Flat 4/B"));
        // Commas and slashes are allowed in addresses, but a semicolon is not.
        assertFalse(InputValidator.isValidAddress("Main St;"));
        assertTrue(InputValidator.isValidAlphanumeric("IM1 1AA"));
        // Spaces pass the alphanumeric check, but hyphens do not.
        assertFalse(InputValidator.isValidAlphanumeric("IM1-1AA"));
        assertFalse(InputValidator.isValidLocation("Douglas 2"));

        assertTrue(InputValidator.isValidEmail("jane.doe+casino@example.co.im"));
        // A domain with no dot is rejected.
        assertFalse(InputValidator.isValidEmail("jane@example"));
        assertFalse(InputValidator.isValidEmail("jane doe@example.com"));

        // 9 digits, 10 with a leading 0, or 12 with the country code.
        assertTrue(InputValidator.isValidPhone("712345678"));
        assertTrue(InputValidator.isValidPhone("0712345678"));
        assertTrue(InputValidator.isValidPhone("254712345678"));
        // Ten digits without the leading 0 match none of the allowed lengths.
        assertFalse(InputValidator.isValidPhone("7123456789"));
        assertFalse(InputValidator.isValidPhone("71234567a"));
        assertFalse(InputValidator.isValidPhone("+254712345678"));

        // South African ID numbers: 13 digits with a Luhn check digit.
        assertTrue(InputValidator.isValidIdNumber("8001015009087"));
        // For ...087 the Luhn sum is 40, a multiple of 10; making the last digit 8 gives 41, which
        // fails.
        assertFalse(InputValidator.isValidId("8001015009088"));
        assertFalse(InputValidator.isValidId("800101500908"));
        assertTrue(InputValidator.isWithinIdMaxLength("8001015009087"));
        // Fourteen digits is past the ID's maximum of 13.
        assertFalse(InputValidator.isWithinIdMaxLength("80010150090871"));
    }
}
