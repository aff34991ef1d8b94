// Stand-in for CardPaymentHandler_MembersInjector of Flutterwave's Rave drop-in (com.flutterwave.raveandroid, served by no registry here).
package com.flutterwave.raveandroid.rave_presentation.card;

/** Dagger members-injector of CardPaymentHandler: sets the injected fields. */
public final class CardPaymentHandler_MembersInjector {
    /**
     * Unlike the members-injector Dagger generates, this stub has no constructor taking providers
     * and no injectMembers method, so each field must be set through its static setter.
     */
    private CardPaymentHandler_MembersInjector() {
    }

    public static void injectCardNoValidator(CardPaymentHandler instance, com.flutterwave.raveandroid.rave_presentation.data.validators.CardNoValidator cardNoValidator) {
        instance.cardNoValidator = cardNoValidator;
    }

    public static void injectDeviceIdGetter(CardPaymentHandler instance, com.flutterwave.raveandroid.rave_core.models.DeviceIdGetter deviceIdGetter) {
        instance.deviceIdGetter = deviceIdGetter;
    }

    public static void injectEventLogger(CardPaymentHandler instance, com.flutterwave.raveandroid.rave_logger.EventLogger eventLogger) {
        instance.eventLogger = eventLogger;
    }

    public static void injectGson(CardPaymentHandler instance, q8.ApiService gson) {
        instance.gson = gson;
    }

    public static void injectNetworkRequest(CardPaymentHandler instance, com.flutterwave.raveandroid.rave_remote.RemoteRepository networkRequest) {
        instance.networkRequest = networkRequest;
    }

    public static void injectPayloadEncryptor(CardPaymentHandler instance, com.flutterwave.raveandroid.rave_presentation.data.PayloadEncryptor payloadEncryptor) {
        instance.payloadEncryptor = payloadEncryptor;
    }

    public static void injectPayloadToJsonConverter(CardPaymentHandler instance, com.flutterwave.raveandroid.rave_presentation.data.PayloadToJsonConverter payloadToJsonConverter) {
        instance.payloadToJsonConverter = payloadToJsonConverter;
    }

    public static void injectTransactionStatusChecker(CardPaymentHandler instance, com.flutterwave.raveandroid.rave_presentation.data.validators.TransactionStatusChecker transactionStatusChecker) {
        instance.transactionStatusChecker = transactionStatusChecker;
    }
}
