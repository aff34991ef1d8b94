// Stand-in for UgMobileMoneyPresenter_MembersInjector of Flutterwave's Rave drop-in (com.flutterwave.raveandroid, served by no registry here).
package com.flutterwave.raveandroid.ugmobilemoney;

/** Dagger members-injector of UgMobileMoneyPresenter: sets the injected fields. */
public final class UgMobileMoneyPresenter_MembersInjector {
    /**
     * Private and without arguments in this stub, unlike Dagger's generated injector, which takes
     * one Provider per injected field and implements MembersInjector with an injectMembers method.
     */
    private UgMobileMoneyPresenter_MembersInjector() {
    }

    public static void injectAmountValidator(UgMobileMoneyPresenter instance, com.flutterwave.raveandroid.validators.AmountValidator amountValidator) {
        instance.amountValidator = amountValidator;
    }

    public static void injectDeviceIdGetter(UgMobileMoneyPresenter instance, com.flutterwave.raveandroid.rave_core.models.DeviceIdGetter deviceIdGetter) {
        instance.deviceIdGetter = deviceIdGetter;
    }

    public static void injectEventLogger(UgMobileMoneyPresenter instance, com.flutterwave.raveandroid.rave_logger.EventLogger eventLogger) {
        instance.eventLogger = eventLogger;
    }

    public static void injectNetworkRequest(UgMobileMoneyPresenter instance, com.flutterwave.raveandroid.rave_remote.RemoteRepository networkRequest) {
        instance.networkRequest = networkRequest;
    }

    public static void injectPayloadEncryptor(UgMobileMoneyPresenter instance, com.flutterwave.raveandroid.rave_presentation.data.PayloadEncryptor payloadEncryptor) {
        instance.payloadEncryptor = payloadEncryptor;
    }

    public static void injectPhoneValidator(UgMobileMoneyPresenter instance, com.flutterwave.raveandroid.validators.PhoneValidator phoneValidator) {
        instance.phoneValidator = phoneValidator;
    }
}
