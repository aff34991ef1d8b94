package app.config3;

import app.resources2.FlagConstants;

/**
 * Static country and build settings of the application.
 */
public abstract class CountryConfig {
    /**
     * Splitting on "_" keeps only the part before the first underscore. With the fixed value this
     * is always "iom", so isIom is true and the Kenya, Tanzania and South Africa checks are false.
     */
    public static String operatorCode() { return "iom".split("_")[0]; }
    public static String productKey() { return isCasino() ? "iom_cas" : "iom_sp" ; }

    public static boolean isCasino() {
        return appName.contains("casino");
    }

    public static boolean isFinix() {
        return appName.contains("finix");
    }

    public static boolean isIom() {
        return operatorCode().equals("iom");
    }

    public static boolean isKenya() {
        return operatorCode().equals("ke");
    }

    public static boolean isTanzania() {
        return operatorCode().equals("tz");
    }

    public static boolean isSouthAfrica() {
        return operatorCode().equals("za");
    }

    /**
     * Boxed Integer.equals compares by value, so a region of 2 matches here even though it is an
     * Integer.
     */
    public static boolean isRegionTwo() {
        return regionId.equals(2);
    }

    public static boolean isRegionThree() {
        return regionId.equals(3);
    }

    /** The Isle of Man variant by its longer name. */
    public static boolean isIsleOfMan() {
        return isIom();
    }

    /** Whether the build is the casino app itself (not the sports app's casino section). */
    public static boolean isCasinoApp() {
        return isCasino();
    }

    /**
     * Whether money is deposited straight into the casino's wallet (the casino app) rather than
     * transferred as chips from the sports wallet.
     */
    public static boolean isDirectDeposit() {
        return isCasino();
    }

    /** Whether accounts are named by their user id (Isle of Man accounts, with their own currency). */
    public static boolean usesUserId() {
        return isIom();
    }

    /** Whether the account's status is kept with the stored user (Isle of Man verification). */
    public static boolean storesStatus() {
        return isIom();
    }

    /**
     * Whether the terms are shown in the app (TermsFragment's Isle of Man sections) rather than as
     * the web page.
     */
    public static boolean hasNativeTerms() {
        return isIom();
    }

    /**
     * Whether registration asks for and checks an ID number (the South African one), so an SMS
     * carrying the ID number fills that field too.
     */
    public static boolean isIdVerificationEnabled() {
        return isSouthAfrica();
    }

    public static final Integer regionId = FlagConstants.DEFAULT_VALUE;
    /** The application's package name (its FileProvider authority is this plus ".provider"). */
    public static String applicationId = "com.evtario.sportpesa.casino.iom";
    // Build settings of this package (com.evtario.sportpesa.casino.iom): the casino app for "iom".
    public static String variantName = "iom";
    public static String appName = "casino";
    public static String buildLabel = "release";
}
