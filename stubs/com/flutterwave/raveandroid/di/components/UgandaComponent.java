// Stand-in for UgandaComponent of Flutterwave's Rave drop-in (com.flutterwave.raveandroid, served by no registry here).
package com.flutterwave.raveandroid.di.components;

import com.flutterwave.raveandroid.ugmobilemoney.UgMobileMoneyFragment;

/** Dagger subcomponent that injects the ug screen. */
public interface UgandaComponent {
    void inject(UgMobileMoneyFragment fragment);
}
