/*
 * Shows a read-only receipt after a transfer or purchase. newInstance packs seven positional
 * values into the arguments bundle, onCreate unpacks them into fields, and onCreateView builds the
 * binding. onViewCreated then parses and formats those fields into the labels, adding
 * withholding-tax and total rows for chip-to-wallet transfers in Tanzania and Kenya. The action
 * button, which closes the dialog, is the only input.
 */
package app.ui.chips;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.ui.list.BaseDialogFragment;

import app.config3.CountryConfig;

import java.math.BigDecimal;

import format.AmountFormatter;

import ui.ViewHelper;

import viewbinding.FragmentTransferChipsDialogSuccessBinding;

import coremodule.R;

@SuppressLint("NonConstantResourceId")
public class TransferChipsSuccessFragment extends BaseDialogFragment {
    public static final int DEFAULT_VALUE = 0;
    /**
     * Assigned only in onCreateView; onViewCreated relies on it being set.
     */
    public FragmentTransferChipsDialogSuccessBinding mBinding;
    /**
     * Must parse with Double.parseDouble, as must mBalanceStr; otherwise onViewCreated throws
     * NumberFormatException.
     */
    public String mAmountStr;
    public String mCurrencyStr;
    public String mBalanceStr;
    public String mChipsStr;
    /**
     * Source wallet label; equality with the sports_wallet string picks the direction and the
     * currency prefix.
     */
    public String mTypeStr;
    /**
     * Stored under the "content" key and parsed only in the tax branch, so other paths may leave
     * it null.
     */
    public String mTaxAmountStr;
    /**
     * Stored under "any_bool"; when true, it replaces the title and the amount label.
     */
    public boolean isPurchaseSuccess;

    /**
     * All six text values are positional Strings with no type check, so callers must keep this
     * order; for example, passing the wallet label as taxAmount would fail only later, at parsing.
     */
    public static TransferChipsSuccessFragment newInstance(String amount, String currency, String balance, String chips,
                              String type, String taxAmount, boolean isPurchaseSuccess) {
        TransferChipsSuccessFragment fragment = new TransferChipsSuccessFragment();
        Bundle args = new Bundle();
        args.putString("amount", amount);
        args.putString("currency", currency);
        args.putString("balance", balance);
        args.putString("chips", chips);
        args.putString("type", type);
        args.putString("content", taxAmount);
        args.putBoolean("any_bool", isPurchaseSuccess);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();
        // With no arguments every field stays null, and onViewCreated then throws a
        // NullPointerException from Double.parseDouble(null).
        if (args != null) {
            mAmountStr = args.getString("amount");
            mCurrencyStr = args.getString("currency");
            mBalanceStr = args.getString("balance");
            mChipsStr = args.getString("chips");
            mTypeStr = args.getString("type");
            mTaxAmountStr = args.getString("content");
            isPurchaseSuccess = args.getBoolean("any_bool");
        }
    }

    @Override
    public final int getDialogLayoutId() {
        return casinomodule.R.layout.fragment_transfer_chips_dialog_success;
    }

    @NonNull
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Same scheme as the transfer dialog: no parent, and the root is cast to FrameLayout
        // below.
        View root = getLayoutInflater().inflate(casinomodule.R.layout.fragment_transfer_chips_dialog_success, null, false);

