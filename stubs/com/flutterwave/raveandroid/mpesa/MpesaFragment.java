// Stand-in for MpesaFragment of Flutterwave's Rave drop-in (com.flutterwave.raveandroid, served by no registry here).
package com.flutterwave.raveandroid.mpesa;

import com.flutterwave.raveandroid.RaveFragment;

/** The drop-in's mpesa payment screen; its presenter drives it. */
public class MpesaFragment extends RaveFragment implements com.flutterwave.raveandroid.rave_presentation.PaymentInteractor {
    public MpesaPresenter presenter;
}
