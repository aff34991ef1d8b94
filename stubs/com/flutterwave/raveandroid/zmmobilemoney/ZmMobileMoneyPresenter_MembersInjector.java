// Stand-in for ZmMobileMoneyPresenter_MembersInjector of Flutterwave's Rave drop-in (com.flutterwave.raveandroid, served by no registry here).
package com.flutterwave.raveandroid.zmmobilemoney;

/** Dagger members-injector of ZmMobileMoneyPresenter: sets the injected fields. */
public final class ZmMobileMoneyPresenter_MembersInjector {
    /**
     * Unlike the class Dagger generates, which is built from a provider for each field and offers
     * create and injectMembers, this stub keeps no providers and has only static setters.
     */
    private ZmMobileMoneyPresenter_MembersInjector() {
    }

    public static void injectAmountValidator(ZmMobileMoneyPresenter instance, com.flutterwave.raveandroid.validators.AmountValidator amountValidator) {
        instance.amountValidator = amountValidator;
    }

    public static void injectDeviceIdGetter(ZmMobileMoneyPresenter instance, com.flutterwave.raveandroid.rave_core.models.DeviceIdGetter deviceIdGetter) {
        instance.deviceIdGetter = deviceIdGetter;
    }

    public static void injectEventLogger(ZmMobileMoneyPresenter instance, com.flutterwave.raveandroid.rave_logger.EventLogger eventLogger) {
        instance.eventLogger = eventLogger;
    }

    public static void injectNetworkRequest(ZmMobileMoneyPresenter instance, com.flutterwave.raveandroid.rave_remote.RemoteRepository networkRequest) {
        instance.networkRequest = networkRequest;
    }

    public static void injectNetworkValidator(ZmMobileMoneyPresenter instance, com.flutterwave.raveandroid.validators.NetworkValidator networkValidator) {
        instance.networkValidator = networkValidator;
    }

    public static void injectPayloadEncryptor(ZmMobileMoneyPresenter instance, com.flutterwave.raveandroid.rave_presentation.data.PayloadEncryptor payloadEncryptor) {
        instance.payloadEncryptor = payloadEncryptor;
    }

    public static void injectPhoneValidator(ZmMobileMoneyPresenter instance, com.flutterwave.raveandroid.validators.PhoneValidator phoneValidator) {
        instance.phoneValidator = phoneValidator;
    }
}
