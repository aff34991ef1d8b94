/*
 * Makes a span of text clickable: a tap opens FundsFragment.newInstance(0) through the fragment's
 * session callback, which must be a BaseNavActivity.
 */
package app.chips.transfer;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import app.funds.adapter.FundsFragment;

import com.evtario.sportpesa.casino.ui.base.fragment_nav.BaseNavActivity;

public final class TermsClickableSpan extends ClickableSpan {
    public final int action;
    public final TransferChipsFragment fragment;

    public TermsClickableSpan(TransferChipsFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override public final void onClick(View widget) {
        ((BaseNavActivity) fragment.sessionCallback).showFragment(FundsFragment.newInstance(0));
    }

    /**
     * Keeps the link styling set by the superclass but removes the underline.
     */
    @Override public final void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        ds.setUnderlineText(false);
    }
}
