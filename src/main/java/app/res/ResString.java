package app.res;

import com.evtario.sportpesa.casino.iom.R;

/**
 * String resources of the secure forms.
 */
public final class ResString {
    public static final int pci_form_font_name = R.string.pci_form_font_name;
}
