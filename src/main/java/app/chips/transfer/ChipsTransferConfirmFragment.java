/*
 * Shows the review-and-confirm step of a chip transfer, built from a debit info object and a
 * currency passed in the fragment arguments. onCreateView inflates the layout, checks every
 * required child view and builds the binding. It then fills in the amount, tax, total deducted and
 * balance texts, with formatting that differs by country. The transfer button and toolbar
 * navigation get ConfirmClickListener codes 0 and 1. When the presenter reports success through
 * onTransferConfirmed, the success screen is opened with the totalAmount computed here, so that
 * callback depends on onCreateView having run with non-null debit info.
 */
package app.chips.transfer;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import app.config3.CountryConfig;
import app.resources2.SharedStringIds;
import app.ui.list.BaseLayoutFragment;

import bindings.PersonalDetailsBinding;

import com.evtario.sportpesa.casino.ui.base.fragment_nav.BaseNavActivity;
import com.evtario.sportpesa.fundsmodule.data.models.casino.WalletDebitInfoResponse;

import funds.registry.ChipsLayouts;
import funds.registry.ChipsViewIds;
import funds.registry.StringIds;

import java.math.BigDecimal;

import org.parceler.Parcels;

import presenters.TaxConfirmListener;
import app.transfer.TransferPresenter;

import format.Logger;

import views.ViewFinder;

@SuppressLint("SetTextI18n")
public class ChipsTransferConfirmFragment extends BaseLayoutFragment implements TaxConfirmListener {

    /**
     * Holds the looked-up views; it is assigned only after every required view has been found.
     */
    public PersonalDetailsBinding binding;
    public WalletDebitInfoResponse debitInfo;
    public TransferPresenter presenter;
    /**
     * The transfer amount plus the applied tax; it stays null when the arguments or the debit info
     * are absent.
     */
    public BigDecimal totalAmount;
    public String currency;

    @Override public final int getLayoutResId() {
        return ChipsLayouts.fragment_transfer_chips_confirmation;
    }

