// Stand-in for AchHandler_MembersInjector of Flutterwave's Rave drop-in (com.flutterwave.raveandroid, served by no registry here).
package com.flutterwave.raveandroid.rave_presentation.ach;

/** Dagger members-injector of AchHandler: sets the injected fields. */
public final class AchHandler_MembersInjector {
    /**
     * Unlike Dagger's generated injector, this stub takes no providers and has no injectMembers
     * method, so only its static setters fill the fields.
     */
    private AchHandler_MembersInjector() {
    }

    public static void injectEventLogger(AchHandler instance, com.flutterwave.raveandroid.rave_logger.EventLogger eventLogger) {
        instance.eventLogger = eventLogger;
    }

    public static void injectNetworkRequest(AchHandler instance, com.flutterwave.raveandroid.rave_remote.RemoteRepository networkRequest) {
        instance.networkRequest = networkRequest;
    }

    public static void injectPayloadEncryptor(AchHandler instance, com.flutterwave.raveandroid.rave_presentation.data.PayloadEncryptor payloadEncryptor) {
        instance.payloadEncryptor = payloadEncryptor;
    }

    public static void injectPayloadToJsonConverter(AchHandler instance, com.flutterwave.raveandroid.rave_presentation.data.PayloadToJsonConverter payloadToJsonConverter) {
        instance.payloadToJsonConverter = payloadToJsonConverter;
    }

    public static void injectTransactionStatusChecker(AchHandler instance, com.flutterwave.raveandroid.rave_presentation.data.validators.TransactionStatusChecker transactionStatusChecker) {
        instance.transactionStatusChecker = transactionStatusChecker;
    }
}
