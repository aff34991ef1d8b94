// Stand-in for the push vendor SDK's message crypto helper (only its counter is used here).
package report;

/**
 * Holds the counter the key generation reads before making an RSA key pair; this stand-in only
 * keeps the field.
 */
public final class ReportListener {
    public static int count;

    private ReportListener() {
    }
}
