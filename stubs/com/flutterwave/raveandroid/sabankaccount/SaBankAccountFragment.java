// Stand-in for SaBankAccountFragment of Flutterwave's Rave drop-in (com.flutterwave.raveandroid, served by no registry here).
package com.flutterwave.raveandroid.sabankaccount;

import com.flutterwave.raveandroid.RaveFragment;

/** The drop-in's sabank payment screen; its presenter drives it. */
public class SaBankAccountFragment extends RaveFragment implements com.flutterwave.raveandroid.rave_presentation.PaymentInteractor {
    public SaBankAccountPresenter presenter;
}
