// Stand-in for SaBankComponent of Flutterwave's Rave drop-in (com.flutterwave.raveandroid, served by no registry here).
package com.flutterwave.raveandroid.di.components;

import com.flutterwave.raveandroid.sabankaccount.SaBankAccountFragment;

/** Dagger subcomponent that injects the sabank screen. */
public interface SaBankComponent {
    void inject(SaBankAccountFragment fragment);
}
