// Stand-in for UkFragment of Flutterwave's Rave drop-in (com.flutterwave.raveandroid, served by no registry here).
package com.flutterwave.raveandroid.uk;

import com.flutterwave.raveandroid.RaveFragment;

/** The drop-in's uk payment screen; its presenter drives it. */
public class UkFragment extends RaveFragment implements com.flutterwave.raveandroid.rave_presentation.PaymentInteractor {
    public UkPresenter presenter;
}
