// Stand-in for UgMobileMoneyHandler_MembersInjector of Flutterwave's Rave drop-in (com.flutterwave.raveandroid, served by no registry here).
package com.flutterwave.raveandroid.rave_presentation.ugmobilemoney;

/** Dagger members-injector of UgMobileMoneyHandler: sets the injected fields. */
public final class UgMobileMoneyHandler_MembersInjector {
    private UgMobileMoneyHandler_MembersInjector() {
    }

    public static void injectEventLogger(UgMobileMoneyHandler instance, com.flutterwave.raveandroid.rave_logger.EventLogger eventLogger) {
        instance.eventLogger = eventLogger;
    }

    public static void injectNetworkRequest(UgMobileMoneyHandler instance, com.flutterwave.raveandroid.rave_remote.RemoteRepository networkRequest) {
        instance.networkRequest = networkRequest;
    }

    public static void injectPayloadEncryptor(UgMobileMoneyHandler instance, com.flutterwave.raveandroid.rave_presentation.data.PayloadEncryptor payloadEncryptor) {
        instance.payloadEncryptor = payloadEncryptor;
    }
}
