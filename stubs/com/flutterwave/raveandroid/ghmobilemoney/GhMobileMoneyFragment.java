// Stand-in for GhMobileMoneyFragment of Flutterwave's Rave drop-in (com.flutterwave.raveandroid, served by no registry here).
package com.flutterwave.raveandroid.ghmobilemoney;

import com.flutterwave.raveandroid.RaveFragment;

/** The drop-in's gh payment screen; its presenter drives it. */
public class GhMobileMoneyFragment extends RaveFragment implements com.flutterwave.raveandroid.rave_presentation.PaymentInteractor {
    public GhMobileMoneyPresenter presenter;
}
