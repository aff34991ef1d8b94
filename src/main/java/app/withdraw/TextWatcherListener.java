package app.withdraw;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

/**
 * Typing in the detailed withdraw screen: the amount (kind 0) updates the fee and the total, the
 * account number (kind 1) clears its error.
 */
public final class TextWatcherListener implements TextWatcher {
    public final DetailedWithdrawFragment fragment;
    public final int kind;

    public TextWatcherListener(DetailedWithdrawFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (kind == 0) {
            fragment.updateFeeText();
        } else {
            ((TextView) fragment.binding.accountNumberErrText).setText("");
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
