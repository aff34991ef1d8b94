// Stand-in for AchComponent of Flutterwave's Rave drop-in (com.flutterwave.raveandroid, served by no registry here).
package com.flutterwave.raveandroid.rave_presentation.di.ach;

import com.flutterwave.raveandroid.rave_presentation.ach.AchPaymentManager;

/** Dagger subcomponent that injects the ach payment manager. */
public interface AchComponent {
    void inject(AchPaymentManager manager);
}
