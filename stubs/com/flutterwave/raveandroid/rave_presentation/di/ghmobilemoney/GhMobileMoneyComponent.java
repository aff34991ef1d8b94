// Stand-in for GhMobileMoneyComponent of Flutterwave's Rave drop-in (com.flutterwave.raveandroid, served by no registry here).
package com.flutterwave.raveandroid.rave_presentation.di.ghmobilemoney;

import com.flutterwave.raveandroid.rave_presentation.ghmobilemoney.GhanaMobileMoneyPaymentManager;

/** Dagger subcomponent that injects the gh payment manager. */
public interface GhMobileMoneyComponent {
    void inject(GhanaMobileMoneyPaymentManager manager);
}
