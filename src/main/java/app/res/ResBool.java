package app.res;

import com.evtario.sportpesa.casino.iom.R;

/**
 * Bool resources of the secure forms.
 */
public final class ResBool {
    public static final int pci_form_hide_logo = R.bool.pci_form_hide_logo;
}
