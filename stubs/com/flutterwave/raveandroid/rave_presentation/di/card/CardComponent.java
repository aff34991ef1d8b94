// Stand-in for CardComponent of Flutterwave's Rave drop-in (com.flutterwave.raveandroid, served by no registry here).
package com.flutterwave.raveandroid.rave_presentation.di.card;

import com.flutterwave.raveandroid.rave_presentation.card.CardPaymentManager;

/** Dagger subcomponent that injects the card payment manager. */
public interface CardComponent {
    void inject(CardPaymentManager manager);
}
