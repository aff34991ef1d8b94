// Stand-in for AchFragment of Flutterwave's Rave drop-in (com.flutterwave.raveandroid, served by no registry here).
package com.flutterwave.raveandroid.ach;

import com.flutterwave.raveandroid.RaveFragment;

/** The drop-in's ach payment screen; its presenter drives it. */
public class AchFragment extends RaveFragment implements com.flutterwave.raveandroid.rave_presentation.ach.AchInteractor {
    public AchPresenter presenter;

    @Override
    public void showFee(String authUrl, String flwRef, String chargedAmount, String currency) {
        showStatus("You will be charged " + currency + " " + chargedAmount);
    }

    @Override
    public void showWebView(String authUrl, String flwRef) {
        showStatus(authUrl);
    }
}
