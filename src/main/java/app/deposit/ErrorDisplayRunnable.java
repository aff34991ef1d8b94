/*
 * When run, shows an amount error on the fragment. It sets two labels from string resources,
 * switches the code input to the error background with an error icon at its end, and makes the
 * content view visible.
 */
package app.deposit;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources.DrawableIds;

public final class ErrorDisplayRunnable implements Runnable {
    public final AmountFragment fragment;
    public final int errorRes, messageRes;

    @Override
    public final void run() {
    ((TextView) fragment.binding.labelSeven).setText(fragment.getString(messageRes));
    ((TextView) fragment.binding.labelEight).setText(fragment.getString(errorRes));
    fragment.binding.codeInput.setBackgroundResource(DrawableIds.bg_edit_text_rounded_err);
    fragment.binding.codeInput.setCompoundDrawablesWithIntrinsicBounds(
            null, null, fragment.getResources().getDrawable(DrawableIds.ic_odds_error), null);
    ((ConstraintLayout) fragment.binding.contentView).setVisibility(View.VISIBLE);
    }

    /**
     * The constructor takes the message id before the error id, while run puts the message in
     * labelSeven and the error in labelEight.
     */
    public ErrorDisplayRunnable(AmountFragment fraggy, int msg, int er) {
        this.fragment = fraggy;
        this.messageRes = msg;
        this.errorRes = er;
    }

}
