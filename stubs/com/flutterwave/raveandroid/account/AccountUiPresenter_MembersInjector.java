// Stand-in for AccountUiPresenter_MembersInjector of Flutterwave's Rave drop-in (com.flutterwave.raveandroid, served by no registry here).
package com.flutterwave.raveandroid.account;

/** Dagger members-injector of AccountUiPresenter: sets the injected fields. */
public final class AccountUiPresenter_MembersInjector {
    /**
     * Unlike the injector Dagger generates, which implements MembersInjector and offers a create
     * factory plus an injectMembers method that sets every field in one call, this stub has only
     * the static per-field setters below. A caller must invoke each setter it needs, one by one.
     */
    private AccountUiPresenter_MembersInjector() {
    }

    public static void injectAccountNoValidator(AccountUiPresenter instance, com.flutterwave.raveandroid.validators.AccountNoValidator accountNoValidator) {
        instance.accountNoValidator = accountNoValidator;
    }

    public static void injectAmountValidator(AccountUiPresenter instance, com.flutterwave.raveandroid.validators.AmountValidator amountValidator) {
        instance.amountValidator = amountValidator;
    }

    public static void injectBankCodeValidator(AccountUiPresenter instance, com.flutterwave.raveandroid.validators.BankCodeValidator bankCodeValidator) {
        instance.bankCodeValidator = bankCodeValidator;
    }

    public static void injectBvnValidator(AccountUiPresenter instance, com.flutterwave.raveandroid.validators.BvnValidator bvnValidator) {
        instance.bvnValidator = bvnValidator;
    }

    public static void injectDateOfBirthValidator(AccountUiPresenter instance, com.flutterwave.raveandroid.validators.DateOfBirthValidator dateOfBirthValidator) {
        instance.dateOfBirthValidator = dateOfBirthValidator;
    }

    public static void injectDeviceIdGetter(AccountUiPresenter instance, com.flutterwave.raveandroid.rave_core.models.DeviceIdGetter deviceIdGetter) {
        instance.deviceIdGetter = deviceIdGetter;
    }

    public static void injectEmailValidator(AccountUiPresenter instance, com.flutterwave.raveandroid.validators.EmailValidator emailValidator) {
        instance.emailValidator = emailValidator;
    }

    public static void injectEventLogger(AccountUiPresenter instance, com.flutterwave.raveandroid.rave_logger.EventLogger eventLogger) {
        instance.eventLogger = eventLogger;
    }

    public static void injectMinimum100AccountPaymentValidator(AccountUiPresenter instance, com.flutterwave.raveandroid.validators.AmountValidator minimum100AccountPaymentValidator) {
        instance.minimum100AccountPaymentValidator = minimum100AccountPaymentValidator;
    }

    public static void injectNetworkRequest(AccountUiPresenter instance, com.flutterwave.raveandroid.rave_remote.RemoteRepository networkRequest) {
        instance.networkRequest = networkRequest;
    }

    public static void injectPayloadEncryptor(AccountUiPresenter instance, com.flutterwave.raveandroid.rave_presentation.data.PayloadEncryptor payloadEncryptor) {
        instance.payloadEncryptor = payloadEncryptor;
    }

    public static void injectPayloadToJsonConverter(AccountUiPresenter instance, com.flutterwave.raveandroid.rave_presentation.data.PayloadToJsonConverter payloadToJsonConverter) {
        instance.payloadToJsonConverter = payloadToJsonConverter;
    }

    public static void injectPhoneValidator(AccountUiPresenter instance, com.flutterwave.raveandroid.validators.PhoneValidator phoneValidator) {
        instance.phoneValidator = phoneValidator;
    }

    public static void injectTransactionStatusChecker(AccountUiPresenter instance, com.flutterwave.raveandroid.rave_presentation.data.validators.TransactionStatusChecker transactionStatusChecker) {
        instance.transactionStatusChecker = transactionStatusChecker;
    }

    public static void injectUrlValidator(AccountUiPresenter instance, com.flutterwave.raveandroid.rave_presentation.data.validators.UrlValidator urlValidator) {
        instance.urlValidator = urlValidator;
    }
}
