// Stand-in for GhMobileMoneyPresenter_MembersInjector of Flutterwave's Rave drop-in (com.flutterwave.raveandroid, served by no registry here).
package com.flutterwave.raveandroid.ghmobilemoney;

/** Dagger members-injector of GhMobileMoneyPresenter: sets the injected fields. */
public final class GhMobileMoneyPresenter_MembersInjector {
    /**
     * Unlike a Dagger members injector, which implements MembersInjector and sets all fields in
     * injectMembers, this stub offers only separate static setters.
     */
    private GhMobileMoneyPresenter_MembersInjector() {
    }

    public static void injectAmountValidator(GhMobileMoneyPresenter instance, com.flutterwave.raveandroid.validators.AmountValidator amountValidator) {
        instance.amountValidator = amountValidator;
    }

    public static void injectDeviceIdGetter(GhMobileMoneyPresenter instance, com.flutterwave.raveandroid.rave_core.models.DeviceIdGetter deviceIdGetter) {
        instance.deviceIdGetter = deviceIdGetter;
    }

    public static void injectEventLogger(GhMobileMoneyPresenter instance, com.flutterwave.raveandroid.rave_logger.EventLogger eventLogger) {
        instance.eventLogger = eventLogger;
    }

    public static void injectNetworkRequest(GhMobileMoneyPresenter instance, com.flutterwave.raveandroid.rave_remote.RemoteRepository networkRequest) {
        instance.networkRequest = networkRequest;
    }

    public static void injectNetworkValidator(GhMobileMoneyPresenter instance, com.flutterwave.raveandroid.validators.NetworkValidator networkValidator) {
        instance.networkValidator = networkValidator;
    }

    public static void injectPayloadEncryptor(GhMobileMoneyPresenter instance, com.flutterwave.raveandroid.rave_presentation.data.PayloadEncryptor payloadEncryptor) {
        instance.payloadEncryptor = payloadEncryptor;
    }

    public static void injectPhoneValidator(GhMobileMoneyPresenter instance, com.flutterwave.raveandroid.validators.PhoneValidator phoneValidator) {
        instance.phoneValidator = phoneValidator;
    }
}
