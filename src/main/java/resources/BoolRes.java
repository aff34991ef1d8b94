package resources;

import com.evtario.sportpesa.casino.iom.R;

/** Holds the boolean flags of the voice/video call buttons that the chat screens name. */
public final class BoolRes {

    public static final int lp_voice_video_accept_button_render_original_image = R.bool.lp_voice_video_accept_button_render_original_image;
    public static final int lp_voice_video_decline_button_render_original_image = R.bool.lp_voice_video_decline_button_render_original_image;

    private BoolRes() {
    }
}
