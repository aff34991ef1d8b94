// Stand-in for UssdFragment of Flutterwave's Rave drop-in (com.flutterwave.raveandroid, served by no registry here).
package com.flutterwave.raveandroid.ussd;

import com.flutterwave.raveandroid.RaveFragment;

/** The drop-in's ussd payment screen; its presenter drives it. */
public class UssdFragment extends RaveFragment implements com.flutterwave.raveandroid.rave_presentation.PaymentInteractor {
    public UssdPresenter presenter;
}
