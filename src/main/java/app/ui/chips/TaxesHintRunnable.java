package app.ui.chips;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.graphics.Typeface;
import android.widget.EditText;
import android.widget.TextView;

import format.Logger;

/**
 * Writes the estimated taxes of the transfer dialog: the "taxes apply" text followed by the
 * currency and the amount in bold, and enables the transfer button when an amount is typed.
 */
public final class TaxesHintRunnable implements Runnable {
    public final TransferChipsFragment fragment;
    public final double amount;

    public TaxesHintRunnable(TransferChipsFragment fragment, double amount) {
        this.fragment = fragment;
        this.amount = amount;
    }

    @Override
    public final void run() {
        TransferChipsFragment f = fragment;
        String prefix = f.mTaxesApplyStr == null ? "" : f.mTaxesApplyStr;
        String text = prefix + f.mCurrencyStr + " " + Logger.formatAmount(amount);
        SpannableString span = new SpannableString(text);
        span.setSpan(new StyleSpan(Typeface.BOLD), prefix.length(), text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        span.setSpan(new ForegroundColorSpan(f.mAmountInputTextColor), prefix.length(), text.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ((TextView) f.mBinding.tvTaxesApply).setText(span);
        f.mBinding.btnAction.setEnabled(((EditText) f.mBinding.etAmount).getText().toString().length() > 0);
    }
}
