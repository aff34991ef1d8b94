/*
 * Runnable that rebuilds the fragment's amount label from a captured amount, then rechecks the
 * positive button, which is enabled only while the message field holds text.
 */
package app.ui.chips;

import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.widget.EditText;
import android.widget.TextView;

import bindings.DialogBinding;

import logging.Logger;

/**
 * Shows the formatted amount in the label and enables the positive button
 * when the message field is not empty.
 */
public final class BalanceTextUpdater implements Runnable { 
    public final TransferChipsFragment presenter;

    public final double amount;

    public BalanceTextUpdater(TransferChipsFragment presenter, double amount) {super();
        this.presenter = presenter;
        this.amount = amount;
    }

    @Override
    public final void run() {
TransferChipsFragment p = this.presenter;
double amount = this.amount;

// With prefix "Tax ", currency "$" and a formatted amount "5", the text is "Tax $ 5"; both spans
// cover indices 4 to 7, so only "$ 5" is styled and colored.
String s = p.taxesEstimatedText + p.currency + " " + Logger.formatAmount(amount);
    SpannableString sp = new SpannableString(s);
sp.setSpan(new StyleSpan(1), p.taxesEstimatedText.length(), s.length(), 33);
sp.setSpan(new ForegroundColorSpan(p.blackColor), p.taxesEstimatedText.length(), s.length(), 33);
((TextView)p.binding.actionView).setText(sp);
DialogBinding b = p.binding;
b.positiveButton.setEnabled(((EditText)b.messageText).getText().toString().length() > 0);

    } 

}
