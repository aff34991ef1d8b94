// Stand-in for FrancComponent of Flutterwave's Rave drop-in (com.flutterwave.raveandroid, served by no registry here).
package com.flutterwave.raveandroid.di.components;

import com.flutterwave.raveandroid.francMobileMoney.FrancMobileMoneyFragment;

/** Dagger subcomponent that injects the franc screen. */
public interface FrancComponent {
    void inject(FrancMobileMoneyFragment fragment);
}
