/*
 * Checks which variant this build is: the Isle of Man casino app with native terms, without ID
 * verification, and with product key "iom_cas". It then switches `appName` to the sports name and
 * checks that the product key and casino flag follow.
 */
package app.config3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** This build's variant decisions: the Isle of Man casino app, and the same code as a sports app. */
public class CountryConfigTest {

    @Test
    public void variantDecisions() {
        assertTrue(CountryConfig.isIom());
        assertFalse(CountryConfig.isKenya() || CountryConfig.isTanzania() || CountryConfig.isSouthAfrica());
        assertTrue(CountryConfig.isCasinoApp());
        assertTrue(CountryConfig.hasNativeTerms());
        assertFalse(CountryConfig.isIdVerificationEnabled());
        assertEquals("iom_cas", CountryConfig.productKey());

        // `appName` is a mutable static shared by every test in the JVM, so it is saved here and
        // restored in `finally`, even when an assertion fails.
        String build = CountryConfig.appName;
        try {
            // Changing only the app name turns off the casino decision and changes the product
            // key's suffix from "cas" to "sp", while the "iom" country part stays.
            CountryConfig.appName = "sportpesa";
            assertFalse(CountryConfig.isCasinoApp());
            assertFalse(CountryConfig.isDirectDeposit());
            assertEquals("iom_sp", CountryConfig.productKey());
        } finally {
            CountryConfig.appName = build;
        }
    }
}
