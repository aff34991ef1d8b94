/*
 * Mirrors chat string resource ids as same-named constants; each field copies one R.string id, so
 * the chat code names them through this class.
 */
package resources;

import com.evtario.sportpesa.casino.iom.R;

/** Holds the string resources that the chat screens name, by the names they use. */
public final class StringRes {

    /**
     * Accessibility announcements for message loading come first, then the cobrowse tooltips for
     * video and voice calls.
     */
    public static final int lp_accessibility_loaded_messages = R.string.lp_accessibility_loaded_messages;
    public static final int lp_accessibility_loading_messages = R.string.lp_accessibility_loading_messages;
    public static final int lp_accessibility_still_loading_messages = R.string.lp_accessibility_still_loading_messages;
    public static final int lp_still_loading_message = R.string.lp_still_loading_message;
    public static final int video_cobrowseActiveCallTooltip = R.string.video_cobrowseActiveCallTooltip;
    public static final int voice_cobrowseActiveCallTooltip = R.string.voice_cobrowseActiveCallTooltip;

    private StringRes() {
    }
}
