package resources;

import com.evtario.sportpesa.casino.iom.R;

/** Holds the integer settings of the voice/video call buttons that the chat screens name. */
public final class IntegerRes {

    public static final int lp_voice_video_end_call_button_type = R.integer.lp_voice_video_end_call_button_type;

    private IntegerRes() {
    }
}
