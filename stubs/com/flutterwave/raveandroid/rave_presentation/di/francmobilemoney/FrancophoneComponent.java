// Stand-in for FrancophoneComponent of Flutterwave's Rave drop-in (com.flutterwave.raveandroid, served by no registry here).
package com.flutterwave.raveandroid.rave_presentation.di.francmobilemoney;

import com.flutterwave.raveandroid.rave_presentation.francmobilemoney.FrancophoneMobileMoneyPaymentManager;

/** Dagger subcomponent that injects the franc payment manager. */
public interface FrancophoneComponent {
    void inject(FrancophoneMobileMoneyPaymentManager manager);
}
