/*
 * Handles the buttons of the chip transfer amount screen. Each listener instance is fixed to one
 * action code at construction: 0 fills in the whole source balance, 1 steps down, 2 steps up and 3
 * submits. Any other code opens FundsFragment.newInstance(0) through the hosting BaseNavActivity.
 * Each action reads and writes the owning fragment's shared fields (enteredAmount, amountText,
 * hasError, sourceBalance, amountStep) directly and then asks the fragment to redraw, so
 * amountText always follows enteredAmount after a change.
 */
package app.chips.transfer;

import android.view.View;

import app.funds.adapter.FundsFragment;

import com.evtario.sportpesa.casino.ui.base.fragment_nav.BaseNavActivity;

import java.math.BigDecimal;

public final class ChipsAmountClickListener implements View.OnClickListener {
    public final TransferChipsFragment fragment;
    public final int action;

    public ChipsAmountClickListener(TransferChipsFragment fragment, int action) {
        this.fragment = fragment;
        this.action = action;
    }

    @Override public final void onClick(View v) {
        switch (action) {
            case 0:
                fragment.enteredAmount = fragment.sourceBalance;
                fragment.amountText = fragment.enteredAmount.toString();
                fragment.updateAmounts();
                break;
            case 1:
                // Decrement does nothing when the amount is zero. Otherwise it clears the error
                // and balance hints and subtracts one step, flooring at zero. With step 100, 150
                // becomes 50 and is recalculated, while 50 becomes 0, which resets the screen
                // through setTransferDirection for the current direction.
                if (fragment.enteredAmount.doubleValue() != 0) {
                    fragment.hasError = false;
                    fragment.binding.linearLayoutError.setVisibility(View.GONE);
                    fragment.binding.linearLayoutEntireBalanceInfo.setVisibility(View.GONE);
                    fragment.enteredAmount = fragment.enteredAmount.doubleValue() >= fragment.amountStep ?
                            fragment.enteredAmount.subtract(BigDecimal.valueOf(fragment.amountStep)) :
                            BigDecimal.ZERO;
                    fragment.amountText = fragment.enteredAmount.toString();
                    if (fragment.enteredAmount.doubleValue() > 0) {
                        fragment.updateAmounts();
                    } else if (fragment.enteredAmount.doubleValue() == 0) {
                        fragment.setTransferDirection(fragment.isSportsToCasino);
                    } else {
                        fragment.updateAmountDisplay();
                    }
                }
                break;
            case 2:
                fragment.hasError = false;
                fragment.enteredAmount = fragment.enteredAmount
                        .add(BigDecimal.valueOf(fragment.amountStep));
                fragment.amountText = fragment.enteredAmount.toString();
                // Increment does not clamp. With balance 1000 and step 100, 950 becomes 1050,
                // fails this check and only refreshes the display instead of recalculating the
                // amounts.
                if (fragment.enteredAmount.doubleValue() > 0 && fragment.enteredAmount.compareTo(
                        fragment.sourceBalance) <= 0) {
                    fragment.updateAmounts();
                } else {
                    fragment.updateAmountDisplay();
                }
                break;
            case 3:
                // Submit is skipped while an error is showing. Commas are stripped from the field
                // text, so "1,500" is sent as "1500".
                if (!fragment.hasError) {
                    fragment.binding.linearLayoutError.setVisibility(View.GONE);
                    String amount = fragment.binding.editTextAmount.getText().toString().replaceAll(",", "");
                    fragment.presenter.submitTransfer(fragment.isSportsToCasino, amount);
                }
                break;
            default:
                ((BaseNavActivity) fragment.sessionCallback).showFragment(FundsFragment.newInstance(0));
                break;
        }
    }
}
