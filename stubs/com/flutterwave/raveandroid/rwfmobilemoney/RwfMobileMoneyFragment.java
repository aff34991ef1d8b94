// Stand-in for RwfMobileMoneyFragment of Flutterwave's Rave drop-in (com.flutterwave.raveandroid, served by no registry here).
package com.flutterwave.raveandroid.rwfmobilemoney;

import com.flutterwave.raveandroid.RaveFragment;

/** The drop-in's rwf payment screen; its presenter drives it. */
public class RwfMobileMoneyFragment extends RaveFragment implements com.flutterwave.raveandroid.rave_presentation.PaymentInteractor {
    public RwfMobileMoneyPresenter presenter;
}
