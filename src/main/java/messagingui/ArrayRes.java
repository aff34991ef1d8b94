package messagingui;

import com.evtario.sportpesa.casino.iom.R;

/** Holds the array resources that the chat screens name, by the names they use. */
public final class ArrayRes {

    public static final int lp_message_status_accessibility_text = R.array.lp_message_status_accessibility_text;
    public static final int message_receive_text = R.array.message_receive_text;

    private ArrayRes() {
    }
}
