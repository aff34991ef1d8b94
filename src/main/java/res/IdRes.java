/*
 * Copies view ids from the generated R class into constants, in alphabetical order by name. Code
 * looks views up through these ids, so each must match an id declared in the layouts it inflates.
 */
package res;

import com.evtario.sportpesa.casino.iom.R;

/** Holds the view ids that the chat screens name, by the names they use. */
public final class IdRes {

    /**
     * The join and reject buttons, each with its own container id.
     */
    public static final int btn_join = R.id.btn_join;
    public static final int btn_join_container = R.id.btn_join_container;
    public static final int btn_reject = R.id.btn_reject;
    public static final int btn_reject_container = R.id.btn_reject_container;
    /**
     * The card view, an image icon and the webview.
     */
    public static final int cardview = R.id.cardview;
    public static final int image_icon = R.id.image_icon;
    public static final int lpmessaging_ui_webview = R.id.lpmessaging_ui_webview;
    /**
     * Avatar views of the agent and brand bubbles, the consumer view holder and the container for
     * child fragments.
     */
    public static final int lpui_agent_bubbleAvatar = R.id.lpui_agent_bubbleAvatar;
    public static final int lpui_brand_bubbleAvatar = R.id.lpui_brand_bubbleAvatar;
    public static final int lpui_consumer_view_holder = R.id.lpui_consumer_view_holder;
    public static final int lpui_fragment_child_container = R.id.lpui_fragment_child_container;
    public static final int lpui_image_message_view = R.id.lpui_image_message_view;
    /**
     * Parts of a message view: description, then the form's button, icon, image, progress bar and
     * wrapper.
     */
    public static final int lpui_message_description = R.id.lpui_message_description;
    public static final int lpui_message_form_btn = R.id.lpui_message_form_btn;
    public static final int lpui_message_form_icon = R.id.lpui_message_form_icon;
    public static final int lpui_message_form_image = R.id.lpui_message_form_image;
    public static final int lpui_message_form_progressbar = R.id.lpui_message_form_progressbar;
    public static final int lpui_message_form_wrapper = R.id.lpui_message_form_wrapper;
    /**
     * The message image, its general progress bar, the site name, the status image and the title
     * texts.
     */
    public static final int lpui_message_image = R.id.lpui_message_image;
    public static final int lpui_message_progress_bar_general = R.id.lpui_message_progress_bar_general;
    public static final int lpui_message_site_name = R.id.lpui_message_site_name;
    public static final int lpui_message_status_image = R.id.lpui_message_status_image;
    public static final int lpui_message_text_title = R.id.lpui_message_text_title;
    public static final int lpui_title_message = R.id.lpui_title_message;
    /**
     * Voice message controls: duration text, play/pause button and playback progress bar.
     */
    public static final int lpui_voice_duration_text_view = R.id.lpui_voice_duration_text_view;
    public static final int lpui_voice_play_pause_button = R.id.lpui_voice_play_pause_button;
    public static final int lpui_voice_play_progress_bar = R.id.lpui_voice_play_progress_bar;
    /**
     * The message text view.
     */
    public static final int message_text = R.id.message_text;

    private IdRes() {
    }
}
