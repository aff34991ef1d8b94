/*
 * Copies six string resource ids from the R class into constants, one for each text of the update
 * dialogs.
 */
package moreresources;

import com.evtario.sportpesa.casino.iom.R;

/** Strings of the splash screen's update dialogs. */
public final class MoreStringIds {

    public static final int new_version_available = R.string.new_version_available;
    public static final int app_new_version_title = R.string.app_new_version_title;
    public static final int update_now_btn_text = R.string.update_now_btn_text;
    public static final int update_later_btn_text = R.string.update_later_btn_text;
    public static final int app_new_version_message = R.string.app_new_version_message;
    public static final int new_version_available_title = R.string.new_version_available_title;

    /**
     * The private constructor stops the class from being instantiated elsewhere; it holds only
     * these constants.
     */
    private MoreStringIds() {
    }
}
