// Stand-in for UssdHandler_MembersInjector of Flutterwave's Rave drop-in (com.flutterwave.raveandroid, served by no registry here).
package com.flutterwave.raveandroid.rave_presentation.ussd;

/** Dagger members-injector of UssdHandler: sets the injected fields. */
public final class UssdHandler_MembersInjector {
    private UssdHandler_MembersInjector() {
    }

    public static void injectEventLogger(UssdHandler instance, com.flutterwave.raveandroid.rave_logger.EventLogger eventLogger) {
        instance.eventLogger = eventLogger;
    }

    public static void injectNetworkRequest(UssdHandler instance, com.flutterwave.raveandroid.rave_remote.RemoteRepository networkRequest) {
        instance.networkRequest = networkRequest;
    }

    public static void injectPayloadEncryptor(UssdHandler instance, com.flutterwave.raveandroid.rave_presentation.data.PayloadEncryptor payloadEncryptor) {
        instance.payloadEncryptor = payloadEncryptor;
    }

    public static void injectPayloadToJson(UssdHandler instance, com.flutterwave.raveandroid.rave_presentation.data.PayloadToJson payloadToJson) {
        instance.payloadToJson = payloadToJson;
    }
}
