// Stand-in for BankTransferPresenter_MembersInjector of Flutterwave's Rave drop-in (com.flutterwave.raveandroid, served by no registry here).
package com.flutterwave.raveandroid.banktransfer;

/** Dagger members-injector of BankTransferPresenter: sets the injected fields. */
public final class BankTransferPresenter_MembersInjector {
    /**
     * Unlike Dagger's generated injector, this stub has no create factory or injectMembers method.
     * Each field is set only by its own static call.
     */
    private BankTransferPresenter_MembersInjector() {
    }

    public static void injectAmountValidator(BankTransferPresenter instance, com.flutterwave.raveandroid.validators.AmountValidator amountValidator) {
        instance.amountValidator = amountValidator;
    }

    public static void injectDeviceIdGetter(BankTransferPresenter instance, com.flutterwave.raveandroid.rave_core.models.DeviceIdGetter deviceIdGetter) {
        instance.deviceIdGetter = deviceIdGetter;
    }

    public static void injectEventLogger(BankTransferPresenter instance, com.flutterwave.raveandroid.rave_logger.EventLogger eventLogger) {
        instance.eventLogger = eventLogger;
    }

    public static void injectNetworkRequest(BankTransferPresenter instance, com.flutterwave.raveandroid.rave_remote.RemoteRepository networkRequest) {
        instance.networkRequest = networkRequest;
    }

    public static void injectPayloadEncryptor(BankTransferPresenter instance, com.flutterwave.raveandroid.rave_presentation.data.PayloadEncryptor payloadEncryptor) {
        instance.payloadEncryptor = payloadEncryptor;
    }

    public static void injectPayloadToJson(BankTransferPresenter instance, com.flutterwave.raveandroid.rave_presentation.data.PayloadToJson payloadToJson) {
        instance.payloadToJson = payloadToJson;
    }
}
