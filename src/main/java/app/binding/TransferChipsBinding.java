/*
 * Keeps the nineteen views of the chips transfer layout in final fields set once in the
 * constructor, plus a second name for the main frame. It looks nothing up itself, so every view
 * must be found by whoever calls the constructor.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

/** The views of the chips transfer screen (fragment_transfer_chips). */
public final class TransferChipsBinding {
    /**
     * root and main are both FrameLayouts passed as separate arguments; getRoot returns root,
     * never main.
     */
    public final FrameLayout root;
    public final Button buttonTransfer;
    public final CardView cardViewMinus;
    public final CardView cardViewPlus;
    public final EditText editTextAmount;
    public final FrameLayout main;
    public final ImageView imageViewFrom;
    public final ImageView imageViewTo;
    public final LinearLayout linearLayoutAddMaximumBalance;
    public final LinearLayout linearLayoutEntireBalanceInfo;
    public final LinearLayout linearLayoutError;
    public final TextView textViewErrorDescription;
    public final TextView textViewErrorTitle;
    public final TextView textViewFrom;
    public final TextView textViewGoToSportsWallet;
    public final TextView textViewInfoTitle;
    public final TextView textViewTax;
    public final TextView textViewTitle;
    public final TextView textViewTo;
    /** The amount area (main), under the name the keyboard callback reads it by. */
    public final FrameLayout amountLayout;

    /**
     * Arguments are positional and many share a type. Eight TextViews sit in a row, so swapping
     * two of them at a call still compiles and only puts text in the wrong view.
     */
    public TransferChipsBinding(FrameLayout root, Button buttonTransfer, CardView cardViewMinus,
            CardView cardViewPlus, EditText editTextAmount, FrameLayout main, ImageView imageViewFrom,
            ImageView imageViewTo, LinearLayout linearLayoutAddMaximumBalance,
            LinearLayout linearLayoutEntireBalanceInfo, LinearLayout linearLayoutError,
            TextView textViewErrorDescription, TextView textViewErrorTitle, TextView textViewFrom,
            TextView textViewGoToSportsWallet, TextView textViewInfoTitle, TextView textViewTax,
            TextView textViewTitle, TextView textViewTo) {
        this.root = root;
        this.buttonTransfer = buttonTransfer;
        this.cardViewMinus = cardViewMinus;
        this.cardViewPlus = cardViewPlus;
        this.editTextAmount = editTextAmount;
        this.main = main;
        this.imageViewFrom = imageViewFrom;
        this.imageViewTo = imageViewTo;
        this.linearLayoutAddMaximumBalance = linearLayoutAddMaximumBalance;
        this.linearLayoutEntireBalanceInfo = linearLayoutEntireBalanceInfo;
        this.linearLayoutError = linearLayoutError;
        this.textViewErrorDescription = textViewErrorDescription;
        this.textViewErrorTitle = textViewErrorTitle;
        this.textViewFrom = textViewFrom;
        this.textViewGoToSportsWallet = textViewGoToSportsWallet;
        this.textViewInfoTitle = textViewInfoTitle;
        this.textViewTax = textViewTax;
        this.textViewTitle = textViewTitle;
        this.textViewTo = textViewTo;
        // Set from the main argument rather than from a parameter of its own, so a caller cannot
        // make the two differ.
        this.amountLayout = main;
    }

    /**
     * Returns the frame passed as the first argument, the layout's top view.
     */
    public final View getRoot() {
        return root;
    }
}
