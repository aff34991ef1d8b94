/*
 * Copies string resource ids from R for the sc accessibility labels, the failed download, upload
 * and file type toasts, and the sc element count texts.
 */
package res;

import com.evtario.sportpesa.casino.iom.R;

/** Holds the string resources that the chat screens name, by the names they use. */
public final class StringResources {

    /**
     * This also appears in StringRes; both hold the same R.string id, so either constant names one
     * resource.
     */
    public static final int lp_accessibility_sc_button = R.string.lp_accessibility_sc_button;
    public static final int lp_accessibility_sc_image = R.string.lp_accessibility_sc_image;
    public static final int lp_accessibility_sc_link = R.string.lp_accessibility_sc_link;
    public static final int lp_accessibility_sc_map = R.string.lp_accessibility_sc_map;
    public static final int lp_accessibility_sc_text = R.string.lp_accessibility_sc_text;
    public static final int lp_failed_download_toast_message = R.string.lp_failed_download_toast_message;
    public static final int lp_failed_file_type_not_supported = R.string.lp_failed_file_type_not_supported;
    public static final int lp_failed_upload_toast_message = R.string.lp_failed_upload_toast_message;
    /**
     * Separate texts for several elements and for a single element; this class does not choose
     * between them.
     */
    public static final int lp_sc_plural_elements = R.string.lp_sc_plural_elements;
    public static final int lp_sc_single_element = R.string.lp_sc_single_element;

    private StringResources() {
    }
}
