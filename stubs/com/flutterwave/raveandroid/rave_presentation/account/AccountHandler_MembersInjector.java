// Stand-in for AccountHandler_MembersInjector of Flutterwave's Rave drop-in (com.flutterwave.raveandroid, served by no registry here).
package com.flutterwave.raveandroid.rave_presentation.account;

/** Dagger members-injector of AccountHandler: sets the injected fields. */
public final class AccountHandler_MembersInjector {
    /**
     * Unlike the members-injector Dagger generates, this stub has no constructor taking providers
     * and no injectMembers method, so callers must use its static setters directly.
     */
    private AccountHandler_MembersInjector() {
    }

    public static void injectEventLogger(AccountHandler instance, com.flutterwave.raveandroid.rave_logger.EventLogger eventLogger) {
        instance.eventLogger = eventLogger;
    }

    public static void injectNetworkRequest(AccountHandler instance, com.flutterwave.raveandroid.rave_remote.RemoteRepository networkRequest) {
        instance.networkRequest = networkRequest;
    }

    public static void injectPayloadEncryptor(AccountHandler instance, com.flutterwave.raveandroid.rave_presentation.data.PayloadEncryptor payloadEncryptor) {
        instance.payloadEncryptor = payloadEncryptor;
    }

    public static void injectPayloadToJsonConverter(AccountHandler instance, com.flutterwave.raveandroid.rave_presentation.data.PayloadToJsonConverter payloadToJsonConverter) {
        instance.payloadToJsonConverter = payloadToJsonConverter;
    }

    public static void injectTransactionStatusChecker(AccountHandler instance, com.flutterwave.raveandroid.rave_presentation.data.validators.TransactionStatusChecker transactionStatusChecker) {
        instance.transactionStatusChecker = transactionStatusChecker;
    }

    public static void injectUrlValidator(AccountHandler instance, com.flutterwave.raveandroid.rave_presentation.data.validators.UrlValidator urlValidator) {
        instance.urlValidator = urlValidator;
    }
}
