package resources;

import com.evtario.sportpesa.casino.iom.R;

/** Holds the tints of the voice/video call buttons that the chat screens name. */
public final class ColorRes {

    public static final int lp_voice_video_accept_button_tint = R.color.lp_voice_video_accept_button_tint;
    public static final int lp_voice_video_decline_button_tint = R.color.lp_voice_video_decline_button_tint;

    private ColorRes() {
    }
}
