// Stand-in for CardUiPresenter of Flutterwave's Rave drop-in (com.flutterwave.raveandroid, served by no registry here).
package com.flutterwave.raveandroid.card;

import com.flutterwave.raveandroid.rave_java_commons.Payload;
import com.flutterwave.raveandroid.rave_presentation.card.CardPaymentHandler;

/** The drop-in screen's presenter: validates what the user entered, then charges through its handler. */
public class CardUiPresenter extends CardPaymentHandler {
    public final com.flutterwave.raveandroid.rave_presentation.card.CardInteractor mView;
    public com.flutterwave.raveandroid.validators.AmountValidator amountValidator;
    public com.flutterwave.raveandroid.validators.CardExpiryValidator cardExpiryValidator;
    public com.flutterwave.raveandroid.validators.CvvValidator cvvValidator;
    public com.flutterwave.raveandroid.validators.EmailValidator emailValidator;
    public com.flutterwave.raveandroid.data.PhoneNumberObfuscator phoneNumberObfuscator;
    public com.flutterwave.raveandroid.data.SharedPrefsRequestImpl sharedManager;

    public CardUiPresenter(com.flutterwave.raveandroid.rave_presentation.card.CardInteractor mView) {
        super(mView);
        this.mView = mView;
    }

    /** True when the payment details pass this screen's checks; otherwise the view is told why. */
    public boolean validate(Payload payload) {
        if (amountValidator != null && !amountValidator.isAmountValid(payload.amount)) {
            mView.onPaymentError("Enter a valid amount");
            return false;
        }
        if (emailValidator != null && !emailValidator.isEmailValid(payload.email)) {
            mView.onPaymentError("Enter a valid email address");
            return false;
        }
        if (cardNoValidator != null && !cardNoValidator.isCardNoStrValid(payload.cardno)) {
            mView.onPaymentError("Enter a valid card number");
            return false;
        }
        if (cvvValidator != null && !cvvValidator.isCvvValid(payload.cvv)) {
            mView.onPaymentError("Enter a valid CVV");
            return false;
        }
        if (cardExpiryValidator != null && !cardExpiryValidator.isCardExpiryValid(payload.expirymonth + "/" + payload.expiryyear)) {
            mView.onPaymentError("Enter a valid expiry date");
            return false;
        }
        return true;
    }

    @Override
    public void chargeCard(Payload payload, String encryptionKey) {
        if (validate(payload)) {
            super.chargeCard(payload, encryptionKey);
        }
    }
}
