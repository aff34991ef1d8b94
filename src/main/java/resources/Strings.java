package resources;

import com.evtario.sportpesa.casino.iom.R;

/** Holds the file sharing toast texts that the messaging names. */
public final class Strings {

    public static final int lp_failed_upload_toast_message = R.string.lp_failed_upload_toast_message;
    public static final int lp_failed_download_toast_message = R.string.lp_failed_download_toast_message;

    private Strings() {
    }
}
