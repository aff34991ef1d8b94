package fa;

import com.evtario.sportpesa.casino.iom.R;

/** Holds the animation resources that the chat screens name, by the names they use. */
public final class AnimRes {

    public static final int lpmessaging_ui__voice_right_left_bounce = R.anim.lpmessaging_ui__voice_right_left_bounce;

    private AnimRes() {
    }
}
