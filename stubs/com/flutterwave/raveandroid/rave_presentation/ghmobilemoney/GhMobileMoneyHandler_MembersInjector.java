// Stand-in for GhMobileMoneyHandler_MembersInjector of Flutterwave's Rave drop-in (com.flutterwave.raveandroid, served by no registry here).
package com.flutterwave.raveandroid.rave_presentation.ghmobilemoney;

/** Dagger members-injector of GhMobileMoneyHandler: sets the injected fields. */
public final class GhMobileMoneyHandler_MembersInjector {
    private GhMobileMoneyHandler_MembersInjector() {
    }

    public static void injectEventLogger(GhMobileMoneyHandler instance, com.flutterwave.raveandroid.rave_logger.EventLogger eventLogger) {
        instance.eventLogger = eventLogger;
    }

    public static void injectNetworkRequest(GhMobileMoneyHandler instance, com.flutterwave.raveandroid.rave_remote.RemoteRepository networkRequest) {
        instance.networkRequest = networkRequest;
    }

    public static void injectPayloadEncryptor(GhMobileMoneyHandler instance, com.flutterwave.raveandroid.rave_presentation.data.PayloadEncryptor payloadEncryptor) {
        instance.payloadEncryptor = payloadEncryptor;
    }
}
