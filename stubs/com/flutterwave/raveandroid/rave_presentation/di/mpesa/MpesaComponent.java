// Stand-in for MpesaComponent of Flutterwave's Rave drop-in (com.flutterwave.raveandroid, served by no registry here).
package com.flutterwave.raveandroid.rave_presentation.di.mpesa;

import com.flutterwave.raveandroid.rave_presentation.mpesa.MpesaPaymentManager;

/** Dagger subcomponent that injects the mpesa payment manager. */
public interface MpesaComponent {
    void inject(MpesaPaymentManager manager);
}
