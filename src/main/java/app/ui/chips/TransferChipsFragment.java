/*
 * A dialog for moving money between the sports wallet balance and casino chips. onCreateView
 * inflates the layout and builds the binding, and onViewCreated wires the amount field and the
 * click targets. Every click goes to onViewClick, which closes the dialog, swaps the transfer
 * direction, checks the amount against the cached mBalance or mChips before handing it to the
 * presenter, or sends the user to the funds tab. The presenter and the balance manager report back
 * through the view callbacks (balances loaded, errors, tax hint, taxes confirmation, success),
 * which refresh the cached amounts and the shared error block. The direction is never stored as a
 * flag; isSportsWalletSelected reads it from the tv_from label text each time.
 */
package app.ui.chips;

import app.balance.ChipsBalancePresenter;
import funds.FundsView;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.m2_2;

import app.ui.list.BaseDialogFragment;

import transferchips.AmountCheckTask;
import transferchips.TransferChipsPresenter;
import transferchips.TransferChipsView;

import com.evtario.sportpesa.casino.ui.CasinoMainActivity;
import com.evtario.sportpesa.fundsmodule.data.models.casino.WalletDebitInfoResponse;

import app.config3.CountryConfig;

import databinding.FragmentTransferChipsDialogBinding;

import rx.Subscription;

import app.menu.CasinoNavigationListener;

import java.math.BigDecimal;
import java.util.Timer;

import format.AmountFormatter;

import listeners.FocusListener;
import listeners.SharedTouchListener;

import org.parceler.Parcels;

import ui.ViewHelper;

import compat.ColorUtils;
import app.ui3.DecimalInputFilter;
import text.StringUtils;

import coremodule.R;

