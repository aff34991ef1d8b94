package resources;

import com.evtario.sportpesa.casino.iom.R;

/** Holds the images of the voice/video call buttons that the chat screens name. */
public final class DrawableRes {

    public static final int lp_voice_video_join_call_button_image = R.drawable.lp_voice_video_join_call_button_image;
    public static final int lp_voice_video_end_call_button_image = R.drawable.lp_voice_video_end_call_button_image;

    private DrawableRes() {
    }
}
