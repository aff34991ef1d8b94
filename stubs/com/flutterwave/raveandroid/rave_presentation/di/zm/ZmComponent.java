// Stand-in for ZmComponent of Flutterwave's Rave drop-in (com.flutterwave.raveandroid, served by no registry here).
package com.flutterwave.raveandroid.rave_presentation.di.zm;

import com.flutterwave.raveandroid.rave_presentation.zmmobilemoney.ZambiaMobileMoneyPaymentManager;

/** Dagger subcomponent that injects the zm payment manager. */
public interface ZmComponent {
    void inject(ZambiaMobileMoneyPaymentManager manager);
}
