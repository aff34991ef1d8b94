// Stand-in for UssdPresenter_MembersInjector of Flutterwave's Rave drop-in (com.flutterwave.raveandroid, served by no registry here).
package com.flutterwave.raveandroid.ussd;

/** Dagger members-injector of UssdPresenter: sets the injected fields. */
public final class UssdPresenter_MembersInjector {
    /**
     * This stub cannot be built and has no injectMembers, unlike Dagger's generated injector,
     * which takes a Provider per field and implements MembersInjector.
     */
    private UssdPresenter_MembersInjector() {
    }

    public static void injectAmountValidator(UssdPresenter instance, com.flutterwave.raveandroid.validators.AmountValidator amountValidator) {
        instance.amountValidator = amountValidator;
    }

    public static void injectDeviceIdGetter(UssdPresenter instance, com.flutterwave.raveandroid.rave_core.models.DeviceIdGetter deviceIdGetter) {
        instance.deviceIdGetter = deviceIdGetter;
    }

    public static void injectEventLogger(UssdPresenter instance, com.flutterwave.raveandroid.rave_logger.EventLogger eventLogger) {
        instance.eventLogger = eventLogger;
    }

    public static void injectNetworkRequest(UssdPresenter instance, com.flutterwave.raveandroid.rave_remote.RemoteRepository networkRequest) {
        instance.networkRequest = networkRequest;
    }

    public static void injectPayloadEncryptor(UssdPresenter instance, com.flutterwave.raveandroid.rave_presentation.data.PayloadEncryptor payloadEncryptor) {
        instance.payloadEncryptor = payloadEncryptor;
    }

    public static void injectPayloadToJson(UssdPresenter instance, com.flutterwave.raveandroid.rave_presentation.data.PayloadToJson payloadToJson) {
        instance.payloadToJson = payloadToJson;
    }
}
