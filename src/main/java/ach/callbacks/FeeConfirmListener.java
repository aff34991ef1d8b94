/*
 * A dialog button handler that closes the dialog and logs an event through the fragment's
 * presenter, using the public key from the fragment's initializer. It then passes the two stored
 * strings to the presenter's onFeeConfirmed.
 */
package ach.callbacks;

import android.content.DialogInterface;

import com.flutterwave.raveandroid.ach.AchFragment;

import format.DateFormatUtils;

// Dismisses the dialog, logs the event and confirms the fee
public final class FeeConfirmListener implements DialogInterface.OnClickListener {
   public final AchFragment fragment;
   public final String confirmRef;
   public final String confirmCode;

   @Override
   public final void onClick(DialogInterface dialogInterface, int i) {
      dialogInterface.dismiss();
      fragment.presenter.logEvent(DateFormatUtils.createEvent(true), fragment.ravePayInitializer.getPublicKey());
      // This call comes after the dismiss and the log, so the event is recorded before the fee is
      // confirmed.
      fragment.presenter.onFeeConfirmed(confirmRef, confirmCode);
   }

   /**
    * str becomes confirmRef and str2 becomes confirmCode, and they reach onFeeConfirmed in that
    * order.
    */
   public FeeConfirmListener(AchFragment fragment, String str, String str2) {
      this.fragment = fragment;
      this.confirmRef = str;
      this.confirmCode = str2;
   }
}
