// Stand-in for the common part of its payment screens of Flutterwave's Rave drop-in (com.flutterwave.raveandroid, served by no registry here).
package com.flutterwave.raveandroid;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.flutterwave.raveandroid.rave_presentation.PaymentInteractor;

/** A drop-in payment screen: shows its presenter's progress and the outcome of the charge. */
public abstract class RaveFragment extends Fragment implements PaymentInteractor {
    public RavePayInitializer ravePayInitializer;
    public boolean progressShown;
    public String statusMessage;
    private TextView statusView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        statusView = new TextView(inflater.getContext());
        statusView.setText(statusMessage);
        return statusView;
    }

    protected void showStatus(String message) {
        statusMessage = message;
        if (statusView != null) {
            statusView.setText(message);
        }
    }

    @Override
    public void showProgressIndicator(boolean active) {
        progressShown = active;
    }

    @Override
    public void onPaymentError(String errorMessage) {
        showStatus(errorMessage);
    }

    @Override
    public void onPaymentFailed(String message) {
        showStatus("Payment failed");
    }

    @Override
    public void onPaymentSuccessful(String responseAsString) {
        showStatus("Payment successful");
    }
}
