package fundsres;

import com.evtario.sportpesa.casino.iom.R;

/** Holds the layout of the payment web pages. */
public final class UiLayouts {

    public static final int activity_payment_web = R.layout.activity_payment_web;

    private UiLayouts() {
    }
}