    @Override public final View onCreateView(LayoutInflater inflater,
                                             ViewGroup parent,
                                             Bundle savedInstanceState) {
        // Inflated with no parent, so the container passed to onCreateView takes no part in
        // building this view.
        View view = getLayoutInflater().inflate(ChipsLayouts.fragment_transfer_chips_confirmation, null, false);
        // Id of the first required view that is missing from the layout
        int id;
        // Each step assigns id before its lookup. Breaking out of this labeled block therefore
        // leaves id naming the first missing view, in this fixed order, for the exception thrown
        // after the block.
        missingId: {
            id = ChipsViewIds.button_transfer;
            Button buttonTransfer = (Button) ViewFinder.findChildViewById(view, id);
            if (buttonTransfer == null) {
                break missingId;
            }
            id = ChipsViewIds.card_view_amount;
            CardView cardViewAmount = (CardView) ViewFinder.findChildViewById(view, id);
            if (cardViewAmount == null) {
                break missingId;
            }
            // The inflated root must be a FrameLayout, or this cast throws.
            FrameLayout root = (FrameLayout) view;
            id = ChipsViewIds.image_view_success;
            ImageView imageViewSuccess = (ImageView) ViewFinder.findChildViewById(view, id);
            if (imageViewSuccess == null) {
                break missingId;
            }
            id = ChipsViewIds.image_view_to;
            ImageView imageViewTo = (ImageView) ViewFinder.findChildViewById(view, id);
            if (imageViewTo == null) {
                break missingId;
            }
            id = ChipsViewIds.relative_layout_tax;
            RelativeLayout relativeLayoutTax = (RelativeLayout) ViewFinder.findChildViewById(view, id);
            if (relativeLayoutTax == null) {
                break missingId;
            }
            id = ChipsViewIds.text_view_amount;
            TextView textViewAmount = (TextView) ViewFinder.findChildViewById(view, id);
            if (textViewAmount == null) {
                break missingId;
            }
            id = ChipsViewIds.text_view_balance;
            TextView textViewBalance = (TextView) ViewFinder.findChildViewById(view, id);
            if (textViewBalance == null) {
                break missingId;
            }
            id = ChipsViewIds.text_view_deducted_amount;
            TextView textViewDeductedAmount = (TextView) ViewFinder.findChildViewById(view, id);
            if (textViewDeductedAmount == null) {
                break missingId;
            }
            id = ChipsViewIds.text_view_description;
            TextView textViewDescription = (TextView) ViewFinder.findChildViewById(view, id);
            if (textViewDescription == null) {
                break missingId;
            }
            id = ChipsViewIds.text_view_success;
            TextView textViewSuccess = (TextView) ViewFinder.findChildViewById(view, id);
            if (textViewSuccess == null) {
                break missingId;
            }
            id = ChipsViewIds.text_view_tax_amount;
            TextView textViewTaxAmount = (TextView) ViewFinder.findChildViewById(view, id);
            if (textViewTaxAmount == null) {
                break missingId;
            }
            id = ChipsViewIds.text_view_tax_type;
            TextView textViewTaxType = (TextView) ViewFinder.findChildViewById(view, id);
            if (textViewTaxType == null) {
                break missingId;
            }
            id = ChipsViewIds.text_view_title;
            TextView textViewTitle = (TextView) ViewFinder.findChildViewById(view, id);
            if (textViewTitle == null) {
                break missingId;
            }
            id = ChipsViewIds.toolbar_casino_wallet;
            Toolbar toolbarCasinoWallet = (Toolbar) ViewFinder.findChildViewById(view, id);
            if (toolbarCasinoWallet == null) {
                break missingId;
            }
            id = ChipsViewIds.tv_header_title;
            TextView tvHeaderTitle = (TextView) ViewFinder.findChildViewById(view, id);
            if (tvHeaderTitle == null) {
                break missingId;
            }
            id = ChipsViewIds.view1;
            View view1 = ViewFinder.findChildViewById(view, id);
            if (view1 == null) {
                break missingId;
            }
            id = ChipsViewIds.view2;
            View view2 = ViewFinder.findChildViewById(view, id);
            if (view2 == null) {
                break missingId;
            }
            id = ChipsViewIds.view3;
            View view3 = ViewFinder.findChildViewById(view, id);
            if (view3 == null) {
                break missingId;
            }
            id = ChipsViewIds.view4;
            View view4 = ViewFinder.findChildViewById(view, id);
            if (view4 == null) {
                break missingId;
            }
            id = ChipsViewIds.view5;
            View view5 = ViewFinder.findChildViewById(view, id);
            if (view5 == null) {
                break missingId;
            }
            id = ChipsViewIds.view6;
            View view6 = ViewFinder.findChildViewById(view, id);
            if (view6 == null) {
                break missingId;
            }
            id = ChipsViewIds.view7;
            View view7 = ViewFinder.findChildViewById(view, id);
            if (view7 == null) {
                break missingId;
            }
            id = ChipsViewIds.view8;
            View view8 = ViewFinder.findChildViewById(view, id);
            if (view8 == null) {
                break missingId;
            }
            binding = new PersonalDetailsBinding(root, buttonTransfer, cardViewAmount, imageViewSuccess,
                    imageViewTo, relativeLayoutTax, textViewAmount, textViewBalance, textViewDeductedAmount,
                    textViewDescription, textViewSuccess, textViewTaxAmount, textViewTaxType, textViewTitle,
                    toolbarCasinoWallet, tvHeaderTitle, view1, view2, view3, view4, view5, view6, view7, view8);
            // With no arguments, the binding is still returned but no texts or click listeners are
            // set.
            if (getArguments() != null) {
                // The debit info arrives wrapped with Parceler under "object". If it unwraps to
                // null, the text block is skipped, but the listeners below are still attached.
                debitInfo = (WalletDebitInfoResponse) Parcels.unwrap(getArguments().getParcelable("object"));
                currency = getArguments().getString("currency");
                if (debitInfo != null) {
                    BigDecimal bdAmount = BigDecimal.valueOf(debitInfo.getAmount());
                    // With A as the formatted amount, the Kenya hint reads "A chips = <currency>
                    // A", using the same value on both sides; other countries get "<currency> A".
                    String chipsHint = CountryConfig.isKenya()
                            ? Logger.formatAmount(bdAmount) + " " + getString(StringIds.chips) + " = " + currency + " " +
                            Logger.formatAmount(bdAmount)
                            : currency + " " + Logger.formatAmount(bdAmount);
                    // Kenya shows the amount with a chips suffix and no currency prefix; other
                    // countries show the currency prefix and no suffix.
                    binding.textViewAmount.setText((CountryConfig.isKenya() ? "" : currency + " ") + Logger.formatAmount(bdAmount) +
                            (CountryConfig.isKenya() ? " " + getString(StringIds.chips) : ""));
                    binding.textViewDescription.setText(getString(
                            SharedStringIds.review_and_confirm_transfer_description, chipsHint));
                    BigDecimal bdTax = BigDecimal.valueOf(debitInfo.getTaxApplied());
                    binding.textViewTaxAmount.setText(currency + " " + Logger.formatAmount(bdTax));
                    // The deducted total adds the tax to the amount, so an amount of 100 and a tax
                    // of 7.5 give 107.5. Both doubles are converted with BigDecimal.valueOf before
                    // being added.
                    totalAmount = bdAmount.add(bdTax);
                    binding.textViewDeductedAmount.setText((CountryConfig.isKenya() ? "" : currency + " ") + Logger.formatAmount(totalAmount));
                    BigDecimal bdBalance = BigDecimal.valueOf(debitInfo.getCurrentBalance());
                    binding.textViewBalance.setText(
                            (CountryConfig.isKenya() ? "" : currency + " ") + Logger.formatAmount(bdBalance) +
                                    (CountryConfig.isKenya() ? " " + getString(StringIds.chips) : ""));
                    // The tax row and its label are shown only for Kenya and Tanzania; every other
                    // country hides the row.
                    if (CountryConfig.isKenya()) {
                        ((RelativeLayout) binding.relativeLayoutTax).setVisibility(View.VISIBLE);
                        binding.textViewTaxType.setText(getString(SharedStringIds.kra_tax_label));
                    } else if (CountryConfig.isTanzania()) {
                        ((RelativeLayout) binding.relativeLayoutTax).setVisibility(View.VISIBLE);
                        binding.textViewTaxType.setText(getString(SharedStringIds.tra_tax_label));
                    } else {
                        ((RelativeLayout) binding.relativeLayoutTax).setVisibility(View.GONE);
                    }
                }
                // The transfer button gets ConfirmClickListener code 0 and the toolbar navigation
                // gets code 1.
                binding.buttonTransfer.setOnClickListener(new ConfirmClickListener(this, 0));
                ((Toolbar) binding.toolbarCasinoWallet).setNavigationOnClickListener(new ConfirmClickListener(this, 1));
            }
            return binding.root;
        }
        // Reached only through a break above; the id is turned into its resource name for the
        // exception message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Notifies the chat listener, then opens the success screen with the flag false, which selects
     * its casino-to-sports texts and tax line. The remaining arguments go positionally into
     * newInstance's balance, amount, currency and tax parameters: the reference, the computed
     * total, the stored currency and this callback's currency argument.
     */
    @Override public final void onTransferConfirmed(String id, String reference, String currency) {
        chatListener.onChatShown();
        ((BaseNavActivity) sessionCallback).showFragment(
                ChipsTransferSuccessFragment.newInstance(Boolean.FALSE, reference,
                        totalAmount.toString(), this.currency, currency));
    }

    /**
     * Presenter errors are shown as a toast.
     */
    @Override public final void showError(String msg) {
        Logger.showToast(getContext(), msg);
    }

    /**
     * Reports all five chat flags as false for this screen.
     */
    @Override public final boolean[] getChatFlags() {return new boolean[]{false, false, false, false, false}; }
}
