// Stand-in for FrancMobileMoneyHandler_MembersInjector of Flutterwave's Rave drop-in (com.flutterwave.raveandroid, served by no registry here).
package com.flutterwave.raveandroid.rave_presentation.francmobilemoney;

/** Dagger members-injector of FrancMobileMoneyHandler: sets the injected fields. */
public final class FrancMobileMoneyHandler_MembersInjector {
    private FrancMobileMoneyHandler_MembersInjector() {
    }

    public static void injectEventLogger(FrancMobileMoneyHandler instance, com.flutterwave.raveandroid.rave_logger.EventLogger eventLogger) {
        instance.eventLogger = eventLogger;
    }

    public static void injectNetworkRequest(FrancMobileMoneyHandler instance, com.flutterwave.raveandroid.rave_remote.RemoteRepository networkRequest) {
        instance.networkRequest = networkRequest;
    }

    public static void injectPayloadEncryptor(FrancMobileMoneyHandler instance, com.flutterwave.raveandroid.rave_presentation.data.PayloadEncryptor payloadEncryptor) {
        instance.payloadEncryptor = payloadEncryptor;
    }
}
