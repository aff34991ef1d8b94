// Stand-in for UkHandler_MembersInjector of Flutterwave's Rave drop-in (com.flutterwave.raveandroid, served by no registry here).
package com.flutterwave.raveandroid.rave_presentation.uk;

/** Dagger members-injector of UkHandler: sets the injected fields. */
public final class UkHandler_MembersInjector {
    private UkHandler_MembersInjector() {
    }

    public static void injectEventLogger(UkHandler instance, com.flutterwave.raveandroid.rave_logger.EventLogger eventLogger) {
        instance.eventLogger = eventLogger;
    }

    public static void injectNetworkRequest(UkHandler instance, com.flutterwave.raveandroid.rave_remote.RemoteRepository networkRequest) {
        instance.networkRequest = networkRequest;
    }

    public static void injectPayloadEncryptor(UkHandler instance, com.flutterwave.raveandroid.rave_presentation.data.PayloadEncryptor payloadEncryptor) {
        instance.payloadEncryptor = payloadEncryptor;
    }
}
