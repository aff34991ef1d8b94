package app.resources2;

import com.evtario.sportpesa.casino.iom.R;

/** The strings the chips transfer screens name (resource ids). */
public final class SharedStringIds {

    public static final int kra_tax_label = R.string.kra_tax_label;
    public static final int review_and_confirm_transfer_description = R.string.review_and_confirm_transfer_description;
    public static final int tra_tax_label = R.string.tra_tax_label;

    private SharedStringIds() {
    }
}
