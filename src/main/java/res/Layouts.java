package res;

import com.evtario.sportpesa.casino.iom.R;

/** Holds the layout resources that the chat screens name, by the names they use. */
public final class Layouts {

    public static final int appointment_list_item = R.layout.appointment_list_item;

    private Layouts() {
    }
}
