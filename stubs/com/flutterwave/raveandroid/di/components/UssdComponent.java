// Stand-in for UssdComponent of Flutterwave's Rave drop-in (com.flutterwave.raveandroid, served by no registry here).
package com.flutterwave.raveandroid.di.components;

import com.flutterwave.raveandroid.ussd.UssdFragment;

/** Dagger subcomponent that injects the ussd screen. */
public interface UssdComponent {
    void inject(UssdFragment fragment);
}
