package infrares;

import com.evtario.sportpesa.casino.iom.R;

/** Holds the boolean resources that the chat screens name, by the names they use. */
public final class InfraBoolRes {

    public static final int show_outbound_in_app_message = R.bool.show_outbound_in_app_message;

    private InfraBoolRes() {
    }
}
