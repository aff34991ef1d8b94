/*
 * Handles the detailed withdraw screen's clicks. The withdraw path reads the fragment's inputs and
 * state (limits, provider, bank, ids) and reaches the fragment's WithdrawPresenter for its
 * preferences, API and repository. It adds the resulting subscription to the presenter's
 * subscriptions. WithdrawCallback kinds 2/3 and observer 1 belong to the Flutterwave call, and
 * kinds 4/5 and observer 2 to the bank transfer.
 */
package app.withdraw;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.evtario.sportpesa.casino.ui.base.fragment_nav.BaseNavActivity;
import com.evtario.sportpesa.commonmodule.data.preferences.AppPreferences;
import com.evtario.sportpesa.fundsmodule.data.params.cash_out.BankTransferParams;

import app.bridge.WithdrawCallback;
import app.bridge.WithdrawObserver;
import app.bridge.WithdrawPresenter;
import app.dialog.listeners.AppDialogs;
import app.ui3.ValueUtils;
import fundsres.StringIds;
import views.ViewFinder;

/**
 * Clicks of the detailed withdraw screen: 0 the toolbar's back, 1 the withdraw button (the amount
 * within the limits and, for a bank transfer, an account number and a bank; Flutterwave withdraws
 * go through the Isle of Man withdraw, bank transfers through the cash-out service), 2 the info
 * icon (the fee).
 */
public final class WithdrawClickListener implements View.OnClickListener {
    /**
     * Compared ignoring case, so "Flutterwave" or "FLUTTERWAVE" also take that path.
     */
    public static final String FLUTTERWAVE = "flutterwave";

    public final DetailedWithdrawFragment fragment;
    public final int kind;

    public WithdrawClickListener(DetailedWithdrawFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        // Any kind other than 0 or 1 shows the fee dialog.
        switch (kind) {
            case 0:
                ((BaseNavActivity) fragment.getActivity()).popFragment();
                return;
            case 1:
                withdraw();
                return;
            default:
                // The dialog repeats whatever fee text the screen shows at that moment.
                new AppDialogs(fragment.getContext()).showConfirmDialog(fragment.getString(StringIds.fee_with_deducted_label),
                        ((TextView) fragment.binding.feeText).getText().toString(),
                        fragment.getString(app.resources2.StringIds.label_okay));
        }
    }

    final void withdraw() {
        DetailedWithdrawFragment f = fragment;
        // The keyboard is hidden before any check, so it closes even when the input is rejected.
        ViewFinder.hideKeyboard(f.binding.root);
        String amount = ((EditText) f.binding.amountInput).getText().toString().trim();
        // A non-numeric amount, including an empty one after trimming, asks to retry and sends
        // nothing.
        if (!ValueUtils.isNumeric(amount)) {
            f.showRetry();
            return;
        }
        double value = Double.parseDouble(amount);
        // The limits are inclusive: with min 10 and max 500, both 10 and 500 pass, while 9.99 only
        // turns the loading state off and returns.
        if (value < f.minAmount || value > f.maxAmount) {
            f.setLoadingState(false);
            return;
        }
        String account = ((EditText) f.binding.accountNumberInput).getText().toString().trim();
        WithdrawPresenter presenter = f.presenter;
        AppPreferences preferences = presenter.preferences;
        // The Flutterwave path skips the account and bank checks; an empty account number is
        // replaced by the fragment's externalId.
        if (FLUTTERWAVE.equalsIgnoreCase(f.provider)) {
            presenter.subscriptions.add(presenter.apiService.requestWithdrawIoM(preferences.getUsername(),
                    preferences.getUserId(), f.provider, amount, account.isEmpty() ? f.externalId : account, f.methodName,
                    f.detailedMethodId, f.externalId, null)
                    .doOnSubscribe(new WithdrawCallback(presenter, 2))
                    .doAfterTerminate(new WithdrawCallback(presenter, 3))
                    .subscribe(new WithdrawObserver(presenter, 1)));
            return;
        }
        // A bank transfer needs an account number; without one, the empty-input error is shown and
        // nothing is sent.
        if (account.isEmpty()) {
            ((TextView) f.binding.accountNumberErrText).setText(f.getString(commonres.CommonStrings.err_input_empty));
            return;
        }
        // The bank is checked only after the account, so at most one of the two errors is set per
        // click.
        if (f.bankName == null) {
            ((TextView) f.binding.bankErrText).setText(f.getString(StringIds.select_bank));
            return;
        }
        // The trimmed amount text, not the parsed double, goes into the transfer params, so
        // "100.50" is sent as typed.
        presenter.subscriptions.add(presenter.cashOutRepository.fintegrateBankTransfer(
                new BankTransferParams(preferences.getUserId(), amount, f.bankName, account))
                .doOnSubscribe(new WithdrawCallback(presenter, 4))
                .doAfterTerminate(new WithdrawCallback(presenter, 5))
                .subscribe(new WithdrawObserver(presenter, 2)));
    }
}
