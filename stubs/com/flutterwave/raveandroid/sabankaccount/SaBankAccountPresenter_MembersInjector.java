// Stand-in for SaBankAccountPresenter_MembersInjector of Flutterwave's Rave drop-in (com.flutterwave.raveandroid, served by no registry here).
package com.flutterwave.raveandroid.sabankaccount;

/** Dagger members-injector of SaBankAccountPresenter: sets the injected fields. */
public final class SaBankAccountPresenter_MembersInjector {
    /**
     * This stub cannot be built and has no injectMembers, unlike Dagger's generated injector,
     * which has a public constructor taking a Provider for each injected field and implements
     * MembersInjector.
     */
    private SaBankAccountPresenter_MembersInjector() {
    }

    public static void injectAmountValidator(SaBankAccountPresenter instance, com.flutterwave.raveandroid.validators.AmountValidator amountValidator) {
        instance.amountValidator = amountValidator;
    }

    public static void injectDeviceIdGetter(SaBankAccountPresenter instance, com.flutterwave.raveandroid.rave_core.models.DeviceIdGetter deviceIdGetter) {
        instance.deviceIdGetter = deviceIdGetter;
    }

    public static void injectEventLogger(SaBankAccountPresenter instance, com.flutterwave.raveandroid.rave_logger.EventLogger eventLogger) {
        instance.eventLogger = eventLogger;
    }

    public static void injectNetworkRequest(SaBankAccountPresenter instance, com.flutterwave.raveandroid.rave_remote.RemoteRepository networkRequest) {
        instance.networkRequest = networkRequest;
    }

    public static void injectPayloadEncryptor(SaBankAccountPresenter instance, com.flutterwave.raveandroid.rave_presentation.data.PayloadEncryptor payloadEncryptor) {
        instance.payloadEncryptor = payloadEncryptor;
    }

    public static void injectSharedMgr(SaBankAccountPresenter instance, com.flutterwave.raveandroid.data.SharedPrefsRequestImpl sharedMgr) {
        instance.sharedMgr = sharedMgr;
    }

    public static void injectTransactionStatusChecker(SaBankAccountPresenter instance, com.flutterwave.raveandroid.rave_presentation.data.validators.TransactionStatusChecker transactionStatusChecker) {
        instance.transactionStatusChecker = transactionStatusChecker;
    }
}
