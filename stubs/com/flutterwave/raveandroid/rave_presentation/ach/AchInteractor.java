// Stand-in for the US account (ACH) payment interactor contract of Flutterwave's Rave drop-in (com.flutterwave.raveandroid, served by no registry here).
package com.flutterwave.raveandroid.rave_presentation.ach;

import com.flutterwave.raveandroid.rave_presentation.PaymentInteractor;

/** What the ACH handler reports, beyond the common outcome: the fee and the bank's page. */
public interface AchInteractor extends PaymentInteractor {
    void showFee(String authUrl, String flwRef, String chargedAmount, String currency);

    void showWebView(String authUrl, String flwRef);
}
