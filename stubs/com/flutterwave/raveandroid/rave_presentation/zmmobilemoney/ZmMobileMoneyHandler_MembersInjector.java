// Stand-in for ZmMobileMoneyHandler_MembersInjector of Flutterwave's Rave drop-in (com.flutterwave.raveandroid, served by no registry here).
package com.flutterwave.raveandroid.rave_presentation.zmmobilemoney;

/** Dagger members-injector of ZmMobileMoneyHandler: sets the injected fields. */
public final class ZmMobileMoneyHandler_MembersInjector {
    private ZmMobileMoneyHandler_MembersInjector() {
    }

    public static void injectEventLogger(ZmMobileMoneyHandler instance, com.flutterwave.raveandroid.rave_logger.EventLogger eventLogger) {
        instance.eventLogger = eventLogger;
    }

    public static void injectNetworkRequest(ZmMobileMoneyHandler instance, com.flutterwave.raveandroid.rave_remote.RemoteRepository networkRequest) {
        instance.networkRequest = networkRequest;
    }

    public static void injectPayloadEncryptor(ZmMobileMoneyHandler instance, com.flutterwave.raveandroid.rave_presentation.data.PayloadEncryptor payloadEncryptor) {
        instance.payloadEncryptor = payloadEncryptor;
    }
}
