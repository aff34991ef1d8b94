// Stand-in for RwfComponent of Flutterwave's Rave drop-in (com.flutterwave.raveandroid, served by no registry here).
package com.flutterwave.raveandroid.rave_presentation.di.rwfmobilemoney;

import com.flutterwave.raveandroid.rave_presentation.rwfmobilemoney.RwfMobileMoneyPaymentManager;

/** Dagger subcomponent that injects the rwf payment manager. */
public interface RwfComponent {
    void inject(RwfMobileMoneyPaymentManager manager);
}
