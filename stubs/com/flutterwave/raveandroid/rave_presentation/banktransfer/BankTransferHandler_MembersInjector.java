// Stand-in for BankTransferHandler_MembersInjector of Flutterwave's Rave drop-in (com.flutterwave.raveandroid, served by no registry here).
package com.flutterwave.raveandroid.rave_presentation.banktransfer;

/** Dagger members-injector of BankTransferHandler: sets the injected fields. */
public final class BankTransferHandler_MembersInjector {
    /**
     * Unlike Dagger's generated injector, this stub has no provider constructor or injectMembers
     * method, so only the static setters work.
     */
    private BankTransferHandler_MembersInjector() {
    }

    public static void injectEventLogger(BankTransferHandler instance, com.flutterwave.raveandroid.rave_logger.EventLogger eventLogger) {
        instance.eventLogger = eventLogger;
    }

    public static void injectNetworkRequest(BankTransferHandler instance, com.flutterwave.raveandroid.rave_remote.RemoteRepository networkRequest) {
        instance.networkRequest = networkRequest;
    }

    public static void injectPayloadEncryptor(BankTransferHandler instance, com.flutterwave.raveandroid.rave_presentation.data.PayloadEncryptor payloadEncryptor) {
        instance.payloadEncryptor = payloadEncryptor;
    }

    public static void injectPayloadToJson(BankTransferHandler instance, com.flutterwave.raveandroid.rave_presentation.data.PayloadToJson payloadToJson) {
        instance.payloadToJson = payloadToJson;
    }
}
