package res;

import com.evtario.sportpesa.casino.iom.R;

/** Holds the boolean resources that the chat screens name, by the names they use. */
public final class BoolRes {

    public static final int is_enable_enlarge_emojis = R.bool.is_enable_enlarge_emojis;
    public static final int link_preview_enable_feature = R.bool.link_preview_enable_feature;
    public static final int lp_hide_ui_until_auth = R.bool.lp_hide_ui_until_auth;
    public static final int lp_markdown_hyperlink_copy_text_only = R.bool.lp_markdown_hyperlink_copy_text_only;
    public static final int show_feedback = R.bool.show_feedback;

    private BoolRes() {
    }
}
