// Stand-in for BarterComponent of Flutterwave's Rave drop-in (com.flutterwave.raveandroid, served by no registry here).
package com.flutterwave.raveandroid.di.components;

import com.flutterwave.raveandroid.barter.BarterFragment;

/** Dagger subcomponent that injects the barter screen. */
public interface BarterComponent {
    void inject(BarterFragment fragment);
}
