// Stand-in for RwfMobileMoneyHandler_MembersInjector of Flutterwave's Rave drop-in (com.flutterwave.raveandroid, served by no registry here).
package com.flutterwave.raveandroid.rave_presentation.rwfmobilemoney;

/** Dagger members-injector of RwfMobileMoneyHandler: sets the injected fields. */
public final class RwfMobileMoneyHandler_MembersInjector {
    private RwfMobileMoneyHandler_MembersInjector() {
    }

    public static void injectEventLogger(RwfMobileMoneyHandler instance, com.flutterwave.raveandroid.rave_logger.EventLogger eventLogger) {
        instance.eventLogger = eventLogger;
    }

    public static void injectNetworkRequest(RwfMobileMoneyHandler instance, com.flutterwave.raveandroid.rave_remote.RemoteRepository networkRequest) {
        instance.networkRequest = networkRequest;
    }

    public static void injectPayloadEncryptor(RwfMobileMoneyHandler instance, com.flutterwave.raveandroid.rave_presentation.data.PayloadEncryptor payloadEncryptor) {
        instance.payloadEncryptor = payloadEncryptor;
    }
}
