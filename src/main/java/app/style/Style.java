package app.style;

import com.evtario.sportpesa.casino.iom.R;

/** Holds the colours the live chat is opened with: the primary (bar) and secondary (progress) colour. */
public final class Style {

    public static final int primary = R.color.colorPrimary;
    public static final int secondary = R.color.colorAccent;

    private Style() {
    }
}
