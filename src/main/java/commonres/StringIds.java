/*
 * Gives the payment pages' common strings, such as the certificate warnings and the
 * continue-or-cancel prompt, as fixed names tied to the app's R.string ids.
 */
package commonres;

import com.evtario.sportpesa.casino.iom.R;

/** Holds the common strings of the payment pages, by the names they use. */
public final class StringIds {

    public static final int do_u_wanna_continue = R.string.do_u_wanna_continue;
    public static final int label_cancel = R.string.label_cancel;
    public static final int label_continue = R.string.label_continue;
    public static final int ssl_expired = R.string.ssl_expired;
    public static final int ssl_idmismatch = R.string.ssl_idmismatch;
    public static final int ssl_not_valid = R.string.ssl_not_valid;
    public static final int ssl_title = R.string.ssl_title;
    public static final int ssl_untrusted = R.string.ssl_untrusted;

    /**
     * The constructor is private, so the holder is never instantiated.
     */
    private StringIds() {
    }
}
