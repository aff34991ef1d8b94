// Stand-in for the card payment interactor contract of Flutterwave's Rave drop-in (com.flutterwave.raveandroid, served by no registry here).
package com.flutterwave.raveandroid.rave_presentation.card;

import com.flutterwave.raveandroid.rave_java_commons.Payload;
import com.flutterwave.raveandroid.rave_presentation.PaymentInteractor;
import com.flutterwave.raveandroid.rave_remote.responses.SaveCardResponse;

/** What the card handler reports, beyond the common outcome. */
public interface CardInteractor extends PaymentInteractor {
    void onCardSaveFailed(String message);

    void onCardSaveSuccessful(SaveCardResponse response, String phoneNumber);

    void collectOtpForSaveCardCharge(Payload payload);
}