        // id tracks the view being looked up so the exception names the first one missing;
        // img_success, the ll_ containers, tv_from_label, tv_to_label, tv_updated_sports_label and
        // both separators are checked for presence only.
        int id = casinomodule.R.id.btn_action;
        Button actionButton = (Button) ViewHelper.findChildViewById(root, id);
        if (actionButton != null) {
            FrameLayout rootLayout = (FrameLayout) root;
            id = casinomodule.R.id.img_success;
            if (ViewHelper.findChildViewById(root, id) != null) {
                id = casinomodule.R.id.ll_labels;
                if (ViewHelper.findChildViewById(root, id) != null) {
                    id = casinomodule.R.id.ll_updated_casino;
                    if (ViewHelper.findChildViewById(root, id) != null) {
                        id = casinomodule.R.id.ll_updated_sports;
                        if (ViewHelper.findChildViewById(root, id) != null) {
                            id = casinomodule.R.id.tv_amount;
                            TextView amountText = (TextView) ViewHelper.findChildViewById(root, id);
                            if (amountText != null) {
                                id = casinomodule.R.id.tv_amount_label;
                                TextView amountLabelText = (TextView) ViewHelper.findChildViewById(root, id);
                                if (amountLabelText != null) {
                                    id = casinomodule.R.id.tv_balance;
                                    TextView balanceText = (TextView) ViewHelper.findChildViewById(root, id);
                                    if (balanceText != null) {
                                        id = casinomodule.R.id.tv_chips;
                                        TextView chipsText = (TextView) ViewHelper.findChildViewById(root, id);
                                        if (chipsText != null) {
                                            id = casinomodule.R.id.tv_from;
                                            TextView fromText = (TextView) ViewHelper.findChildViewById(root, id);
                                            if (fromText != null) {
                                                id = casinomodule.R.id.tv_from_label;
                                                if (ViewHelper.findChildViewById(root, id) != null) {
                                                    id = casinomodule.R.id.tv_title;
                                                    TextView titleText = (TextView) ViewHelper.findChildViewById(root, id);
                                                    if (titleText != null) {
                                                        id = casinomodule.R.id.tv_to;
                                                        TextView toText = (TextView) ViewHelper.findChildViewById(root, id);
                                                        if (toText != null) {
                                                            id = casinomodule.R.id.tv_to_label;
                                                            if (ViewHelper.findChildViewById(root, id) != null) {
                                                                id = casinomodule.R.id.tv_total_amount;
                                                                TextView totalAmountText = (TextView) ViewHelper.findChildViewById(root, id);
                                                                if (totalAmountText != null) {
                                                                    id = casinomodule.R.id.tv_total_amount_label;
                                                                    TextView totalAmountLabelText = (TextView) ViewHelper.findChildViewById(root, id);
                                                                    if (totalAmountLabelText != null) {
                                                                        id = casinomodule.R.id.tv_tra_withholding_tax;
                                                                        TextView withholdingTaxText = (TextView) ViewHelper.findChildViewById(root, id);
                                                                        if (withholdingTaxText != null) {
                                                                            id = casinomodule.R.id.tv_tra_withholding_tax_label;
                                                                            TextView withholdingTaxLabelText = (TextView) ViewHelper.findChildViewById(root, id);
                                                                            if (withholdingTaxLabelText != null) {
                                                                                id = casinomodule.R.id.tv_updated_sports_label;
                                                                                if (ViewHelper.findChildViewById(root, id) != null) {
                                                                                    id = casinomodule.R.id.v_separator1;
                                                                                    if (ViewHelper.findChildViewById(root, id) != null) {
                                                                                        id = casinomodule.R.id.v_separator2;
                                                                                        if (ViewHelper.findChildViewById(root, id) != null) {
                                                                                            mBinding = new FragmentTransferChipsDialogSuccessBinding(rootLayout, actionButton, amountText, amountLabelText,
                                                                                                    balanceText, chipsText, fromText, titleText, toText,
                                                                                                    totalAmountText, totalAmountLabelText, withholdingTaxText, withholdingTaxLabelText);

                                                                                            return rootLayout;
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
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only when some required view lookup returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The inherited chatListener must be non-null here; onChatShown is called before
        // onChatRequested.
        chatListener.onChatShown();
        chatListener.onChatRequested();

        // Goes through a double and BigDecimal.valueOf, so "0.1" becomes exactly 0.1 by way of
        // Double.toString, while inputs longer than a double's precision are rounded.
        BigDecimal bigDecimalAmount = BigDecimal.valueOf(Double.parseDouble(mAmountStr));
        boolean isSportsWallet = mTypeStr.equals(getString(R.string.sports_wallet));

        // Without the purchase flag, the layout's own title and amount label stay.
        if (isPurchaseSuccess) {
            mBinding.titleText.setText(R.string.purchase_successful);
            mBinding.amountLabelText.setText(R.string.label_amount_transferred);
        }

        // Only a sports-wallet source gets the currency prefix; for a source of "Sports wallet",
        // currency ABC and amount 50, the text is ABC followed by the formatted 50, while chips
        // show the bare number.
        String strRes = (isSportsWallet ? (mCurrencyStr + " ") : "")
                + AmountFormatter.formatDecimal(bigDecimalAmount);

        mBinding.amountText.setText(strRes);
        mBinding.fromText.setText(mTypeStr);
        // The destination is always the wallet opposite the source.
        mBinding.toText.setText(getString(isSportsWallet ? R.string.casino_chip : R.string.sports_wallet));
        mBinding.balanceText.setText(mCurrencyStr + " " + AmountFormatter.formatDecimal(BigDecimal.valueOf(Double.parseDouble(mBalanceStr))));
        // Chips are shown exactly as passed, with no parsing or formatting.
        mBinding.chipsText.setText(mChipsStr);

        // Tax rows appear only for a non-sports source in Tanzania or Kenya, and each region sets
        // its own label.
        if ((CountryConfig.isTanzania() || CountryConfig.isKenya()) && !isSportsWallet) {
            if (CountryConfig.isTanzania()) mBinding.withholdingTaxLabelText.setText(R.string.tra_tax_label_colon);
            if (CountryConfig.isKenya()) mBinding.withholdingTaxLabelText.setText(R.string.kra_tax_label_colon);

            mBinding.withholdingTaxLabelText.setVisibility(View.VISIBLE);
            mBinding.totalAmountLabelText.setVisibility(View.VISIBLE);
            mBinding.withholdingTaxText.setVisibility(View.VISIBLE);
            mBinding.totalAmountText.setVisibility(View.VISIBLE);

            // Parsed only here, so its value matters only on this branch.
            BigDecimal taxAmount = BigDecimal.valueOf(Double.parseDouble(mTaxAmountStr));
            mBinding.withholdingTaxText.setText(mCurrencyStr + " " + AmountFormatter.formatDecimal(taxAmount));

            // Kenya adds the tax and Tanzania subtracts it: an amount of 100 with a tax of 20
            // totals 120 in Kenya and 80 in Tanzania.
            BigDecimal totalAmount = CountryConfig.isKenya() ? bigDecimalAmount.add(taxAmount)
                    : bigDecimalAmount.subtract(taxAmount);

            mBinding.totalAmountText.setText(mCurrencyStr + " " + AmountFormatter.formatDecimal(totalAmount));
        }

        // The button closes the dialog only while it is visible, so a click during teardown does
        // nothing.
        mBinding.actionButton.setOnClickListener(v -> {
            if (isVisible()) {
                dismissDialog(false, false);
            }
        });
    }
}
