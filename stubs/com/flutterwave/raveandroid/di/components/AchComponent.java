// Stand-in for AchComponent of Flutterwave's Rave drop-in (com.flutterwave.raveandroid, served by no registry here).
package com.flutterwave.raveandroid.di.components;

import com.flutterwave.raveandroid.ach.AchFragment;

/** Dagger subcomponent that injects the ach screen. */
public interface AchComponent {
    void inject(AchFragment fragment);
}
