/*
 * Routes a confirmation dialog's positive click to one of several actions chosen by kind. Kinds 0
 * to 11 each confirm a payment on one payment-screen fragment: they dismiss the dialog and log a
 * confirmation event with the fragment's public key (kind 1 skips the logging). They then hand the
 * stored Payload and the fragment's encryption key to that fragment's presenter. Any other kind
 * serves a location-prompt dialog instead: it reads a CheckBox to decide whether the prompt stays
 * enabled, then finishes the activity. The runtime types of target and payload must match the
 * kind, because every branch casts them on click.
 */
package app.dialog;

import android.content.DialogInterface;
import android.widget.CheckBox;

import com.flutterwave.raveandroid.banktransfer.BankTransferFragment;
import com.flutterwave.raveandroid.barter.BarterFragment;
import com.flutterwave.raveandroid.card.CardFragment;
import com.flutterwave.raveandroid.francMobileMoney.FrancMobileMoneyFragment;
import com.flutterwave.raveandroid.ghmobilemoney.GhMobileMoneyFragment;
import com.flutterwave.raveandroid.mpesa.MpesaFragment;
import com.flutterwave.raveandroid.rave_java_commons.Payload;
import com.flutterwave.raveandroid.rwfmobilemoney.RwfMobileMoneyFragment;
import com.flutterwave.raveandroid.sabankaccount.SaBankAccountFragment;
import com.flutterwave.raveandroid.ugmobilemoney.UgMobileMoneyFragment;
import com.flutterwave.raveandroid.uk.UkFragment;
import com.flutterwave.raveandroid.ussd.UssdFragment;
import com.flutterwave.raveandroid.zmmobilemoney.ZmMobileMoneyFragment;

import format.DateFormatUtils;

import ie.nordavex.extremepush.ui.LocationDialogActivity;

import prefs.Encryptor;

public final class ChargeDialogListener implements DialogInterface.OnClickListener {

  /**
   * Holds a Payload for kinds 0 to 11 and a CheckBox for any other kind; it is only cast at click
   * time, so a mismatch shows up as a ClassCastException then, not at construction.
   */
  public final Object payload;
  /**
   * Holds the fragment named by the kind's case, or a LocationDialogActivity for the default
   * branch; its presenter and initializer fields are read on every click.
   */
  public final Object target;
  /**
   * Fixed at construction and never changed, so one listener instance always performs the same
   * action no matter which button index is passed to onClick.
   */
  public final int    kind;

