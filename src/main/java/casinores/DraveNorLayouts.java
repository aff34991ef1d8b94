package casinores;

import com.evtario.sportpesa.casino.iom.R;

/** Layouts of the casino bet history list. */
public final class DraveNorLayouts {

    public static final int adapter_dravenor_casino_card = R.layout.adapter_dravenor_casino_card;

    private DraveNorLayouts() {
    }
}
