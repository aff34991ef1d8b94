// Stand-in for BarterFragment of Flutterwave's Rave drop-in (com.flutterwave.raveandroid, served by no registry here).
package com.flutterwave.raveandroid.barter;

import com.flutterwave.raveandroid.RaveFragment;

/** The drop-in's barter payment screen; its presenter drives it. */
public class BarterFragment extends RaveFragment implements com.flutterwave.raveandroid.rave_presentation.PaymentInteractor {
    public BarterPresenter presenter;
}
