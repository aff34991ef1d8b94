// Stand-in for CardUiPresenter_MembersInjector of Flutterwave's Rave drop-in (com.flutterwave.raveandroid, served by no registry here).
package com.flutterwave.raveandroid.card;

/** Dagger members-injector of CardUiPresenter: sets the injected fields. */
public final class CardUiPresenter_MembersInjector {
    /**
     * Unlike Dagger's generated injector, this stub has no provider constructor, create or
     * injectMembers, so callers must call each static setter themselves, and any field they skip
     * stays null.
     */
    private CardUiPresenter_MembersInjector() {
    }

    public static void injectAmountValidator(CardUiPresenter instance, com.flutterwave.raveandroid.validators.AmountValidator amountValidator) {
        instance.amountValidator = amountValidator;
    }

    public static void injectCardExpiryValidator(CardUiPresenter instance, com.flutterwave.raveandroid.validators.CardExpiryValidator cardExpiryValidator) {
        instance.cardExpiryValidator = cardExpiryValidator;
    }

    public static void injectCardNoValidator(CardUiPresenter instance, com.flutterwave.raveandroid.rave_presentation.data.validators.CardNoValidator cardNoValidator) {
        instance.cardNoValidator = cardNoValidator;
    }

    public static void injectCvvValidator(CardUiPresenter instance, com.flutterwave.raveandroid.validators.CvvValidator cvvValidator) {
        instance.cvvValidator = cvvValidator;
    }

    public static void injectDeviceIdGetter(CardUiPresenter instance, com.flutterwave.raveandroid.rave_core.models.DeviceIdGetter deviceIdGetter) {
        instance.deviceIdGetter = deviceIdGetter;
    }

    public static void injectEmailValidator(CardUiPresenter instance, com.flutterwave.raveandroid.validators.EmailValidator emailValidator) {
        instance.emailValidator = emailValidator;
    }

    public static void injectEventLogger(CardUiPresenter instance, com.flutterwave.raveandroid.rave_logger.EventLogger eventLogger) {
        instance.eventLogger = eventLogger;
    }

    public static void injectGson(CardUiPresenter instance, q8.ApiService gson) {
        instance.gson = gson;
    }

    public static void injectNetworkRequest(CardUiPresenter instance, com.flutterwave.raveandroid.rave_remote.RemoteRepository networkRequest) {
        instance.networkRequest = networkRequest;
    }

    public static void injectPayloadEncryptor(CardUiPresenter instance, com.flutterwave.raveandroid.rave_presentation.data.PayloadEncryptor payloadEncryptor) {
        instance.payloadEncryptor = payloadEncryptor;
    }

    public static void injectPhoneNumberObfuscator(CardUiPresenter instance, com.flutterwave.raveandroid.data.PhoneNumberObfuscator phoneNumberObfuscator) {
        instance.phoneNumberObfuscator = phoneNumberObfuscator;
    }

    public static void injectSharedManager(CardUiPresenter instance, com.flutterwave.raveandroid.data.SharedPrefsRequestImpl sharedManager) {
        instance.sharedManager = sharedManager;
    }

    public static void injectTransactionStatusChecker(CardUiPresenter instance, com.flutterwave.raveandroid.rave_presentation.data.validators.TransactionStatusChecker transactionStatusChecker) {
        instance.transactionStatusChecker = transactionStatusChecker;
    }
}
