// Stand-in for FrancMobileMoneyPresenter_MembersInjector of Flutterwave's Rave drop-in (com.flutterwave.raveandroid, served by no registry here).
package com.flutterwave.raveandroid.francMobileMoney;

/** Dagger members-injector of FrancMobileMoneyPresenter: sets the injected fields. */
public final class FrancMobileMoneyPresenter_MembersInjector {
    /**
     * Unlike a Dagger members injector, which implements MembersInjector and sets all fields in
     * injectMembers, this stub offers only separate static setters.
     */
    private FrancMobileMoneyPresenter_MembersInjector() {
    }

    public static void injectAmountValidator(FrancMobileMoneyPresenter instance, com.flutterwave.raveandroid.validators.AmountValidator amountValidator) {
        instance.amountValidator = amountValidator;
    }

    public static void injectDeviceIdGetter(FrancMobileMoneyPresenter instance, com.flutterwave.raveandroid.rave_core.models.DeviceIdGetter deviceIdGetter) {
        instance.deviceIdGetter = deviceIdGetter;
    }

    public static void injectEventLogger(FrancMobileMoneyPresenter instance, com.flutterwave.raveandroid.rave_logger.EventLogger eventLogger) {
        instance.eventLogger = eventLogger;
    }

    public static void injectNetworkRequest(FrancMobileMoneyPresenter instance, com.flutterwave.raveandroid.rave_remote.RemoteRepository networkRequest) {
        instance.networkRequest = networkRequest;
    }

    public static void injectPayloadEncryptor(FrancMobileMoneyPresenter instance, com.flutterwave.raveandroid.rave_presentation.data.PayloadEncryptor payloadEncryptor) {
        instance.payloadEncryptor = payloadEncryptor;
    }

    public static void injectPhoneValidator(FrancMobileMoneyPresenter instance, com.flutterwave.raveandroid.validators.PhoneValidator phoneValidator) {
        instance.phoneValidator = phoneValidator;
    }
}
