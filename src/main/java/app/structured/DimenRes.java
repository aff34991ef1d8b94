package app.structured;

import com.evtario.sportpesa.casino.iom.R;

/** Dimensions of the structured content views. */
public final class DimenRes {

    public static final int structured_content_width_percent = R.dimen.structured_content_width_percent;

    private DimenRes() {
    }
}
