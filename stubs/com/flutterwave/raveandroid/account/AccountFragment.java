// Stand-in for AccountFragment of Flutterwave's Rave drop-in (com.flutterwave.raveandroid, served by no registry here).
package com.flutterwave.raveandroid.account;

import com.flutterwave.raveandroid.RaveFragment;

/** The drop-in's account payment screen; its presenter drives it. */
public class AccountFragment extends RaveFragment implements com.flutterwave.raveandroid.rave_presentation.PaymentInteractor {
    public AccountUiPresenter presenter;
}
