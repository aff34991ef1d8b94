package res;

import com.evtario.sportpesa.casino.iom.R;

/** Holds the layout resources that the chat screens name, by the names they use. */
public final class LayoutRes {

    public static final int lpmessaging_ui_cobrowse_layout = R.layout.lpmessaging_ui_cobrowse_layout;

    private LayoutRes() {
    }
}
