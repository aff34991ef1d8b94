package datepicker;

import com.evtario.sportpesa.casino.iom.R;

/** Holds the layout resources that the chat screens name, by the names they use. */
public final class Layouts {

    public static final int activity_date_picker = R.layout.activity_date_picker;
    public static final int lp_spinner_item = R.layout.lp_spinner_item;

    private Layouts() {
    }
}
