// Stand-in for UkComponent of Flutterwave's Rave drop-in (com.flutterwave.raveandroid, served by no registry here).
package com.flutterwave.raveandroid.rave_presentation.di.uk;

import com.flutterwave.raveandroid.rave_presentation.uk.UkBankPaymentManager;

/** Dagger subcomponent that injects the uk payment manager. */
public interface UkComponent {
    void inject(UkBankPaymentManager manager);
}
