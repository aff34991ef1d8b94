/*
 * Handles clicks on a bank-transfer fragment's dialogs in two ways chosen by kind. Kind 0 logs a
 * requery-cancelled event, closes the fragment's polling progress dialog rather than the clicked
 * one, and stops polling. Any other kind closes the clicked dialog and logs a declined
 * confirmation, passing false where ChargeDialogListener passes true.
 */
package app.dialog;

import android.content.DialogInterface;

import com.flutterwave.raveandroid.banktransfer.BankTransferFragment;
import com.flutterwave.raveandroid.data.events.RequeryCancelledEvent;

import format.DateFormatUtils;

public final class PollingDialogListener implements DialogInterface.OnClickListener {

  public final BankTransferFragment fragment;
  public final int                  kind; /* selects which listener action runs */

  @Override
  public final void onClick(DialogInterface dialogInterface, int i) {
    switch (kind) {
      case 0: {
        fragment.presenter.logEvent(new RequeryCancelledEvent().getEvent(),
                                    fragment.ravePayInitializer.getPublicKey()
        );
        // Dismisses pollingProgressDialog, not dialogInterface; polling is cancelled only after
        // the progress dialog is gone.
        fragment.pollingProgressDialog.dismiss();
        fragment.presenter.cancelPolling();
        break;
      }

      default: {
        dialogInterface.dismiss();
        fragment.presenter.logEvent(DateFormatUtils.confirmationEvent(false), fragment.ravePayInitializer.getPublicKey());
        break;
      }
    }
  }

  public PollingDialogListener(BankTransferFragment bankTransferFragment, int i) {
    kind = i;
    fragment = bankTransferFragment;
  }
}
