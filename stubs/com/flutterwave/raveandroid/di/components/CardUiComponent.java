// Stand-in for CardUiComponent of Flutterwave's Rave drop-in (com.flutterwave.raveandroid, served by no registry here).
package com.flutterwave.raveandroid.di.components;

import com.flutterwave.raveandroid.card.CardFragment;

/** Dagger subcomponent that injects the card screen. */
public interface CardUiComponent {
    void inject(CardFragment fragment);
}
