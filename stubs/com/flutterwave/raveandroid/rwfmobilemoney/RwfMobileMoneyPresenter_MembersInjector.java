// Stand-in for RwfMobileMoneyPresenter_MembersInjector of Flutterwave's Rave drop-in (com.flutterwave.raveandroid, served by no registry here).
package com.flutterwave.raveandroid.rwfmobilemoney;

/** Dagger members-injector of RwfMobileMoneyPresenter: sets the injected fields. */
public final class RwfMobileMoneyPresenter_MembersInjector {
    /**
     * Private and without arguments in this stub, unlike Dagger's generated injector, which takes
     * one Provider per injected field and implements MembersInjector with an injectMembers method.
     */
    private RwfMobileMoneyPresenter_MembersInjector() {
    }

    public static void injectAmountValidator(RwfMobileMoneyPresenter instance, com.flutterwave.raveandroid.validators.AmountValidator amountValidator) {
        instance.amountValidator = amountValidator;
    }

    public static void injectDeviceIdGetter(RwfMobileMoneyPresenter instance, com.flutterwave.raveandroid.rave_core.models.DeviceIdGetter deviceIdGetter) {
        instance.deviceIdGetter = deviceIdGetter;
    }

    public static void injectEventLogger(RwfMobileMoneyPresenter instance, com.flutterwave.raveandroid.rave_logger.EventLogger eventLogger) {
        instance.eventLogger = eventLogger;
    }

    public static void injectNetworkRequest(RwfMobileMoneyPresenter instance, com.flutterwave.raveandroid.rave_remote.RemoteRepository networkRequest) {
        instance.networkRequest = networkRequest;
    }

    public static void injectPayloadEncryptor(RwfMobileMoneyPresenter instance, com.flutterwave.raveandroid.rave_presentation.data.PayloadEncryptor payloadEncryptor) {
        instance.payloadEncryptor = payloadEncryptor;
    }

    public static void injectPhoneValidator(RwfMobileMoneyPresenter instance, com.flutterwave.raveandroid.validators.PhoneValidator phoneValidator) {
        instance.phoneValidator = phoneValidator;
    }
}
