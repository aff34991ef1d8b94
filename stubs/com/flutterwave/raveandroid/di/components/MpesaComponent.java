// Stand-in for MpesaComponent of Flutterwave's Rave drop-in (com.flutterwave.raveandroid, served by no registry here).
package com.flutterwave.raveandroid.di.components;

import com.flutterwave.raveandroid.mpesa.MpesaFragment;

/** Dagger subcomponent that injects the mpesa screen. */
public interface MpesaComponent {
    void inject(MpesaFragment fragment);
}
