package appointments;

import com.evtario.sportpesa.casino.iom.R;

/** Holds the styleable attribute arrays that the appointment scheduler's text views read. */
public final class Styleables {

    public static final int[] CustomTextView = R.styleable.CustomTextView;
    public static final int CustomTextView_font_name = R.styleable.CustomTextView_font_name;

    private Styleables() {
    }
}
