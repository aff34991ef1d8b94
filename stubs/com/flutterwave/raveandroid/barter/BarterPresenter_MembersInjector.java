// Stand-in for BarterPresenter_MembersInjector of Flutterwave's Rave drop-in (com.flutterwave.raveandroid, served by no registry here).
package com.flutterwave.raveandroid.barter;

/** Dagger members-injector of BarterPresenter: sets the injected fields. */
public final class BarterPresenter_MembersInjector {
    /**
     * Unlike Dagger's generated injector, this stub has no provider constructor or injectMembers,
     * only the static setters.
     */
    private BarterPresenter_MembersInjector() {
    }

    public static void injectAmountValidator(BarterPresenter instance, com.flutterwave.raveandroid.validators.AmountValidator amountValidator) {
        instance.amountValidator = amountValidator;
    }

    public static void injectDeviceIdGetter(BarterPresenter instance, com.flutterwave.raveandroid.rave_core.models.DeviceIdGetter deviceIdGetter) {
        instance.deviceIdGetter = deviceIdGetter;
    }

    public static void injectNetworkRequest(BarterPresenter instance, com.flutterwave.raveandroid.rave_remote.RemoteRepository networkRequest) {
        instance.networkRequest = networkRequest;
    }

    public static void injectPayloadEncryptor(BarterPresenter instance, com.flutterwave.raveandroid.rave_presentation.data.PayloadEncryptor payloadEncryptor) {
        instance.payloadEncryptor = payloadEncryptor;
    }
}