  /**
   * The button index i is ignored, so the same action runs for whichever button this listener is
   * attached to. Every payment case dismisses the dialog before doing anything else, so the dialog
   * is gone even if the charge call that follows throws.
   */
  @Override
  public final void onClick(DialogInterface dialogInterface, int i) {
    switch (kind) {
      // Bank transfer: the confirmation event is logged before payWithBankTransfer starts, so the
      // log records the confirmation even if the payment then fails.
      case 0:
        dialogInterface.dismiss();
        ((BankTransferFragment)
             target).presenter.logEvent(DateFormatUtils.confirmationEvent(true),
                                        ((BankTransferFragment)
                                             target).ravePayInitializer.getPublicKey()
        );
        ((BankTransferFragment)
             target).presenter.payWithBankTransfer((Payload)
                                                       payload, ((BankTransferFragment)
                                                                     target).ravePayInitializer.getEncryptionKey());
        return;
      // Barter is the one payment case that logs no confirmation event; it only dismisses and
      // charges.
      case 1:
        dialogInterface.dismiss();
        ((BarterFragment)
             target).presenter.chargeBarter((Payload)
                                                payload, ((BarterFragment)
                                                              target).ravePayInitializer.getEncryptionKey());
        return;
      // Card payments choose between a new-card charge and a saved-card charge from the fragment's
      // chargeType field, read at click time, not when the listener was built.
      case 2:
        dialogInterface.dismiss();
        ((CardFragment)
             target).presenter.logEvent(DateFormatUtils.confirmationEvent(true),
                                        ((CardFragment)
                                             target).ravePayInitializer.getPublicKey()
        );
        // Only the two chargeType values below trigger a charge; for any other value the dialog is
        // dismissed and the event logged, but no charge is started.
        if (((CardFragment)
                 target).chargeType == 403) {
          ((CardFragment)
               target).presenter.chargeCard((Payload)
                                                payload, ((CardFragment)
                                                              target).ravePayInitializer.getEncryptionKey());
        }
        else if (((CardFragment)
                      target).chargeType == 5699) {
          ((Payload)
               payload).setSavedCardDetails(((CardFragment)
                                                 target).selectedSavedCard);
          ((CardFragment)
               target).presenter.chargeSavedCard((Payload)
                                                     payload, ((CardFragment)
                                                                   target).ravePayInitializer.getEncryptionKey());
        }
        return;
      // Kinds 3 through 11 follow the same dismiss, log, charge order, each calling its own
      // fragment's presenter method with the payload and that fragment's encryption key.
      case 3:
        dialogInterface.dismiss();
        ((FrancMobileMoneyFragment)
             target).presenter.logEvent(DateFormatUtils.confirmationEvent(true),
                                        ((FrancMobileMoneyFragment)
                                             target).ravePayInitializer.getPublicKey()
        );
        ((FrancMobileMoneyFragment)
             target).presenter.chargeFranc((Payload)
                                               payload, ((FrancMobileMoneyFragment)
                                                             target).ravePayInitializer.getEncryptionKey());
        return;
      case 4:
        dialogInterface.dismiss();
        ((GhMobileMoneyFragment)
             target).presenter.logEvent(DateFormatUtils.confirmationEvent(true),
                                        ((GhMobileMoneyFragment)
                                             target).ravePayInitializer.getPublicKey()
        );
        ((GhMobileMoneyFragment)
             target).presenter.chargeGhMobileMoney((Payload)
                                                       payload, ((GhMobileMoneyFragment)
                                                                     target).ravePayInitializer.getEncryptionKey());
        return;
      case 5:
        dialogInterface.dismiss();
        ((MpesaFragment)
             target).presenter.logEvent(DateFormatUtils.confirmationEvent(true),
                                        ((MpesaFragment)
                                             target).ravePayInitializer.getPublicKey()
        );
        ((MpesaFragment)
             target).presenter.chargeMpesa((Payload)
                                               payload, ((MpesaFragment)
                                                             target).ravePayInitializer.getEncryptionKey());
        return;
      case 6:
        dialogInterface.dismiss();
        ((RwfMobileMoneyFragment)
             target).presenter.logEvent(DateFormatUtils.confirmationEvent(true),
                                        ((RwfMobileMoneyFragment)
                                             target).ravePayInitializer.getPublicKey()
        );
        ((RwfMobileMoneyFragment)
             target).presenter.chargeRwfMobileMoney((Payload)
                                                        payload, ((RwfMobileMoneyFragment)
                                                                      target).ravePayInitializer.getEncryptionKey());
        return;
      case 7:
        dialogInterface.dismiss();
        ((SaBankAccountFragment)
             target).presenter.logEvent(DateFormatUtils.confirmationEvent(true),
                                        ((SaBankAccountFragment)
                                             target).ravePayInitializer.getPublicKey()
        );
        ((SaBankAccountFragment)
             target).presenter.chargeSaBankAccount((Payload)
                                                       payload, ((SaBankAccountFragment)
                                                                     target).ravePayInitializer.getEncryptionKey());
        return;
      case 8:
        dialogInterface.dismiss();
        ((UgMobileMoneyFragment)
             target).presenter.logEvent(DateFormatUtils.confirmationEvent(true),
                                        ((UgMobileMoneyFragment)
                                             target).ravePayInitializer.getPublicKey()
        );
        ((UgMobileMoneyFragment)
             target).presenter.chargeUgMobileMoney((Payload)
                                                       payload, ((UgMobileMoneyFragment)
                                                                     target).ravePayInitializer.getEncryptionKey());
        return;
      case 9:
        dialogInterface.dismiss();
        ((UkFragment)
             target).presenter.logEvent(DateFormatUtils.confirmationEvent(true),
                                        ((UkFragment)
                                             target).ravePayInitializer.getPublicKey()
        );
        ((UkFragment)
             target).presenter.chargeUk((Payload)
                                            payload, ((UkFragment)
                                                          target).ravePayInitializer.getEncryptionKey());
        return;
      case 10:
        dialogInterface.dismiss();
        ((UssdFragment)
             target).presenter.logEvent(DateFormatUtils.confirmationEvent(true),
                                        ((UssdFragment)
                                             target).ravePayInitializer.getPublicKey()
        );
        ((UssdFragment)
             target).presenter.payWithUssd((Payload)
                                               payload, ((UssdFragment)
                                                             target).ravePayInitializer.getEncryptionKey());
        return;
      case 11:
        dialogInterface.dismiss();
        ((ZmMobileMoneyFragment)
             target).presenter.logEvent(DateFormatUtils.confirmationEvent(true),
                                        ((ZmMobileMoneyFragment)
                                             target).ravePayInitializer.getPublicKey()
        );
        ((ZmMobileMoneyFragment)
             target).presenter.chargeZmMobileMoney((Payload)
                                                       payload, ((ZmMobileMoneyFragment)
                                                                     target).ravePayInitializer.getEncryptionKey());
        return;
      // A checked box turns the location prompt off by storing false; an unchecked box stores
      // true. Either way the activity is finished, so the dialog closes after one click.
      default:
        if (((CheckBox)
                 payload).isChecked()) {
          Encryptor.setLocationPromptEnabled((LocationDialogActivity)
                           target, false);
          ((LocationDialogActivity)
               target).finish();
          return;
        }
        // Reached only when the box is unchecked, because the checked branch returns before this
        // point.
        Encryptor.setLocationPromptEnabled((LocationDialogActivity)
                         target, true);
        ((LocationDialogActivity)
             target).finish();
    }
  }

  /**
   * The first argument becomes target and the second becomes payload, so a card confirmation is
   * built as new ChargeDialogListener(cardFragment, payload, 2).
   */
  public ChargeDialogListener(Object object, Object obj, int kind0) {
    kind = kind0;
    target = object;
    payload = obj;
  }
}
