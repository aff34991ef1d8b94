// Stand-in for UgMobileMoneyFragment of Flutterwave's Rave drop-in (com.flutterwave.raveandroid, served by no registry here).
package com.flutterwave.raveandroid.ugmobilemoney;

import com.flutterwave.raveandroid.RaveFragment;

/** The drop-in's ug payment screen; its presenter drives it. */
public class UgMobileMoneyFragment extends RaveFragment implements com.flutterwave.raveandroid.rave_presentation.PaymentInteractor {
    public UgMobileMoneyPresenter presenter;
}
