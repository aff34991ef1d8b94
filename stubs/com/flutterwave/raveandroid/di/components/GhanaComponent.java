// Stand-in for GhanaComponent of Flutterwave's Rave drop-in (com.flutterwave.raveandroid, served by no registry here).
package com.flutterwave.raveandroid.di.components;

import com.flutterwave.raveandroid.ghmobilemoney.GhMobileMoneyFragment;

/** Dagger subcomponent that injects the gh screen. */
public interface GhanaComponent {
    void inject(GhMobileMoneyFragment fragment);
}
