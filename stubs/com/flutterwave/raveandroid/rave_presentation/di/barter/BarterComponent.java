// Stand-in for BarterComponent of Flutterwave's Rave drop-in (com.flutterwave.raveandroid, served by no registry here).
package com.flutterwave.raveandroid.rave_presentation.di.barter;

import com.flutterwave.raveandroid.rave_presentation.barter.BarterPaymentManager;

/** Dagger subcomponent that injects the barter payment manager. */
public interface BarterComponent {
    void inject(BarterPaymentManager manager);
}
