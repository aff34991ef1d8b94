// Stand-in for AchPresenter_MembersInjector of Flutterwave's Rave drop-in (com.flutterwave.raveandroid, served by no registry here).
package com.flutterwave.raveandroid.ach;

/** Dagger members-injector of AchPresenter: sets the injected fields. */
public final class AchPresenter_MembersInjector {
    /**
     * Unlike Dagger's generated injector, this stub has no create factory or injectMembers method.
     * Each field is set only by its own static call below.
     */
    private AchPresenter_MembersInjector() {
    }

    public static void injectAmountValidator(AchPresenter instance, com.flutterwave.raveandroid.validators.AmountValidator amountValidator) {
        instance.amountValidator = amountValidator;
    }

    public static void injectDeviceIdGetter(AchPresenter instance, com.flutterwave.raveandroid.rave_core.models.DeviceIdGetter deviceIdGetter) {
        instance.deviceIdGetter = deviceIdGetter;
    }

    public static void injectEventLogger(AchPresenter instance, com.flutterwave.raveandroid.rave_logger.EventLogger eventLogger) {
        instance.eventLogger = eventLogger;
    }

    public static void injectNetworkRequest(AchPresenter instance, com.flutterwave.raveandroid.rave_remote.RemoteRepository networkRequest) {
        instance.networkRequest = networkRequest;
    }

    public static void injectPayloadEncryptor(AchPresenter instance, com.flutterwave.raveandroid.rave_presentation.data.PayloadEncryptor payloadEncryptor) {
        instance.payloadEncryptor = payloadEncryptor;
    }

    public static void injectPayloadToJsonConverter(AchPresenter instance, com.flutterwave.raveandroid.rave_presentation.data.PayloadToJsonConverter payloadToJsonConverter) {
        instance.payloadToJsonConverter = payloadToJsonConverter;
    }

    public static void injectSharedMgr(AchPresenter instance, com.flutterwave.raveandroid.data.SharedPrefsRequestImpl sharedMgr) {
        instance.sharedMgr = sharedMgr;
    }

    public static void injectTransactionStatusChecker(AchPresenter instance, com.flutterwave.raveandroid.rave_presentation.data.validators.TransactionStatusChecker transactionStatusChecker) {
        instance.transactionStatusChecker = transactionStatusChecker;
    }
}
