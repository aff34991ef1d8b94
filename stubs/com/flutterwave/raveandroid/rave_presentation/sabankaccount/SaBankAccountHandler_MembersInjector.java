// Stand-in for SaBankAccountHandler_MembersInjector of Flutterwave's Rave drop-in (com.flutterwave.raveandroid, served by no registry here).
package com.flutterwave.raveandroid.rave_presentation.sabankaccount;

/** Dagger members-injector of SaBankAccountHandler: sets the injected fields. */
public final class SaBankAccountHandler_MembersInjector {
    /**
     * Unlike a Dagger-generated members-injector, which has a public constructor, create() and
     * injectMembers(), this stub can't be instantiated and only offers the static per-field
     * setters.
     */
    private SaBankAccountHandler_MembersInjector() {
    }

    public static void injectEventLogger(SaBankAccountHandler instance, com.flutterwave.raveandroid.rave_logger.EventLogger eventLogger) {
        instance.eventLogger = eventLogger;
    }

    public static void injectNetworkRequest(SaBankAccountHandler instance, com.flutterwave.raveandroid.rave_remote.RemoteRepository networkRequest) {
        instance.networkRequest = networkRequest;
    }

    public static void injectPayloadEncryptor(SaBankAccountHandler instance, com.flutterwave.raveandroid.rave_presentation.data.PayloadEncryptor payloadEncryptor) {
        instance.payloadEncryptor = payloadEncryptor;
    }

    public static void injectTransactionStatusChecker(SaBankAccountHandler instance, com.flutterwave.raveandroid.rave_presentation.data.validators.TransactionStatusChecker transactionStatusChecker) {
        instance.transactionStatusChecker = transactionStatusChecker;
    }
}
