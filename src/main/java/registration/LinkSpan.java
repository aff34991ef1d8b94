/*
 * Clickable span for the terms screen's text links. The type fixed at construction picks which
 * host callback opens: 0 opens the terms, 2 the rules, and 1, 3 or any other value the policy.
 */
package registration;

import android.text.style.ClickableSpan;
import android.view.View;

public final class LinkSpan extends ClickableSpan {
    public final int type;
    public final RegistrationTermsFragment fragment;

    public LinkSpan(final RegistrationTermsFragment thisValue, final int type) {
        this.type = type;
        fragment = thisValue;
    }

    @Override
    public void onClick(View widget) {
        switch (this.type) {
            case 0:
                // Each branch first cancels pending input events on the clicked view, such as a
                // pending long press, so queued input is not acted on after the link opens.
                widget.cancelPendingInputEvents();
                this.fragment.callback.openTerms();
                break;
            case 1:
                widget.cancelPendingInputEvents();
                this.fragment.callback.openPolicy();
                break;
            case 2:
                widget.cancelPendingInputEvents();
                this.fragment.callback.openRules();
                break;
            case 3:
                widget.cancelPendingInputEvents();
                this.fragment.callback.openPolicy();
                break;
            default:
                widget.cancelPendingInputEvents();
                this.fragment.callback.openPolicy();
                break;
        }
    }
}
