package loginres;

import com.evtario.sportpesa.casino.iom.R;

/** Holds the view ids that the chat screens name, by the names they use. */
public final class IdRes {

    public static final int btn_first = R.id.btn_first;
    public static final int btn_second = R.id.btn_second;

    private IdRes() {
    }
}
