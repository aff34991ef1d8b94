/*
 * Reacts to edits of the fragment's code input. Each change enables the second row when the input
 * is non-blank (alpha 1.0, else 0.4) and disables the amount field. For the South African build it
 * also rewrites the hint in dividerFour according to the fragment's keyword. Only onTextChanged
 * does work; the other two callbacks are empty.
 */
package app.deposit;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import app.config3.CountryConfig;
import app.ui3.ValueUtils;
import format.Logger;
import funds.registry.StringIds;

public final class AmountTextWatcher implements TextWatcher {
    public final AmountFragment fragment;
    public final boolean showMinMax;

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        this.fragment.binding.rowTwo.setEnabled(ValueUtils.isNotBlank(this.fragment.binding.codeInput.getText().toString()));
        this.fragment.binding.rowTwo.setAlpha(
                ValueUtils.isNotBlank(this.fragment.binding.codeInput.getText().toString()) ? 1.0f : 0.4f);
        this.fragment.setAmountFieldEnabled(false);

        // Keyword comparisons ignore case. The two voucher keywords get fixed messages; otherwise
        // showMinMax picks either a range message with decimals or a minimum-only message with a
        // whole number.
        if (CountryConfig.isSouthAfrica()) {
            if (this.fragment.keyword.equalsIgnoreCase("easyload")) {
                ((TextView) this.fragment.binding.dividerFour).setText(StringIds.easyvoucher_only);
            } else if (this.fragment.keyword.equalsIgnoreCase("1voucher")) {
                ((TextView) this.fragment.binding.dividerFour).setText(StringIds.flash_1voucher_only);
            } else if (showMinMax) {
                // Example: with currency "ZAR", minimum 10 and maximum 5000, the arguments are
                // "ZAR " plus formatted 10 and "ZAR " plus formatted 5000. The space is added
                // here, while the minimum-only message passes currency and amount as separate
                // arguments.
                CharSequence message = this.fragment.getString(StringIds.min_max_amount_dot,
                        this.fragment.currency
                                + " " + Logger.formatWithDecimals(this.fragment.minimumAmount),
                        this.fragment.currency
                                + " " + Logger.formatWithDecimals(this.fragment.maximumAmount));

                ((TextView) this.fragment.binding.dividerFour).setText(message);
            } else {
                CharSequence message = this.fragment.getString(StringIds.min_amount,
                        this.fragment.currency,
                        Logger.formatWhole(this.fragment.minimumAmount));

                ((TextView) this.fragment.binding.dividerFour).setText(message);
            }
        }
    }

    @Override
    public final void afterTextChanged(Editable editable) {
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    public AmountTextWatcher(AmountFragment fragment, boolean showMinMax) {
        this.fragment = fragment;
        this.showMinMax = showMinMax;
    }
}
