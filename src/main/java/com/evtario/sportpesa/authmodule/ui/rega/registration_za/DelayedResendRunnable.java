/*
 * Runnable that makes the fragment show its resend-code options again when run, whatever its type;
 * the fragment posts it with a delay after a code is sent.
 */
package com.evtario.sportpesa.authmodule.ui.rega.registration_za;

public final class DelayedResendRunnable implements Runnable {
    public final int type;
    public final RegistrationZaFragment fragment;

    public DelayedResendRunnable(RegistrationZaFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        switch (this.type) {
            default:
                this.fragment.showResendOptions();
                return;
        }
    }
}
