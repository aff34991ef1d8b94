/*
 * Shows a dialog that confirms a chips transfer, listing the amount, the withholding tax and their
 * sum, and passes the confirm tap to a presenter. onCreate reads the arguments, onCreateView binds
 * the views, and onViewCreated fills in the text and attaches click listeners. Results come back
 * through the TaxConfirmListener callbacks: onConfirm opens a success dialog and schedules a
 * deferred action, and showMessage displays text. presenter is never assigned here, so it must be
 * set before the action button is tapped.
 */
package app.ui.chips;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import bh.TaxConfirmListener;
import app.transfer.TransferPresenter;

import bindings.TaxConfirmBinding;

import com.evtario.sportpesa.fundsmodule.data.models.casino.WalletDebitInfoResponse;

import app.ui.list.BaseDialogFragment;

import java.math.BigDecimal;

import format.Logger;

import views.ViewFinder;

import org.parceler.Parcels;

import app.receiver.DeferredRunnable;

import funds.registry.ChipsLayouts;
import funds.registry.ChipsViewIds;

@SuppressLint("NonConstantResourceId")
public class TransferChipsTaxesConfirmFragment extends BaseDialogFragment implements TaxConfirmListener {
    public static final int DEFAULT_MODE = 0;

    /**
     * Read from the "type" argument and only passed on to the success dialog.
     */
    public String type;

    public WalletDebitInfoResponse debitInfo;

    public TransferPresenter presenter;

    /**
     * Read from the "title" argument and placed, followed by a space, before every formatted
     * amount.
     */
    public String title;

    /**
     * Set in onCreateView; onViewCreated and onViewClicked's listeners depend on it being
     * non-null.
     */
    public TaxConfirmBinding binding;

    @Override // app.ui.list.BaseDialogFragment
    public int getDialogLayoutId() {
        return ChipsLayouts.fragment_transfer_chips_taxes_confirm;
    }

