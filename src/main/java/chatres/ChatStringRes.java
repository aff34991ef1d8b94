package chatres;

import com.evtario.sportpesa.casino.iom.R;

/** Holds the string resources that the chat screens name, by the names they use. */
public final class ChatStringRes {

    public static final int lp_accessibility_audio_pause_button = R.string.lp_accessibility_audio_pause_button;
    public static final int lp_accessibility_audio_play_button = R.string.lp_accessibility_audio_play_button;

    private ChatStringRes() {
    }
}
