package transitions;

import com.evtario.sportpesa.casino.iom.R;

/** Holds the tag id under which a view's position before a translation transition is kept. */
public final class ViewIds {

    public static final int transition_position = R.id.transition_position;

    private ViewIds() {
    }
}
