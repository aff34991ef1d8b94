// Stand-in for CardFragment of Flutterwave's Rave drop-in (com.flutterwave.raveandroid, served by no registry here).
package com.flutterwave.raveandroid.card;

import com.flutterwave.raveandroid.RaveFragment;

/** The drop-in's card payment screen; its presenter drives it. */
public class CardFragment extends RaveFragment implements com.flutterwave.raveandroid.rave_presentation.card.CardInteractor {
    public CardUiPresenter presenter;
    public com.flutterwave.raveandroid.data.EmailObfuscator emailObfuscator;
    public com.flutterwave.raveandroid.data.PhoneNumberObfuscator phoneNumberObfuscator;
    /** 403 charges the card typed in, 5699 the saved card picked from the list. */
    public int chargeType = 403;
    public com.flutterwave.raveandroid.rave_java_commons.SavedCard selectedSavedCard;

    @Override
    public void onCardSaveFailed(String message) {
        showStatus(message);
    }

    @Override
    public void onCardSaveSuccessful(com.flutterwave.raveandroid.rave_remote.responses.SaveCardResponse response, String phoneNumber) {
        showStatus("Card saved for " + (phoneNumberObfuscator != null ? phoneNumberObfuscator.obfuscatePhoneNumber(phoneNumber) : phoneNumber));
    }

    @Override
    public void collectOtpForSaveCardCharge(com.flutterwave.raveandroid.rave_java_commons.Payload payload) {
        showStatus("Enter the OTP sent to " + (phoneNumberObfuscator != null ? phoneNumberObfuscator.obfuscatePhoneNumber(payload.phonenumber) : payload.phonenumber));
    }
}
