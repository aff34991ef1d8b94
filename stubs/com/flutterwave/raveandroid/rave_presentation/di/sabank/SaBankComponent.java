// Stand-in for SaBankComponent of Flutterwave's Rave drop-in (com.flutterwave.raveandroid, served by no registry here).
package com.flutterwave.raveandroid.rave_presentation.di.sabank;

import com.flutterwave.raveandroid.rave_presentation.sabankaccount.SaBankAccountPaymentManager;

/** Dagger subcomponent that injects the sabank payment manager. */
public interface SaBankComponent {
    void inject(SaBankAccountPaymentManager manager);
}
