// Stand-in for ZambiaComponent of Flutterwave's Rave drop-in (com.flutterwave.raveandroid, served by no registry here).
package com.flutterwave.raveandroid.di.components;

import com.flutterwave.raveandroid.zmmobilemoney.ZmMobileMoneyFragment;

/** Dagger subcomponent that injects the zm screen. */
public interface ZambiaComponent {
    void inject(ZmMobileMoneyFragment fragment);
}
