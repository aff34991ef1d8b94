package messagingui;

import com.evtario.sportpesa.casino.iom.R;

/** Holds the animation resources that the chat screens name, by the names they use. */
public final class AnimRes {

    public static final int lpmessaging_ui_slide_in = R.anim.lpmessaging_ui_slide_in;
    public static final int lpmessaging_ui_slide_out = R.anim.lpmessaging_ui_slide_out;

    private AnimRes() {
    }
}
