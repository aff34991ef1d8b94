/*
 * Holds direct references to the views of the chips-transfer dialog, so callers reach each one
 * through a field instead of looking it up by id. The constructor stores every view it is given,
 * in field order, without checking anything, so a null argument stays null in its field. getRoot
 * hands back the same frame that is stored as rootLayout.
 */
package databinding;

import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * The view binding of fragment_transfer_chips_dialog: the amount field, the from/to wallets with
 * their balances, the taxes hint, the error row and the buttons.
 */
public final class FragmentTransferChipsDialogBinding {
    /**
     * The fields are final and set once in the constructor, so a binding belongs to one view tree;
     * a newly inflated tree needs a new binding.
     */
    public final FrameLayout rootLayout;
    public final Button btnAction;
    public final Button btnFunds;
    public final EditText etAmount;
    public final ImageView imgChangeFrom;
    public final ImageView imgClose;
    public final LinearLayout llError;
    public final RelativeLayout llFromTo;
    public final LinearLayout llGoFunds;
    public final RelativeLayout rlDialog;
    public final RelativeLayout rlGoFunds;
    public final TextView tvCurrentBalance;
    public final TextView tvCurrentChips;
    public final TextView tvDesc;
    public final TextView tvErrorDesc;
    public final TextView tvErrorTitle;
    public final TextView tvFrom;
    public final TextView tvTaxesApply;
    public final TextView tvTitle;
    public final TextView tvTo;
    public final TextView tvYouCanReviewThisNext;

    /**
     * Arguments are positional and many share a type (ten TextViews, three RelativeLayouts, two
     * each of Button, ImageView and LinearLayout), so swapping two of the same type still compiles
     * but wires the wrong view; keep the order matching the field list.
     */
    public FragmentTransferChipsDialogBinding(FrameLayout rootLayout,
            Button btnAction,
            Button btnFunds,
            EditText etAmount,
            ImageView imgChangeFrom,
            ImageView imgClose,
            LinearLayout llError,
            RelativeLayout llFromTo,
            LinearLayout llGoFunds,
            RelativeLayout rlDialog,
            RelativeLayout rlGoFunds,
            TextView tvCurrentBalance,
            TextView tvCurrentChips,
            TextView tvDesc,
            TextView tvErrorDesc,
            TextView tvErrorTitle,
            TextView tvFrom,
            TextView tvTaxesApply,
            TextView tvTitle,
            TextView tvTo,
            TextView tvYouCanReviewThisNext) {
        this.rootLayout = rootLayout;
        this.btnAction = btnAction;
        this.btnFunds = btnFunds;
        this.etAmount = etAmount;
        this.imgChangeFrom = imgChangeFrom;
        this.imgClose = imgClose;
        this.llError = llError;
        this.llFromTo = llFromTo;
        this.llGoFunds = llGoFunds;
        this.rlDialog = rlDialog;
        this.rlGoFunds = rlGoFunds;
        this.tvCurrentBalance = tvCurrentBalance;
        this.tvCurrentChips = tvCurrentChips;
        this.tvDesc = tvDesc;
        this.tvErrorDesc = tvErrorDesc;
        this.tvErrorTitle = tvErrorTitle;
        this.tvFrom = tvFrom;
        this.tvTaxesApply = tvTaxesApply;
        this.tvTitle = tvTitle;
        this.tvTo = tvTo;
        this.tvYouCanReviewThisNext = tvYouCanReviewThisNext;
    }

    /**
     * Returns the stored field rather than a fresh lookup, so every call yields the same object.
     */
    public FrameLayout getRoot() {
        return rootLayout;
    }
}