@SuppressLint({"NonConstantResourceId", "SetTextI18n"})
public class TransferChipsFragment extends BaseDialogFragment implements TransferChipsView, FundsView {
    public static final int DEFAULT_VALUE = 0;
    // Read directly by validateAmount, which restarts its amountTimer and may unsubscribe its
    // debitInfoSubscription.
    public TransferChipsPresenter presenter;
    // Asked to reload the chips balance once a transfer succeeds.
    public ChipsBalancePresenter mFundsManager;
    // Assigned only in onCreateView; every other method dereferences it, so none of them may run
    // before the view exists.
    public FragmentTransferChipsDialogBinding mBinding;
    // Filled in onViewCreated from the taxes_apply_estimated string; reading resources there needs
    // the fragment to be attached.
    public String mTaxesApplyStr;
    public int mAmountInputTextColor;
    // Currency code from the last onSportsBalanceLoaded; showTransferSuccess passes it on as the
    // success dialog's currency.
    public String mCurrencyStr;
    // Sports wallet balance, null until onSportsBalanceLoaded runs; while it is null, the action
    // button shows the insufficient-funds error in both directions.
    public BigDecimal mBalance;
    // Casino chips balance from onChipsBalanceLoaded; swapped into the balance labels when the
    // direction changes.
    public BigDecimal mChips;
    public CasinoNavigationListener mNavigationListener;
    // Taken from the "any_bool" argument; it stays false when the key is absent and sets
    // rl_go_funds visibility once in onViewCreated.
    public boolean mShowCasinoWalletView;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);

        // If the host does not implement CasinoNavigationListener, the field stays null. The go-funds
        // branch of onViewClick casts and uses it.
        if (context instanceof CasinoNavigationListener)
            mNavigationListener = (CasinoNavigationListener) context;
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The key check keeps the default false when the caller passed arguments without this
        // flag.
        if (getArguments() != null && getArguments().containsKey("any_bool"))
            mShowCasinoWalletView = getArguments().getBoolean("any_bool");
    }

    @Override
    public final int getDialogLayoutId() {
        // The same layout that onCreateView inflates by hand.
        return casinomodule.R.layout.fragment_transfer_chips_dialog;
    }

    @NonNull
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent and not attached, using the fragment's own inflater rather than
        // the one passed in; the dialog base class is left to place the returned root.
        View root = getLayoutInflater().inflate(casinomodule.R.layout.fragment_transfer_chips_dialog, null, false);

        // Before each lookup, id is set to the view being fetched, so when a lookup returns null
        // the nesting falls through with id still naming that view, and the exception below
        // reports it. ll_casino and ll_sports are only checked for presence and are not kept in
        // the binding.
        int id = casinomodule.R.id.btn_action;
        Button btnAction = (Button) ViewHelper.findChildViewById(root, id);
        if (btnAction != null) {
            id = casinomodule.R.id.btn_funds;
            Button btnFunds = (Button) ViewHelper.findChildViewById(root, id);
            if (btnFunds != null) {
                id = casinomodule.R.id.et_amount;
                EditText etAmount = (EditText) ViewHelper.findChildViewById(root, id);
                if (etAmount != null) {
                    // Assumes the layout's root element is a FrameLayout; any other root fails
                    // here with a ClassCastException.
                    FrameLayout rootLayout = (FrameLayout) root;
                    id = casinomodule.R.id.img_change_from;
                    ImageView imgChangeFrom = (ImageView) ViewHelper.findChildViewById(root, id);
                    if (imgChangeFrom != null) {
                        id = casinomodule.R.id.img_close;
                        ImageView imgClose = (ImageView) ViewHelper.findChildViewById(root, id);
                        if (imgClose != null) {
                            id = casinomodule.R.id.ll_casino;
                            if (ViewHelper.findChildViewById(root, id) != null) {
                                id = casinomodule.R.id.ll_error;
                                LinearLayout llError = (LinearLayout) ViewHelper.findChildViewById(root, id);
                                if (llError != null) {
                                    id = casinomodule.R.id.ll_from_to;
                                    RelativeLayout llFromTo = (RelativeLayout) ViewHelper.findChildViewById(root, id);
                                    if (llFromTo != null) {
                                        id = casinomodule.R.id.ll_go_funds;
                                        LinearLayout llGoFunds = (LinearLayout) ViewHelper.findChildViewById(root, id);
                                        if (llGoFunds != null) {
                                            id = casinomodule.R.id.ll_sports;
                                            if (ViewHelper.findChildViewById(root, id) != null) {
                                                id = casinomodule.R.id.rl_dialog;
                                                RelativeLayout rlDialog = (RelativeLayout) ViewHelper.findChildViewById(root, id);
                                                if (rlDialog != null) {
                                                    id = casinomodule.R.id.rl_go_funds;
                                                    RelativeLayout rlGoFunds = (RelativeLayout) ViewHelper.findChildViewById(root, id);
                                                    if (rlGoFunds != null) {
                                                        id = casinomodule.R.id.tv_current_balance;
                                                        TextView tvCurrentBalance = (TextView) ViewHelper.findChildViewById(root, id);
                                                        if (tvCurrentBalance != null) {
                                                            id = casinomodule.R.id.tv_current_chips;
                                                            TextView tvCurrentChips = (TextView) ViewHelper.findChildViewById(root, id);
                                                            if (tvCurrentChips != null) {
                                                                id = casinomodule.R.id.tv_desc;
                                                                TextView tvDesc = (TextView) ViewHelper.findChildViewById(root, id);
                                                                if (tvDesc != null) {
                                                                    id = casinomodule.R.id.tv_error_desc;
                                                                    TextView tvErrorDesc = (TextView) ViewHelper.findChildViewById(root, id);
                                                                    if (tvErrorDesc != null) {
                                                                        id = casinomodule.R.id.tv_error_title;
                                                                        TextView tvErrorTitle = (TextView) ViewHelper.findChildViewById(root, id);
                                                                        if (tvErrorTitle != null) {
                                                                            id = casinomodule.R.id.tv_from;
                                                                            TextView tvFrom = (TextView) ViewHelper.findChildViewById(root, id);
                                                                            if (tvFrom != null) {
                                                                                id = casinomodule.R.id.tv_taxes_apply;
                                                                                TextView tvTaxesApply = (TextView) ViewHelper.findChildViewById(root, id);
                                                                                if (tvTaxesApply != null) {
                                                                                    id = casinomodule.R.id.tv_title;
                                                                                    TextView tvTitle = (TextView) ViewHelper.findChildViewById(root, id);
                                                                                    if (tvTitle != null) {
                                                                                        id = casinomodule.R.id.tv_to;
                                                                                        TextView tvTo = (TextView) ViewHelper.findChildViewById(root, id);
                                                                                        if (tvTo != null) {
                                                                                            id = casinomodule.R.id.tv_you_can_review_this_next;
                                                                                            TextView tvYouCanReviewThisNext = (TextView) ViewHelper.findChildViewById(root, id);
                                                                                            if (tvYouCanReviewThisNext != null) {
                                                                                                // The binding is built only after every required
                                                                                                // view has been found, so code that uses mBinding
                                                                                                // never sees a null child.
                                                                                                mBinding = new FragmentTransferChipsDialogBinding(rootLayout, btnAction, btnFunds, etAmount,
                                                                                                        imgChangeFrom, imgClose, llError, llFromTo, llGoFunds,
                                                                                                        rlDialog, rlGoFunds, tvCurrentBalance, tvCurrentChips, tvDesc,
                                                                                                        tvErrorDesc, tvErrorTitle, tvFrom, tvTaxesApply, tvTitle,
                                                                                                        tvTo, tvYouCanReviewThisNext);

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
        }

        // Reached only when a lookup returned null; getResourceName turns the numeric id into its
        // package:type/name form for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

    @Override
    public final void onViewCreated(final View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ((EditText) mBinding.etAmount).addTextChangedListener(new m2_2(this, 7));

        ((EditText) mBinding.etAmount).setOnFocusChangeListener(new FocusListener(this, 10));

        // imgChangeFrom gets a shared touch listener with code 1 here and, below, the same click
        // handler as the other views.
        mBinding.imgChangeFrom.setOnTouchListener(new SharedTouchListener(this, 1));

        // Each clickable view goes through onViewClick, which dispatches on the view id; rl_dialog
        // matches no branch there, so a click on it is consumed and does nothing.
        mBinding.imgClose.setOnClickListener(v -> onViewClick(v));
        mBinding.btnAction.setOnClickListener(v -> onViewClick(v));
        ((RelativeLayout) mBinding.rlDialog).setOnClickListener(v -> onViewClick(v));
        mBinding.imgChangeFrom.setOnClickListener(v -> onViewClick(v));
        mBinding.llGoFunds.setOnClickListener(v -> onViewClick(v));
        ((RelativeLayout) mBinding.rlGoFunds).setOnClickListener(v -> onViewClick(v));
        mBinding.btnFunds.setOnClickListener(v -> onViewClick(v));
        // Colour and string are loaded here, where the view's context is available.
        mAmountInputTextColor = ColorUtils.getColor(view.getContext(), R.color.black);
        mTaxesApplyStr = getString(R.string.taxes_apply_estimated);

        // Only these three regions get a DecimalInputFilter on the amount field; other regions
        // accept the keyboard's input unfiltered.
        if (CountryConfig.isRegionTwo() || CountryConfig.isKenya() || CountryConfig.isRegionThree()) {
            ((EditText) mBinding.etAmount)
                    .setFilters(new InputFilter[] {new DecimalInputFilter(7, 2, 0)});
        }

        // The go-funds row is shown or hidden once, from the argument flag, and nothing later
        // changes it.
        if (mShowCasinoWalletView)
            ((RelativeLayout) mBinding.rlGoFunds).setVisibility(View.VISIBLE);
        else
            ((RelativeLayout) mBinding.rlGoFunds).setVisibility(View.GONE);
    }

    @Override
    public final void onPause() {
        // Clearing focus calls the focus-change listener set in onViewCreated before the fragment
        // pauses.
        super.onPause();
        ((EditText) mBinding.etAmount).clearFocus();
    }

    // The parameter mCurrencyStr hides the field of the same name. Against newInstance's order
    // (amount, currency, balance, chips, type, taxAmount), the typed amount, the field currency,
    // amount, symbol, the tv_from label and this parameter fill those six slots in turn, so the
    // parameter arrives as the tax amount.
    @Override
    public final void showTransferSuccess(String amount, String symbol, String mCurrencyStr) {
        // Both flags are passed false when the chips balance is reloaded after a transfer.
        mFundsManager.requestChipsBalance(false, false);
        TransferChipsSuccessFragment fragment = TransferChipsSuccessFragment.newInstance(
                ((EditText) mBinding.etAmount).getText().toString(), this.mCurrencyStr, amount,
                symbol, mBinding.tvFrom.getText().toString(), mCurrencyStr, false);
        // The fragment was created on the line above, so it is not yet added and this guard always
        // passes.
        if (!fragment.isAdded()) {
            fragment.setDialogCancelable(false);
            fragment.showDialog(getActivity().getSupportFragmentManager(), "");
            // The no-argument Handler posts to the calling thread's looper; the runnable with code
            // 1 runs about 100 ms after the new dialog is shown.
            new Handler().postDelayed(new DismissDialogRunnable(this, 1), 100);
        }
    }

    @Override
    public final void showError(String error) {
        // The error block is shared by every error path: title text, optional description,
        // go-funds row. This path shows only the title.
        mBinding.tvErrorTitle.setText(error);
        mBinding.tvErrorDesc.setVisibility(View.GONE);
        mBinding.llGoFunds.setVisibility(View.GONE);
        mBinding.llError.setVisibility(View.VISIBLE);
    }

    @Override
    public final void showTaxesHint(double value) {
        // The hint is posted to the taxes label's message queue, so it runs on the UI thread after
        // pending layout, and only in Kenya.
        if (CountryConfig.isKenya()) {
            ((TextView) mBinding.tvTaxesApply).post(new TaxesHintRunnable(this, value));
        }
    }

    @Override
    public final void showTransferChipsError() {
        // Unlike showError, this also disables the action button until validateAmount enables it
        // again.
        mBinding.btnAction.setEnabled(false);
        mBinding.tvErrorTitle.setText(R.string.transfer_chips_err_title);
        mBinding.tvErrorDesc.setVisibility(View.GONE);
        mBinding.llGoFunds.setVisibility(View.GONE);
        mBinding.llError.setVisibility(View.VISIBLE);
    }

    @Override
    public final void showMaxAmountExceeded(final double amount, String transferAllowedStr) {
        // The allowed amount is formatted into the max_amount_exceeds string; the tax hint for the
        // rejected amount is still shown (Kenya only), and the button stays disabled.
        mBinding.tvErrorTitle.setText(getString(R.string.max_amount_exceeds, transferAllowedStr));
        mBinding.tvErrorDesc.setVisibility(View.GONE);
        mBinding.llGoFunds.setVisibility(View.GONE);
        mBinding.llError.setVisibility(View.VISIBLE);
        showTaxesHint(amount);
        mBinding.btnAction.setEnabled(false);
    }

    @Override
    public final void showTaxesConfirmation(WalletDebitInfoResponse response, String amount) {
        // This local hides the field and holds the source wallet's label, not a currency code; it
        // travels as "type", and the amount travels as "title".
        String mCurrencyStr = mBinding.tvFrom.getText().toString();

        TransferChipsTaxesConfirmFragment fragment = new TransferChipsTaxesConfirmFragment();
        Bundle args = new Bundle();
        args.putParcelable("object", Parcels.wrap(response));
        args.putString("title", amount);
        args.putString("type", mCurrencyStr);
        fragment.setArguments(args);

        // Always true for the new fragment; its runnable uses code 0, where the success path uses
        // 1.
        if (!fragment.isAdded()) {
            fragment.setDialogCancelable(false);
            fragment.showDialog(getActivity().getSupportFragmentManager(), "");
            new Handler().postDelayed(new DismissDialogRunnable(this, 0), 100);
        }
    }

    @Override
    public final void onChipsBalanceLoaded(BigDecimal amountValue, boolean canAccept, boolean showTaxLabel,
                   boolean insufficientFundsError, boolean isUserInputLocked,
                   BigDecimal maxAllowed) {
        // Only the amount is used; the other flags from the balance manager are ignored by this
        // view.
        mChips = amountValue;
        mBinding.tvCurrentChips.setText(AmountFormatter.format(amountValue));
    }

    // Runs the check for each new amount. If AmountFormatter cannot parse the text (for example
    // "abc"), the button is enabled whenever the text is non-empty. Parsed amounts in the
    // sports-to-casino direction, outside Kenya, or when the chips label is empty enable the
    // button for any non-zero value, so "0" disables it and "25" enables it. Only the
    // casino-to-sports direction in Kenya, with a non-zero amount, goes on to the delayed server
    // check.
    public final void validateAmount() {
        String inputAmount = ((EditText) mBinding.etAmount).getText().toString();
        boolean valid = false;
        try {
            AmountFormatter.parse(inputAmount);
            valid = true;
        } catch (NumberFormatException e) {
            // not a number, handled below
        }

        if (valid) {
            if (!isSportsWalletSelected() && CountryConfig.isKenya() && inputAmount.length() > 0
                    && Double.parseDouble(inputAmount) != 0
                    && StringUtils.isNotEmpty((String) mBinding.tvCurrentChips.getText())) {
                String chipsText = (String) mBinding.tvCurrentChips.getText();
                boolean chipsValid = false;
                try {
                    AmountFormatter.parse(chipsText);
                    chipsValid = true;
                } catch (NumberFormatException e) {
                    // not a number, handled below
                }

                // The delayed check is queued only when the chips label parses and the amount
                // shown in tv_current_balance is above zero; otherwise the plain non-zero rule
                // decides the button state.
                if (chipsValid && AmountFormatter
                        .parse((String) mBinding.tvCurrentBalance.getText()).compareTo(BigDecimal.ZERO) > 0) {
                    String amount = ((EditText) mBinding.etAmount).getText().toString();
                    if (!amount.isEmpty()) {
                        // restart the delayed amount check, dropping a pending request
                        if (presenter.amountTimer != null) {
                            // Acts as a debounce: typing 1, 12, 120 quickly cancels each earlier
                            // timer and any in-flight request, so only "120" is checked, 500 ms
                            // after the last keystroke. The task runs on the Timer's own
                            // background thread, and this branch leaves the button's enabled state
                            // unchanged.
                            Subscription subscription = presenter.debitInfoSubscription;
                            if (subscription != null && !subscription.isUnsubscribed()) {
                                presenter.debitInfoSubscription.unsubscribe();
                            }
                            presenter.amountTimer.cancel();
                        }
                        (presenter.amountTimer = new Timer()).schedule(new AmountCheckTask(presenter, amount), 500L);
                    }
                } else {
                    mBinding.btnAction.setEnabled(inputAmount.length() > 0 && Double.parseDouble(inputAmount) != 0);
                }
            } else {
                mBinding.btnAction.setEnabled(inputAmount.length() > 0 && Double.parseDouble(inputAmount) != 0);
            }
        } else {
            mBinding.btnAction.setEnabled(inputAmount.length() > 0);
        }

        // Any previous error is hidden on every validation, whatever the outcome.
        mBinding.llError.setVisibility(View.GONE);
    }

    @Override
    public final void onSportsBalanceLoaded(BigDecimal value, String code) {
        // Caches both values for the sufficiency check in onViewClick and for the success dialog.
        mBalance = value;
        mCurrencyStr = code;
        // Shown as code, a space, then the formatted amount; a direction swap later rewrites this
        // label without the code.
        mBinding.tvCurrentBalance.setText(String.valueOf(code + " " + AmountFormatter.format(mBalance)));
        // Resets the tax hint with zero once a balance arrives (Kenya only).
        showTaxesHint(0);
    }

    public final void onViewClick(View view) {
        // Dispatches on view id; each branch handles one group of views, and an unmatched id does
        // nothing.
        if (view.getId() == casinomodule.R.id.img_close) {
            if (isVisible()) {
                dismissDialog(false, false);
            }
        } else if (view.getId() == casinomodule.R.id.btn_action) {
            // Text that is non-empty but not a valid BigDecimal, such as "1.5.0", gets the same
            // amount_empty_err message from the catch below.
            if (!StringUtils.isNotEmpty(((EditText) mBinding.etAmount).getText().toString())) {
                showError(getString(R.string.amount_empty_err));
            } else {
                // Keyboard and focus are cleared before validation, so the error block that may
                // follow is not covered by the keyboard.
                ViewHelper.hideKeyboard(hostActivity);
                ViewHelper.clearFocus(hostActivity);

                mBinding.llError.setVisibility(View.GONE);

                boolean isSportsWallet = isSportsWalletSelected();
                BigDecimal mAmountCheck;
                try {
                    mAmountCheck = new BigDecimal(((EditText) mBinding.etAmount).getText().toString());
                } catch (NumberFormatException e) {
                    showError(getString(R.string.amount_empty_err));
                    return;
                }

                // Needs mBalance in both directions, even when checking chips.
                // BigDecimal.compareTo ignores scale: with a balance of 100, "100.00" compares
                // equal and goes ahead, while "100.01" shows the error with its description and
                // the go-funds row.
                if (mBalance != null && ((isSportsWallet && mAmountCheck.compareTo(mBalance) <= 0)
                        || (!isSportsWallet && mChips != null && mAmountCheck.compareTo(mChips) <= 0))) {
                    // The raw field text is sent, not the parsed BigDecimal.
                    presenter.transferChips(isSportsWallet, ((EditText) mBinding.etAmount).getText().toString());
                } else {
                    mBinding.tvErrorTitle.setText(
                            getString(isSportsWalletSelected() ? R.string.transfer_money_chips_err_title : R.string.transfer_chips_err_title));
                    mBinding.tvErrorDesc.setVisibility(View.VISIBLE);
                    mBinding.llGoFunds.setVisibility(View.VISIBLE);
                    mBinding.llError.setVisibility(View.VISIBLE);
                }
            }
        } else if (view.getId() == casinomodule.R.id.img_change_from) {
            // sportsWallet is read before the labels swap, so it describes the old direction. If
            // the old source was the sports wallet, the first balance line now shows chips and the
            // second the sports balance; otherwise the reverse. Both are formatted without the
            // currency code.
            String mCurrencyStr1 = mBinding.tvFrom.getText().toString();
            String mCurrencyStr2 = ((TextView) mBinding.tvTo).getText().toString();
            boolean sportsWallet = isSportsWalletSelected();

            mBinding.tvFrom.setText(mCurrencyStr2);
            ((TextView) mBinding.tvTo).setText(mCurrencyStr1);

            mBinding.tvCurrentBalance.setText(AmountFormatter.format(sportsWallet ? mChips : mBalance));
            mBinding.tvCurrentChips.setText(AmountFormatter.format(!sportsWallet ? mChips : mBalance));

            // Turning to sports-to-casino gives transfer_to_casino; turning to casino-to-sports
            // gives the next-step text in Kenya and the other transfer string elsewhere.
            int buttonTextResId = !sportsWallet ? R.string.transfer_to_casino
                    : (CountryConfig.isKenya() ? R.string.action_next_step_arrow : R.string.transfer_to_sportpesa);

            ((EditText) mBinding.etAmount).setText("");
            // The amount is emptied so an amount typed for the old direction is not carried over;
            // the taxes and review hints are shown only for the new casino-to-sports direction.
            mBinding.btnAction.setText(buttonTextResId);
            ((TextView) mBinding.tvTaxesApply).setVisibility(!sportsWallet ? View.GONE : View.VISIBLE);
            ((TextView) mBinding.tvYouCanReviewThisNext).setVisibility(!sportsWallet ? View.GONE : View.VISIBLE);
        } else if (view.getId() == casinomodule.R.id.ll_go_funds || view.getId() == casinomodule.R.id.rl_go_funds || view.getId() == casinomodule.R.id.btn_funds) {
            ((CasinoMainActivity) mNavigationListener).selectTab(0);
            // The host has already been switched to tab 0 through the listener cast, before the
            // dialog closes.
            if (isVisible()) {
                dismissDialog(false, false);
            }
        }
    }

    // Compares the source label with the localized sports_wallet string, so changing that string
    // or how the label is set changes the direction logic in every method that calls this.
    public final boolean isSportsWalletSelected() {
        return mBinding.tvFrom.getText().toString().equals(getString(R.string.sports_wallet));
    }
}
