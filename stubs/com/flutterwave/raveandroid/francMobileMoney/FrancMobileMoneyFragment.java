// Stand-in for FrancMobileMoneyFragment of Flutterwave's Rave drop-in (com.flutterwave.raveandroid, served by no registry here).
package com.flutterwave.raveandroid.francMobileMoney;

import com.flutterwave.raveandroid.RaveFragment;

/** The drop-in's franc payment screen; its presenter drives it. */
public class FrancMobileMoneyFragment extends RaveFragment implements com.flutterwave.raveandroid.rave_presentation.PaymentInteractor {
    public FrancMobileMoneyPresenter presenter;
}
