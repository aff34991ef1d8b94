package fa;

import com.evtario.sportpesa.casino.iom.R;

/** Holds the layout resources that the chat screens name, by the names they use. */
public final class LayoutRes {

    public static final int lpmessaging_ui_chat_bubble_sc_element_text_view = R.layout.lpmessaging_ui_chat_bubble_sc_element_text_view;

    private LayoutRes() {
    }
}
