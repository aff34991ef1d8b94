/*
 * Restores the resend-code controls of a ResetPasswordStep2Fragment when its delay expires,
 * undoing the hiding done by startResendTimers. Mode 0 picks the layout by country at the moment
 * it runs, and any other mode applies the Kenya layout unconditionally.
 */
package app.auth.ui;

import android.view.View;

import java.util.Objects;

import app.config3.CountryConfig;

public final class DelayedVisibilityTask implements Runnable {
    public final int mode;

    public final ResetPasswordStep2Fragment fragment;

    @Override
    public final void run() {
        // Example: startResendTimers posts mode 0 for South Africa, which is not Kenya, so the
        // forgot and request links return and llRegaCodeSent hides; Kenya posts mode 1, which
        // lands in default.
        switch (mode) {
            case 0: {
                ResetPasswordStep2Fragment fragment = this.fragment;
                int defaultValue = ResetPasswordStep2Fragment.DEFAULT_VALUE;
                Objects.requireNonNull(fragment);
                if (CountryConfig.isKenya()) {
                    fragment.binding.tvResendResetCode.setVisibility(View.VISIBLE);
                    fragment.binding.rlRegaCodeSent.setVisibility(View.GONE);
                } else {
                    fragment.binding.tvForgotRegaCode.setVisibility(View.VISIBLE);
                    fragment.binding.tvRequestRegaCode.setVisibility(View.VISIBLE);
                    fragment.binding.llRegaCodeSent.setVisibility(View.GONE);
                }
                break;
            }
            default: {
                ResetPasswordStep2Fragment fragment = this.fragment;
                fragment.binding.tvResendResetCode.setVisibility(View.VISIBLE);
                fragment.binding.rlRegaCodeSent.setVisibility(View.GONE);
                break;
            }
        }
    }

    public DelayedVisibilityTask(ResetPasswordStep2Fragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }
}
