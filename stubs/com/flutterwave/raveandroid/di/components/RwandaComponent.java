// Stand-in for RwandaComponent of Flutterwave's Rave drop-in (com.flutterwave.raveandroid, served by no registry here).
package com.flutterwave.raveandroid.di.components;

import com.flutterwave.raveandroid.rwfmobilemoney.RwfMobileMoneyFragment;

/** Dagger subcomponent that injects the rwf screen. */
public interface RwandaComponent {
    void inject(RwfMobileMoneyFragment fragment);
}
