/*
 * Re-exposes eight view ids from the app's generated R class for lookups with findViewById. Such a
 * lookup returns null when the inflated layout lacks that id, so callers must expect a missing
 * view.
 */
package fa;

import com.evtario.sportpesa.casino.iom.R;

/** Holds the view ids that the chat screens name, by the names they use. */
public final class IdRes {

    public static final int lpui_agent_is_typing_animated_indicator = R.id.lpui_agent_is_typing_animated_indicator;
    public static final int lpui_agent_structured_content_container = R.id.lpui_agent_structured_content_container;
    public static final int lpui_conversation_separator_line = R.id.lpui_conversation_separator_line;
    public static final int lpui_dialog_separator_line = R.id.lpui_dialog_separator_line;
    public static final int lpui_message_status_image = R.id.lpui_message_status_image;
    public static final int lpui_structure_content_frame = R.id.lpui_structure_content_frame;
    public static final int lpui_voice_play_pause_button = R.id.lpui_voice_play_pause_button;
    public static final int progressBar = R.id.progressBar;

    private IdRes() {
    }
}
