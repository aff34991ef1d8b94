package strings;

import com.evtario.sportpesa.casino.iom.R;

/** Holds the string resources that the chat screens name, by the names they use. */
public final class ChatStrings {

    public static final int lp_still_loading_message = R.string.lp_still_loading_message;

    private ChatStrings() {
    }
}
