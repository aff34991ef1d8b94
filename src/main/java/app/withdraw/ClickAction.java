package app.withdraw;

import android.view.View;
import android.widget.EditText;

/**
 * Focus of the detailed withdraw screen's inputs (kind 0 the amount, 1 the account number): a field
 * that gets the focus loses its error mark.
 */
public final class ClickAction implements View.OnFocusChangeListener {
    public final DetailedWithdrawFragment fragment;
    public final int kind;

    public ClickAction(DetailedWithdrawFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (!hasFocus) {
            return;
        }
        ((EditText) v).setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        if (kind == 0) {
            fragment.binding.amountErrorText.setText("");
        } else {
            ((android.widget.TextView) fragment.binding.accountNumberErrText).setText("");
        }
    }
}
