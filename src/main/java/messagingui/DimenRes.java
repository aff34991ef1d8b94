package messagingui;

import com.evtario.sportpesa.casino.iom.R;

/** Holds the dimension resources that the chat screens name, by the names they use. */
public final class DimenRes {

    public static final int consumer_bubble_link_preview_background_stroke_width = R.dimen.consumer_bubble_link_preview_background_stroke_width;
    public static final int consumer_bubble_stroke_width = R.dimen.consumer_bubble_stroke_width;
    public static final int regular_text_size = R.dimen.regular_text_size;
    public static final int xxxlarge_text_size = R.dimen.xxxlarge_text_size;
    public static final int xxxxlarge_text_size = R.dimen.xxxxlarge_text_size;

    private DimenRes() {
    }
}
