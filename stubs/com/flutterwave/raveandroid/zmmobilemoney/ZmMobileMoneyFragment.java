// Stand-in for ZmMobileMoneyFragment of Flutterwave's Rave drop-in (com.flutterwave.raveandroid, served by no registry here).
package com.flutterwave.raveandroid.zmmobilemoney;

import com.flutterwave.raveandroid.RaveFragment;

/** The drop-in's zm payment screen; its presenter drives it. */
public class ZmMobileMoneyFragment extends RaveFragment implements com.flutterwave.raveandroid.rave_presentation.PaymentInteractor {
    public ZmMobileMoneyPresenter presenter;
}
