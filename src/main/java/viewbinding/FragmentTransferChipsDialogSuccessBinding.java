/*
 * Holds the views of the transfer-chips success dialog's layout. The constructor receives each
 * view once and stores it in a final field, so callers read the views straight from the fields
 * after construction. getRoot returns the frame layout at the top of the layout.
 */
package viewbinding;

import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * The view binding of fragment_transfer_chips_dialog_success: the amount moved, from and to, the
 * new balances and, where taxes apply, the tax and the total.
 */
public final class FragmentTransferChipsDialogSuccessBinding {
    public final FrameLayout rootLayout;
    public final Button actionButton;
    public final TextView amountText;
    public final TextView amountLabelText;
    public final TextView balanceText;
    public final TextView chipsText;
    public final TextView fromText;
    public final TextView titleText;
    public final TextView toText;
    public final TextView totalAmountText;
    public final TextView totalAmountLabelText;
    public final TextView withholdingTaxText;
    public final TextView withholdingTaxLabelText;

    /**
     * Arguments are assigned in parameter order. Eleven of them are TextViews, so passing two in
     * swapped order still compiles but binds the wrong view: amountText given as fromText would
     * show the amount in the "from" slot.
     */
    public FragmentTransferChipsDialogSuccessBinding(FrameLayout rootLayout,
            Button actionButton,
            TextView amountText,
            TextView amountLabelText,
            TextView balanceText,
            TextView chipsText,
            TextView fromText,
            TextView titleText,
            TextView toText,
            TextView totalAmountText,
            TextView totalAmountLabelText,
            TextView withholdingTaxText,
            TextView withholdingTaxLabelText) {
        this.rootLayout = rootLayout;
        this.actionButton = actionButton;
        this.amountText = amountText;
        this.amountLabelText = amountLabelText;
        this.balanceText = balanceText;
        this.chipsText = chipsText;
        this.fromText = fromText;
        this.titleText = titleText;
        this.toText = toText;
        this.totalAmountText = totalAmountText;
        this.totalAmountLabelText = totalAmountLabelText;
        this.withholdingTaxText = withholdingTaxText;
        this.withholdingTaxLabelText = withholdingTaxLabelText;
    }

    /**
     * The view a dialog or fragment shows as its content.
     */
    public FrameLayout getRoot() {
        return rootLayout;
    }
}
