package callbacks;

import com.evtario.sportpesa.fundsmodule.data.models.cash_out.Bank;

import app.withdraw.DetailedWithdrawFragment;

/**
 * Hears the bank the user picks in a bank picker. Kind 14: the detailed withdraw screen keeps the
 * bank's name for the withdraw.
 */
public final class FragmentCallback {
    public final Object target;
    public final int kind;

    public FragmentCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    public final void onBankSelected(Bank bank) {
        switch (kind) {
            default:
                ((DetailedWithdrawFragment) target).showMessage(bank.getName());
        }
    }
}
