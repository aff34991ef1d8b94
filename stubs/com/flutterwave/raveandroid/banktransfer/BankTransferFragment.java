// Stand-in for BankTransferFragment of Flutterwave's Rave drop-in (com.flutterwave.raveandroid, served by no registry here).
package com.flutterwave.raveandroid.banktransfer;

import com.flutterwave.raveandroid.RaveFragment;

/** The drop-in's banktransfer payment screen; its presenter drives it. */
public class BankTransferFragment extends RaveFragment implements com.flutterwave.raveandroid.rave_presentation.PaymentInteractor {
    public BankTransferPresenter presenter;

    /** Shown while the transfer is awaited; its cancel button stops the wait. */
    public android.app.ProgressDialog pollingProgressDialog;
}
