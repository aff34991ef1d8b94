// Stand-in for UkComponent of Flutterwave's Rave drop-in (com.flutterwave.raveandroid, served by no registry here).
package com.flutterwave.raveandroid.di.components;

import com.flutterwave.raveandroid.uk.UkFragment;

/** Dagger subcomponent that injects the uk screen. */
public interface UkComponent {
    void inject(UkFragment fragment);
}