    @Override // androidx.fragment.app.Fragment
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            // The "object" argument holds a Parceler-wrapped WalletDebitInfoResponse, which unwrap
            // restores. With no arguments, all three fields stay null.
            this.debitInfo = (WalletDebitInfoResponse) Parcels.unwrap(args.getParcelable("object"));
            this.title = args.getString("title");
            this.type = args.getString("type");
        }
    }

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates with a null parent. The root view must be a FrameLayout, because it is cast to
        // one when the binding is built.
        View rootView = getLayoutInflater().inflate(ChipsLayouts.fragment_transfer_chips_taxes_confirm, (ViewGroup) null, false);
        // viewId is updated before each lookup, so if a lookup returns null, the exception below
        // names that exact view. The binding is created only when all thirteen children are found.
        int viewId = ChipsViewIds.btn_action;
        Button btnAction = (Button) ViewFinder.findChildViewById(rootView, viewId);
        if (btnAction != null) {
            FrameLayout frameLayout = (FrameLayout) rootView;
            viewId = ChipsViewIds.img_close;
            ImageView imgClose = (ImageView) ViewFinder.findChildViewById(rootView, viewId);
            if (imgClose != null) {
                viewId = ChipsViewIds.ll_labels;
                LinearLayout llLabels = (LinearLayout) ViewFinder.findChildViewById(rootView, viewId);
                if (llLabels != null) {
                    viewId = ChipsViewIds.rl_dialog;
                    RelativeLayout rlDialog = (RelativeLayout) ViewFinder.findChildViewById(rootView, viewId);
                    if (rlDialog != null) {
                        viewId = ChipsViewIds.tv_amount;
                        TextView tvAmount = (TextView) ViewFinder.findChildViewById(rootView, viewId);
                        if (tvAmount != null) {
                            viewId = ChipsViewIds.tv_amount_label;
                            TextView tvAmountLabel = (TextView) ViewFinder.findChildViewById(rootView, viewId);
                            if (tvAmountLabel != null) {
                                viewId = ChipsViewIds.tv_cancel;
                                TextView tvCancel = (TextView) ViewFinder.findChildViewById(rootView, viewId);
                                if (tvCancel != null) {
                                    viewId = ChipsViewIds.tv_desc;
                                    TextView tvDesc = (TextView) ViewFinder.findChildViewById(rootView, viewId);
                                    if (tvDesc != null) {
                                        viewId = ChipsViewIds.tv_kra_withholding_tax;
                                        TextView tvKraWithholdingTax = (TextView) ViewFinder.findChildViewById(rootView, viewId);
                                        if (tvKraWithholdingTax != null) {
                                            viewId = ChipsViewIds.tv_kra_withholding_tax_label;
                                            TextView tvKraWithholdingTaxLabel = (TextView) ViewFinder.findChildViewById(rootView, viewId);
                                            if (tvKraWithholdingTaxLabel != null) {
                                                viewId = ChipsViewIds.tv_title;
                                                TextView tvTitle = (TextView) ViewFinder.findChildViewById(rootView, viewId);
                                                if (tvTitle != null) {
                                                    viewId = ChipsViewIds.tv_total_tax_amount_label;
                                                    TextView tvTotalTaxAmountLabel = (TextView) ViewFinder.findChildViewById(rootView, viewId);
                                                    if (tvTotalTaxAmountLabel != null) {
                                                        viewId = ChipsViewIds.tv_total_to_be_deducted;
                                                        TextView tvTotalToBeDeducted = (TextView) ViewFinder.findChildViewById(rootView, viewId);
                                                        if (tvTotalToBeDeducted != null) {
                                                            this.binding = new TaxConfirmBinding(frameLayout, btnAction, imgClose, llLabels, rlDialog, tvAmount, tvAmountLabel, tvCancel, tvDesc, tvKraWithholdingTax, tvKraWithholdingTaxLabel, tvTitle, tvTotalTaxAmountLabel, tvTotalToBeDeducted);
                                                            return this.binding.getRoot();
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a failed lookup; getResourceName turns the last id tried into its
        // full resource name for the message.
        String missingId = rootView.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override // androidx.fragment.app.Fragment
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // If debitInfo is null, the texts keep their layout defaults, but the listeners below are
        // still attached. BigDecimal.valueOf keeps the decimal form, so an amount of 100.1 plus a
        // tax of 20.02 gives exactly 120.12 for the total line.
        if (this.debitInfo != null) {
            BigDecimal big_amount = BigDecimal.valueOf(this.debitInfo.getAmount());
            BigDecimal big_tax = BigDecimal.valueOf(this.debitInfo.getTaxApplied());
            TextView amountView = this.binding.tvAmount;
            amountView.setText(this.title + " " + Logger.formatAmount(big_amount));
            TextView taxView = this.binding.tvKraWithholdingTax;
            taxView.setText(this.title + " " + Logger.formatAmount(big_tax));
            TextView totalView = (TextView) this.binding.tvTotalToBeDeducted;
            totalView.setText(this.title + " " + Logger.formatAmount(big_amount.add(big_tax)));
        }
        ((ImageView) this.binding.imgClose).setOnClickListener(new DialogButtonClickListener(this, 0));
        this.binding.tvCancel.setOnClickListener(new DialogButtonClickListener(this, 1));
        this.binding.btnAction.setOnClickListener(new DialogButtonClickListener(this, 2));
        ((RelativeLayout) this.binding.rlDialog).setOnClickListener(new DialogButtonClickListener(this, 3));
    }

    public final void onViewClicked(View view) {
        int id = view.getId();
        // Close and cancel dismiss only while the fragment is visible. The rlDialog id matches no
        // branch, so a tap there does nothing in this method.
        if (id == ChipsViewIds.img_close || id == ChipsViewIds.tv_cancel) {
            if (isVisible()) {
                dismissDialog(false, false);
            }
        } else if (id == ChipsViewIds.btn_action) {
            // Passes the unwrapped debit info to the presenter as is; a null debitInfo is passed
            // on as null.
            this.presenter.submitTransfer(this.debitInfo);
        }
    }

    @Override // bh.TaxConfirmListener
    public void onConfirm(String header, String message, String details) {
        // Requires debitInfo to be set. The amount goes through String.valueOf, so the success
        // dialog gets the raw value rather than the formatted text shown here.
        TransferChipsSuccessFragment successFragment = TransferChipsSuccessFragment.newInstance(String.valueOf(this.debitInfo.getAmount()), this.title, header, message, this.type, details, true);
        if (successFragment.isAdded()) {
            return;
        }
        // The success dialog is made non-cancellable before it is shown, and it is shown with an
        // empty tag.
        successFragment.setDialogCancelable(false);
        successFragment.showDialog(getActivity().getSupportFragmentManager(), "");
        // The deferred action, built with this fragment and code 4, runs 100 ms later through a
        // Handler tied to the calling thread's looper. new Handler() needs a looper on that
        // thread.
        new Handler().postDelayed(new DeferredRunnable(this, 4), 100L);
    }

    @Override // bh.TaxConfirmListener
    public void showMessage(String message) {
        // getContext is null once the fragment is detached, and that null is passed straight to
        // Logger.showMessage.
        Logger.showMessage(getContext(), message);
    }
}
