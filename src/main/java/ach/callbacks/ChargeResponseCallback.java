/*
 * Turns the result of an ACH charge request into updates on the presenter's view. On error it
 * hides the progress indicator and reports the message. On success it saves the returned
 * reference, then opens either a fee prompt or a web view for the returned auth URL, depending on
 * the flag given at construction. If the data or the URL is missing, it reports an error instead.
 */
package ach.callbacks;

import com.flutterwave.raveandroid.ach.AchPresenter;
import com.flutterwave.raveandroid.rave_java_commons.RaveConstants;
import com.flutterwave.raveandroid.rave_remote.ResultCallback;
import com.flutterwave.raveandroid.rave_remote.responses.ChargeResponse;

/**
 * Handles a charge response: shows the fee or the web view for the returned auth URL.
 */
public final class ChargeResponseCallback implements ResultCallback {
   public final AchPresenter presenter;
   public final boolean feeEnabled;

   @Override
   public final void onError(String errorMessage) {
      presenter.mView.showProgressIndicator(false);
      presenter.mView.onPaymentError(errorMessage);
   }

   @Override
   public final void onSuccess(Object o) {
      // The cast assumes the result is a ChargeResponse; any other type throws ClassCastException
      // here.
      ChargeResponse chargeResponse = (ChargeResponse) o;
      presenter.mView.showProgressIndicator(false);
      if (chargeResponse.getData() != null) {
         if (chargeResponse.getData().getAuthurl() != null) {
            String authurl = chargeResponse.getData().getAuthurl();
            String flwRef = chargeResponse.getData().getFlwRef();
            String chargedAmount = chargeResponse.getData().getChargedAmount();
            String currency = chargeResponse.getData().getCurrency();
            // The reference is saved before the branch, so it is stored whether the fee prompt or
            // the web view follows.
            presenter.sharedMgr.saveFlwRef(flwRef);

            if (feeEnabled) {
               presenter.mView.showFee(authurl, flwRef, chargedAmount, currency);
            } else {
               presenter.mView.showWebView(authurl, flwRef);
            }
         } else {
            presenter.mView.onPaymentError(RaveConstants.no_authurl_was_returnedmsg);
         }
      } else {
         presenter.mView.onPaymentError(RaveConstants.noResponse);
      }
   }

   /**
    * The second argument becomes feeEnabled, and that field alone decides between showFee and
    * showWebView in onSuccess.
    */
   public ChargeResponseCallback(AchPresenter achPresenter, boolean isInitLoading) {
      this.presenter = achPresenter;
      this.feeEnabled = isInitLoading;
   }
}
