// Stand-in for BarterHandler_MembersInjector of Flutterwave's Rave drop-in (com.flutterwave.raveandroid, served by no registry here).
package com.flutterwave.raveandroid.rave_presentation.barter;

/** Dagger members-injector of BarterHandler: sets the injected fields. */
public final class BarterHandler_MembersInjector {
    private BarterHandler_MembersInjector() {
    }

    public static void injectNetworkRequest(BarterHandler instance, com.flutterwave.raveandroid.rave_remote.RemoteRepository networkRequest) {
        instance.networkRequest = networkRequest;
    }

    public static void injectPayloadEncryptor(BarterHandler instance, com.flutterwave.raveandroid.rave_presentation.data.PayloadEncryptor payloadEncryptor) {
        instance.payloadEncryptor = payloadEncryptor;
    }
}
