// Stand-in for UgComponent of Flutterwave's Rave drop-in (com.flutterwave.raveandroid, served by no registry here).
package com.flutterwave.raveandroid.rave_presentation.di.ugmomo;

import com.flutterwave.raveandroid.rave_presentation.ugmobilemoney.UgandaMobileMoneyPaymentManager;

/** Dagger subcomponent that injects the ug payment manager. */
public interface UgComponent {
    void inject(UgandaMobileMoneyPaymentManager manager);
}
