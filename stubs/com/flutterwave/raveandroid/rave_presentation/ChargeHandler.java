// Stand-in for the common part of its payment handlers of Flutterwave's Rave drop-in (com.flutterwave.raveandroid, served by no registry here).
package com.flutterwave.raveandroid.rave_presentation;

import com.google.gson.Gson;

import com.flutterwave.raveandroid.rave_java_commons.Payload;
import com.flutterwave.raveandroid.rave_logger.Event;
import com.flutterwave.raveandroid.rave_logger.EventLogger;
import com.flutterwave.raveandroid.rave_core.models.DeviceIdGetter;
import com.flutterwave.raveandroid.rave_presentation.data.PayloadEncryptor;
import com.flutterwave.raveandroid.rave_presentation.data.PayloadToJson;
import com.flutterwave.raveandroid.rave_presentation.data.PayloadToJsonConverter;
import com.flutterwave.raveandroid.rave_presentation.data.validators.TransactionStatusChecker;
import com.flutterwave.raveandroid.rave_remote.RemoteRepository;
import com.flutterwave.raveandroid.rave_remote.ResultCallback;

/**
 * Sends a payload to the payment network (encrypted with the merchant's key) and tells the
 * interactor the outcome: paid only when the network's answer says so.
 */
public abstract class ChargeHandler {
    public EventLogger eventLogger;
    public RemoteRepository networkRequest;
    public PayloadEncryptor payloadEncryptor;
    public PayloadToJson payloadToJson;
    public PayloadToJsonConverter payloadToJsonConverter;
    public TransactionStatusChecker transactionStatusChecker;
    public DeviceIdGetter deviceIdGetter;

    private final PaymentInteractor interactor;

    protected ChargeHandler(PaymentInteractor interactor) {
        this.interactor = interactor;
    }

    public void logEvent(Event event, String publicKey) {
        if (eventLogger != null) {
            eventLogger.logEvent(event, publicKey);
        }
    }

    protected void charge(Payload payload, String encryptionKey, String paymentType) {
        interactor.showProgressIndicator(true);
        payload.payment_type = paymentType;
        if (deviceIdGetter != null) {
            payload.device_fingerprint = deviceIdGetter.getDeviceId();
        }
        String json;
        if (payloadToJsonConverter != null) {
            json = payloadToJsonConverter.convertChargeRequestPayloadToJson(payload);
        } else if (payloadToJson != null) {
            json = payloadToJson.convertPayloadToJson(payload);
        } else {
            json = new Gson().toJson(payload);
        }
        String encrypted = payloadEncryptor.getEncryptedData(json, encryptionKey);
        networkRequest.charge(paymentType, payload.PBFPubKey, encrypted, new ResultCallback() {
            @Override
            public void onSuccess(Object response) {
                interactor.showProgressIndicator(false);
                String answer = new Gson().toJson(response);
                TransactionStatusChecker checker = transactionStatusChecker != null ? transactionStatusChecker : new TransactionStatusChecker();
                if (checker.getTransactionStatus(answer)) {
                    interactor.onPaymentSuccessful(answer);
                } else {
                    interactor.onPaymentFailed(answer);
                }
            }

            @Override
            public void onError(String message) {
                interactor.showProgressIndicator(false);
                interactor.onPaymentError(message);
            }
        });
    }
}
