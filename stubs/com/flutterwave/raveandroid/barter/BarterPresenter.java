// Stand-in for BarterPresenter of Flutterwave's Rave drop-in (com.flutterwave.raveandroid, served by no registry here).
package com.flutterwave.raveandroid.barter;

import com.flutterwave.raveandroid.rave_java_commons.Payload;
import com.flutterwave.raveandroid.rave_presentation.barter.BarterHandler;

/** The drop-in screen's presenter: validates what the user entered, then charges through its handler. */
public class BarterPresenter extends BarterHandler {
    public final com.flutterwave.raveandroid.rave_presentation.PaymentInteractor mView;
    public final android.content.Context context;
    public com.flutterwave.raveandroid.validators.AmountValidator amountValidator;

    public BarterPresenter(android.content.Context context, com.flutterwave.raveandroid.rave_presentation.PaymentInteractor mView) {
        super(mView);
        this.mView = mView;
        this.context = context;
    }

    /** True when the payment details pass this screen's checks; otherwise the view is told why. */
    public boolean validate(Payload payload) {
        if (amountValidator != null && !amountValidator.isAmountValid(payload.amount)) {
            mView.onPaymentError("Enter a valid amount");
            return false;
        }
        return true;
    }

    @Override
    public void chargeBarter(Payload payload, String encryptionKey) {
        if (validate(payload)) {
            super.chargeBarter(payload, encryptionKey);
        }
    }
}
