/*
 * Refreshes the look of one VerifyAccountFragment input when that field gains or loses focus. Kind
 * 0 serves the phone field and any other kind serves the code field. The hasFocus argument is not
 * read, because the update methods check the field's current focus themselves.
 */
package rega.verify;

import android.view.View;

public final class ViewFocusListener implements View.OnFocusChangeListener {
    public final int kind;
    public final VerifyAccountFragment fragment;

    public ViewFocusListener(VerifyAccountFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean hasFocus) {
        switch (this.kind) {
            case 0:
                VerifyAccountFragment verifyAccountFragment = this.fragment;
                int defaultKind = VerifyAccountFragment.DEFAULT_KIND;
                verifyAccountFragment.updatePhoneFieldState();
                return;
            default:
                VerifyAccountFragment verifyAccountFragment2 = this.fragment;
                int defaultKind2 = VerifyAccountFragment.DEFAULT_KIND;
                verifyAccountFragment2.updateCodeFieldState();
                return;
        }
    }
}
