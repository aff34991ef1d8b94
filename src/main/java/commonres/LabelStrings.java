package commonres;

import com.evtario.sportpesa.casino.iom.R;

/** Holds the string resources that the chat screens name, by the names they use. */
public final class LabelStrings {

    public static final int label_no = R.string.label_no;
    public static final int label_yes = R.string.label_yes;

    private LabelStrings() {
    }
}
