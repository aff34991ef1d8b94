package messagingui;

import com.evtario.sportpesa.casino.iom.R;

/** Holds the layout resources that the chat screens name, by the names they use. */
public final class LayoutRes {

    public static final int lpmessaging_ui_fragment_conversation = R.layout.lpmessaging_ui_fragment_conversation;
    public static final int lpmessaging_ui_fragment_full_image = R.layout.lpmessaging_ui_fragment_full_image;

    private LayoutRes() {
    }
}
