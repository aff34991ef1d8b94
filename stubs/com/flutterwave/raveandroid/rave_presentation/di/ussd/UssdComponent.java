// Stand-in for UssdComponent of Flutterwave's Rave drop-in (com.flutterwave.raveandroid, served by no registry here).
package com.flutterwave.raveandroid.rave_presentation.di.ussd;

import com.flutterwave.raveandroid.rave_presentation.ussd.UssdPaymentManager;

/** Dagger subcomponent that injects the ussd payment manager. */
public interface UssdComponent {
    void inject(UssdPaymentManager manager);
}
