/*
 * Passes a requery outcome to the ACH presenter. An error goes straight to the view as a payment
 * failure. On success it hides the progress indicator and has the presenter check the status from
 * the response message.
 */
package ach.callbacks;

import com.flutterwave.raveandroid.ach.AchPresenter;
import com.flutterwave.raveandroid.rave_remote.Callbacks;
import com.flutterwave.raveandroid.rave_remote.responses.RequeryResponse;

// Handles the result of a transaction requery
public final class RequeryCallback implements Callbacks.OnRequeryRequestComplete {
   public final AchPresenter presenter;

   @Override
   public final void onError(String errorCode, String errorMessage) {
      // Only the message reaches the view; the progress indicator is left as it is on this path.
      presenter.mView.onPaymentFailed(errorMessage);
   }

   @Override
   public final void onSuccess(RequeryResponse response, String responseMessage) {
      presenter.mView.showProgressIndicator(false);
      // The status check works from the message string, not from the RequeryResponse object.
      presenter.verifyRequeryResponseStatus(responseMessage);
   }

   public RequeryCallback(AchPresenter presenter) {
      this.presenter = presenter;
   }
}
