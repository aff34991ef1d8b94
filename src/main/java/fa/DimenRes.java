package fa;

import com.evtario.sportpesa.casino.iom.R;

/** Holds the dimension resources that the chat screens name, by the names they use. */
public final class DimenRes {

    public static final int agent_bubble_stroke_width = R.dimen.agent_bubble_stroke_width;

    private DimenRes() {
    }
}
