/*
 * One class plays many unrelated roles, chosen by which constructor built it, and keeps its state
 * in two untyped slots, primary and secondary, plus an int kind. In the payment roles a DI module
 * sits in primary and a Dagger component in secondary. An inject method uses both to build a
 * presenter or handler and hands it to a fragment or payment manager. Other roles forward network
 * callbacks to a ResultCallback, read GServices through a process-wide instance that obtain
 * creates and release tears down, cache view-state strategies, merge window insets over a
 * ViewPager, or wrap a binder. Each method casts the slots to the types its own constructor stored
 * there, so calling a method on a holder built for another role fails with a ClassCastException.
 */
package app.rave.holder;

import android.content.Context;
import android.database.ContentObserver;
import android.graphics.Rect;
import android.os.IBinder;
import android.os.Looper;
import android.os.Messenger;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.viewpager.widget.ViewPager;

import com.flutterwave.raveandroid.ach.AchFragment;
import com.flutterwave.raveandroid.ach.AchFragment_MembersInjector;
import com.flutterwave.raveandroid.ach.AchPresenter;
import com.flutterwave.raveandroid.ach.AchPresenter_Factory;
import com.flutterwave.raveandroid.ach.AchPresenter_MembersInjector;
import com.flutterwave.raveandroid.barter.BarterFragment;
import com.flutterwave.raveandroid.barter.BarterFragment_MembersInjector;
import com.flutterwave.raveandroid.barter.BarterPresenter;
import com.flutterwave.raveandroid.barter.BarterPresenter_Factory;
import com.flutterwave.raveandroid.barter.BarterPresenter_MembersInjector;
import com.flutterwave.raveandroid.di.components.AchComponent;
import com.flutterwave.raveandroid.di.components.BarterComponent;
import com.flutterwave.raveandroid.di.components.DaggerRaveUiComponent;
import com.flutterwave.raveandroid.di.components.FrancComponent;
import com.flutterwave.raveandroid.di.components.MpesaComponent;
import com.flutterwave.raveandroid.di.components.SaBankComponent;
import com.flutterwave.raveandroid.di.components.UkComponent;
import com.flutterwave.raveandroid.di.components.ZambiaComponent;
import com.flutterwave.raveandroid.di.modules.AchModule;
import com.flutterwave.raveandroid.di.modules.AchModule_ProvidesContractFactory;
import com.flutterwave.raveandroid.di.modules.BarterModule;
import com.flutterwave.raveandroid.di.modules.BarterModule_ProvidesContractFactory;
import com.flutterwave.raveandroid.di.modules.FrancModule;
import com.flutterwave.raveandroid.di.modules.FrancModule_ProvidesContractFactory;
import com.flutterwave.raveandroid.di.modules.MpesaModule;
import com.flutterwave.raveandroid.di.modules.MpesaModule_ProvidesContractFactory;
import com.flutterwave.raveandroid.di.modules.SaBankModule;
import com.flutterwave.raveandroid.di.modules.SaBankModule_ProvidesContractFactory;
import com.flutterwave.raveandroid.di.modules.UkModule;
import com.flutterwave.raveandroid.di.modules.UkModule_ProvidesContractFactory;
import com.flutterwave.raveandroid.di.modules.ZambiaModule;
import com.flutterwave.raveandroid.di.modules.ZambiaModule_ProvidesContractFactory;
import com.flutterwave.raveandroid.francMobileMoney.FrancMobileMoneyFragment;
import com.flutterwave.raveandroid.francMobileMoney.FrancMobileMoneyFragment_MembersInjector;
import com.flutterwave.raveandroid.francMobileMoney.FrancMobileMoneyPresenter;
import com.flutterwave.raveandroid.francMobileMoney.FrancMobileMoneyPresenter_Factory;
import com.flutterwave.raveandroid.francMobileMoney.FrancMobileMoneyPresenter_MembersInjector;
import com.flutterwave.raveandroid.mpesa.MpesaFragment;
import com.flutterwave.raveandroid.mpesa.MpesaFragment_MembersInjector;
import com.flutterwave.raveandroid.mpesa.MpesaPresenter;
import com.flutterwave.raveandroid.mpesa.MpesaPresenter_Factory;
import com.flutterwave.raveandroid.mpesa.MpesaPresenter_MembersInjector;
import com.flutterwave.raveandroid.rave_core.di.DeviceIdGetterModule_ProvideDeviceIdGetterFactory;
import com.flutterwave.raveandroid.rave_core.models.ErrorBody;
import com.flutterwave.raveandroid.rave_java_commons.ExecutorCallback;
import com.flutterwave.raveandroid.rave_java_commons.Payload;
import com.flutterwave.raveandroid.rave_java_commons.RaveConstants;
import com.flutterwave.raveandroid.rave_logger.EventLogger;
import com.flutterwave.raveandroid.rave_presentation.account.AccountHandler;
import com.flutterwave.raveandroid.rave_presentation.account.AccountHandler_Factory;
import com.flutterwave.raveandroid.rave_presentation.account.AccountHandler_MembersInjector;
import com.flutterwave.raveandroid.rave_presentation.account.AccountPaymentManager;
import com.flutterwave.raveandroid.rave_presentation.account.AccountPaymentManager_MembersInjector;
import com.flutterwave.raveandroid.rave_presentation.ach.AchHandler_MembersInjector;
import com.flutterwave.raveandroid.rave_presentation.banktransfer.BankTransferHandler;
import com.flutterwave.raveandroid.rave_presentation.banktransfer.BankTransferHandler_Factory;
import com.flutterwave.raveandroid.rave_presentation.banktransfer.BankTransferHandler_MembersInjector;
import com.flutterwave.raveandroid.rave_presentation.banktransfer.BankTransferPaymentManager;
import com.flutterwave.raveandroid.rave_presentation.banktransfer.BankTransferPaymentManager_MembersInjector;
import com.flutterwave.raveandroid.rave_presentation.barter.BarterHandler_MembersInjector;
import com.flutterwave.raveandroid.rave_presentation.card.CardPaymentHandler;
import com.flutterwave.raveandroid.rave_presentation.card.CardPaymentHandler_Factory;
import com.flutterwave.raveandroid.rave_presentation.card.CardPaymentHandler_MembersInjector;
import com.flutterwave.raveandroid.rave_presentation.card.CardPaymentManager;
import com.flutterwave.raveandroid.rave_presentation.card.CardPaymentManager_MembersInjector;
import com.flutterwave.raveandroid.rave_presentation.data.PayloadEncryptor;
import com.flutterwave.raveandroid.rave_presentation.data.PayloadToJsonConverter;
import com.flutterwave.raveandroid.rave_presentation.data.validators.CardNoValidator;
import com.flutterwave.raveandroid.rave_presentation.data.validators.TransactionStatusChecker;
import com.flutterwave.raveandroid.rave_presentation.data.validators.UrlValidator;
import com.flutterwave.raveandroid.rave_presentation.di.DaggerRaveComponent;
import com.flutterwave.raveandroid.rave_presentation.di.account.AccountComponent;
import com.flutterwave.raveandroid.rave_presentation.di.account.AccountModule;
import com.flutterwave.raveandroid.rave_presentation.di.account.AccountModule_ProvidesContractFactory;
import com.flutterwave.raveandroid.rave_presentation.di.banktransfer.BankTransferComponent;
import com.flutterwave.raveandroid.rave_presentation.di.banktransfer.BankTransferModule;
import com.flutterwave.raveandroid.rave_presentation.di.banktransfer.BankTransferModule_ProvidesContractFactory;
import com.flutterwave.raveandroid.rave_presentation.di.card.CardComponent;
import com.flutterwave.raveandroid.rave_presentation.di.card.CardModule;
import com.flutterwave.raveandroid.rave_presentation.di.card.CardModule_ProvidesContractFactory;
import com.flutterwave.raveandroid.rave_presentation.di.ghmobilemoney.GhMobileMoneyComponent;
import com.flutterwave.raveandroid.rave_presentation.di.ghmobilemoney.GhMobileMoneyModule;
import com.flutterwave.raveandroid.rave_presentation.di.ghmobilemoney.GhMobileMoneyModule_ProvidesContractFactory;
import com.flutterwave.raveandroid.rave_presentation.di.rwfmobilemoney.RwfComponent;
import com.flutterwave.raveandroid.rave_presentation.di.rwfmobilemoney.RwfModule;
import com.flutterwave.raveandroid.rave_presentation.di.rwfmobilemoney.RwfModule_ProvidesContractFactory;
import com.flutterwave.raveandroid.rave_presentation.di.ugmomo.UgComponent;
import com.flutterwave.raveandroid.rave_presentation.di.ugmomo.UgModule;
import com.flutterwave.raveandroid.rave_presentation.di.ugmomo.UgModule_ProvidesContractFactory;
import com.flutterwave.raveandroid.rave_presentation.di.ussd.UssdComponent;
import com.flutterwave.raveandroid.rave_presentation.di.ussd.UssdModule;
import com.flutterwave.raveandroid.rave_presentation.di.ussd.UssdModule_ProvidesContractFactory;
import com.flutterwave.raveandroid.rave_presentation.francmobilemoney.FrancMobileMoneyHandler_MembersInjector;
import com.flutterwave.raveandroid.rave_presentation.ghmobilemoney.GhMobileMoneyHandler;
import com.flutterwave.raveandroid.rave_presentation.ghmobilemoney.GhMobileMoneyHandler_Factory;
import com.flutterwave.raveandroid.rave_presentation.ghmobilemoney.GhMobileMoneyHandler_MembersInjector;
import com.flutterwave.raveandroid.rave_presentation.ghmobilemoney.GhanaMobileMoneyPaymentManager;
import com.flutterwave.raveandroid.rave_presentation.ghmobilemoney.GhanaMobileMoneyPaymentManager_MembersInjector;
import com.flutterwave.raveandroid.rave_presentation.mpesa.MpesaHandler_MembersInjector;
import com.flutterwave.raveandroid.rave_presentation.rwfmobilemoney.RwfMobileMoneyHandler;
import com.flutterwave.raveandroid.rave_presentation.rwfmobilemoney.RwfMobileMoneyHandler_Factory;
import com.flutterwave.raveandroid.rave_presentation.rwfmobilemoney.RwfMobileMoneyHandler_MembersInjector;
import com.flutterwave.raveandroid.rave_presentation.rwfmobilemoney.RwfMobileMoneyPaymentManager;
import com.flutterwave.raveandroid.rave_presentation.rwfmobilemoney.RwfMobileMoneyPaymentManager_MembersInjector;
import com.flutterwave.raveandroid.rave_presentation.sabankaccount.SaBankAccountHandler_MembersInjector;
import com.flutterwave.raveandroid.rave_presentation.ugmobilemoney.UgMobileMoneyHandler;
import com.flutterwave.raveandroid.rave_presentation.ugmobilemoney.UgMobileMoneyHandler_Factory;
import com.flutterwave.raveandroid.rave_presentation.ugmobilemoney.UgMobileMoneyHandler_MembersInjector;
import com.flutterwave.raveandroid.rave_presentation.ugmobilemoney.UgandaMobileMoneyPaymentManager;
import com.flutterwave.raveandroid.rave_presentation.ugmobilemoney.UgandaMobileMoneyPaymentManager_MembersInjector;
import com.flutterwave.raveandroid.rave_presentation.uk.UkHandler;
import com.flutterwave.raveandroid.rave_presentation.uk.UkHandler_MembersInjector;
import com.flutterwave.raveandroid.rave_presentation.ussd.UssdHandler;
import com.flutterwave.raveandroid.rave_presentation.ussd.UssdHandler_Factory;
import com.flutterwave.raveandroid.rave_presentation.ussd.UssdHandler_MembersInjector;
import com.flutterwave.raveandroid.rave_presentation.ussd.UssdPaymentManager;
import com.flutterwave.raveandroid.rave_presentation.ussd.UssdPaymentManager_MembersInjector;
import com.flutterwave.raveandroid.rave_presentation.zmmobilemoney.ZmMobileMoneyHandler_MembersInjector;
import com.flutterwave.raveandroid.rave_remote.RemoteRepository;
import com.flutterwave.raveandroid.rave_remote.ResultCallback;
import com.flutterwave.raveandroid.rave_remote.responses.ChargeResponse;
import com.flutterwave.raveandroid.rave_remote.responses.PollingResponse;
import com.flutterwave.raveandroid.rave_remote.responses.SendRaveOtpResponse;
import com.flutterwave.raveandroid.sabankaccount.SaBankAccountFragment;
import com.flutterwave.raveandroid.sabankaccount.SaBankAccountFragment_MembersInjector;
import com.flutterwave.raveandroid.sabankaccount.SaBankAccountPresenter;
import com.flutterwave.raveandroid.sabankaccount.SaBankAccountPresenter_Factory;
import com.flutterwave.raveandroid.sabankaccount.SaBankAccountPresenter_MembersInjector;
import com.flutterwave.raveandroid.uk.UkFragment;
import com.flutterwave.raveandroid.uk.UkFragment_MembersInjector;
import com.flutterwave.raveandroid.uk.UkPresenter;
import com.flutterwave.raveandroid.uk.UkPresenter_Factory;
import com.flutterwave.raveandroid.uk.UkPresenter_MembersInjector;
import com.flutterwave.raveandroid.validators.AmountValidator;
import com.flutterwave.raveandroid.validators.NetworkValidator;
import com.flutterwave.raveandroid.validators.PhoneValidator;
import com.flutterwave.raveandroid.zmmobilemoney.ZmMobileMoneyFragment;
import com.flutterwave.raveandroid.zmmobilemoney.ZmMobileMoneyFragment_MembersInjector;
import com.flutterwave.raveandroid.zmmobilemoney.ZmMobileMoneyPresenter;
import com.flutterwave.raveandroid.zmmobilemoney.ZmMobileMoneyPresenter_Factory;
import com.flutterwave.raveandroid.zmmobilemoney.ZmMobileMoneyPresenter_MembersInjector;
import com.google.android.gms.cloudmessaging.zza;
import com.google.android.gms.common.internal.BaseGmsClient;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import okhttp3.ResponseBody;

import app.result.DispatchHolder;
import z3.ReportListener;
import q8.ApiService;
import viewstate.ViewCommand;
import text.StringUtils;

/**
 * Every interface method assumes primary and secondary hold the types the matching constructor
 * stored. Component constructors put the component in secondary and the module in primary, which
 * is the layout the inject methods read back.
 */
public final class RaveComponentHolder implements r0.InsetsListener, AchComponent, BarterComponent, FrancComponent, MpesaComponent, SaBankComponent, UkComponent, ZambiaComponent, ResultCallback, AccountComponent, BankTransferComponent, CardComponent, GhMobileMoneyComponent, RwfComponent, UgComponent, UssdComponent, ExecutorCallback, x3.RemoteCall {
    /**
     * Depending on the constructor this holds a Context, a DI module, a List of commands, a Rect,
     * an int array, a Messenger, a ResultCallback, a Payload, an ExceptionMapper or a pending
     * task, or stays null.
     */
    public Object primary;
    /**
     * Depending on the constructor this holds a ContentObserver, a Dagger component, a strategy or
     * config Map, a ViewPager, a float array, a CardView, a RemoteRepository, a payment handler, a
     * Looper, an app hash string or a binder wrapper.
     */
    public Object secondary;
    /**
     * Every constructor sets this value. Only onError(String) and onSuccess(Object) branch on it,
     * and they test just for 13 against everything else.
     */
    public int kind;

    /**
     * Builds the GServices-reading role with kind 0. The Context stays in primary so lookup can
     * run and release can unregister the observer kept in secondary.
     */
    public RaveComponentHolder(Context context) {
        this.kind = 0;
        this.primary = context;
        this.secondary = new settings.SettingsObserver(null);
        // Passing true for notifyForDescendants means changes to any uri under
        // SettingsCache.CONTENT_URI also reach the observer. The registration lasts until release
        // removes it.
        context.getContentResolver().registerContentObserver(settings.SettingsCache.CONTENT_URI, true, (ContentObserver) this.secondary);
    }

    /**
     * Creates the shared instance lazily under the class lock, so concurrent first calls build
     * only one. After that the context argument is ignored and the same instance comes back until
     * release clears it.
     */
    public static RaveComponentHolder obtain(Context context) {
        synchronized (RaveComponentHolder.class) {
            if (sharedInstance == null) {
                // A check result of 0 builds the context-backed instance. Any other result goes
                // through the int constructor with 0, which is neither 5 nor 24, so both slots
                // stay null and lookup returns null for every key.
                sharedInstance = ReportListener.checkPermission(context, "com.google.android.providers.gsf.permission.READ_GSERVICES") == 0 ? new RaveComponentHolder(context) : new RaveComponentHolder(0);
            }
            return sharedInstance;
        }
    }

    /**
     * Written only by obtain and release. Both lock RaveComponentHolder.class, the block in obtain
     * and the static synchronized release, so they cannot interleave.
     */
    public static RaveComponentHolder sharedInstance;

    /**
     * Delegates to the marker constructor with kind 23, leaving primary and secondary null.
     */
    public RaveComponentHolder() {
        this(23, null);
    }

    /**
     * Unregisters the shared instance's observer and drops the instance, so the next obtain
     * registers a fresh one. Calling it with no shared instance only sets the field to null again.
     */
    public synchronized static void release() {
        RaveComponentHolder raveComponentHolder = RaveComponentHolder.sharedInstance;
        if (raveComponentHolder != null) {
            Context context = (Context) raveComponentHolder.primary;
            // The instance built after a failed permission check has null slots, so this guard
            // skips unregistering for it instead of passing null to the resolver.
            if (context != null && (ContentObserver)raveComponentHolder.secondary != null) {
                context.getContentResolver().unregisterContentObserver((ContentObserver) RaveComponentHolder.sharedInstance.secondary);
            }
        }
        // Cleared whether or not an observer was unregistered.
        RaveComponentHolder.sharedInstance = null;
    }

    /**
     * Reports a failure to the payment interactor, first turning the progress indicator off so the
     * UI does not keep spinning. With kind 13, secondary must be a CardPaymentHandler. With any
     * other kind it must be a UkHandler.
     */
    @Override
    public void onError(String errorMessage) {
        switch (this.kind) {
            // Kind 13 is the card branch: it reaches the interactor through mCardInteractor
            // instead of mInteractor.
            case 13:
                ((CardPaymentHandler) this.secondary).mCardInteractor.showProgressIndicator(false);
                ((CardPaymentHandler) this.secondary).mCardInteractor.onPaymentError(errorMessage);
                return;
            default:
                ((UkHandler) this.secondary).mInteractor.showProgressIndicator(false);
                ((UkHandler) this.secondary).mInteractor.onPaymentError(errorMessage);
                return;
        }
    }

    /**
     * Success handling also branches on kind. With 13 the card interactor is asked to collect an
     * OTP for the Payload stored in primary. Any other kind expects a PollingResponse and reports
     * RaveConstants.noResponse through onPaymentError.
     */
    @Override
    public void onSuccess(Object response) {
        switch (this.kind) {
            case 13: {
                // The cast throws ClassCastException if the response is not a SendRaveOtpResponse;
                // beyond the cast its contents are not read here.
                SendRaveOtpResponse sendOtpResponse = (SendRaveOtpResponse) response;
                ((CardPaymentHandler) this.secondary).mCardInteractor.showProgressIndicator(false);
                ((CardPaymentHandler) this.secondary).mCardInteractor.collectOtpForSaveCardCharge((Payload) this.primary);
                return;
            }
            default: {
                // A null response throws NullPointerException here, before the UkHandler
                // interactor is touched.
                Objects.requireNonNull((PollingResponse) response);
                ((UkHandler) this.secondary).mInteractor.onPaymentError(RaveConstants.noResponse);
                return;
            }
        }
    }

    /**
     * Turns a failed HTTP body into a single message for the ResultCallback in primary, using the
     * RemoteRepository in secondary to parse it. A null body makes errorResponse.string() throw
     * NullPointerException, which the catch reports as errorParsingError. Any other
     * NullPointerException in the block, such as a null parsed ErrorBody reaching getMessage, ends
     * the same way.
     */
    @Override
    public void onError(ResponseBody errorResponse) {
        try {
            // An OkHttp ResponseBody can be consumed only once, so the text is read a single time
            // and reused for both parsing and the substring checks.
            String errorString = errorResponse.string();
            ErrorBody errorBody = ((RemoteRepository) this.secondary).parseErrorJson(errorString);
            // The checks run in order: a body containing both tokenNotFound and expired reports
            // tokenNotFound. A body containing only expired is reported with the different
            // constant tokenExpired. Only when neither matches is the parsed message used.
            if (errorString.contains(RaveConstants.tokenNotFound))
                ((ResultCallback) this.primary).onError(RaveConstants.tokenNotFound);
            else if (errorString.contains(RaveConstants.expired))
                ((ResultCallback) this.primary).onError(RaveConstants.tokenExpired);
            else
                ((ResultCallback) this.primary).onError(errorBody.getMessage());
        } catch (IOException | NullPointerException e) {
            // The stack trace goes to standard error, and the caller still receives a message.
            e.printStackTrace();
            ((ResultCallback) this.primary).onError(((RemoteRepository) this.secondary).errorParsingError);
        }
    }

    /**
     * The response must be a ChargeResponse or the cast throws. The raw string copy is not
     * forwarded.
     */
    @Override
    public void onSuccess(Object response, String responseAsString) {
        ChargeResponse chargeResponse = (ChargeResponse) response;
        ((ResultCallback)this.primary).onSuccess(chargeResponse);
    }

    /**
     * Forwards the raw error response text as the error; the second argument is dropped.
     */
    @Override
    public void onParseError(String errorResponse, String message) {
        ((ResultCallback)this.primary).onError(errorResponse);
    }

    /**
     * Passes the failure message straight through to the ResultCallback in primary.
     */
    @Override
    public void onCallFailure(String errorMessage) {
        ((ResultCallback)this.primary).onError(errorMessage);
    }

    /**
     * Builds an AchPresenter from the contract that the AchModule in primary provides, then fills
     * it from the DaggerRaveUiComponent in secondary. The presenter's base-handler members are set
     * through AchHandler_MembersInjector and its own members through AchPresenter_MembersInjector,
     * with a fresh lookup from raveComponent each time. The fragment receives the presenter only
     * after every member is set.
     */
    @Override
    public final void inject(AchFragment achFragment) {
        AchModule achModule = (AchModule) this.primary;
        AchPresenter newAchPresenter = AchPresenter_Factory.newAchPresenter(AchModule_ProvidesContractFactory.proxyProvidesContract(achModule));
        EventLogger eventLogger = ((DaggerRaveUiComponent) this.secondary).raveComponent.eventLogger();
        // The requireNonNull calls make a null from raveComponent fail at injection with this
        // message, instead of surfacing later inside the presenter.
        Objects.requireNonNull(eventLogger, "Cannot return null from a non-@Nullable component method");
        AchHandler_MembersInjector.injectEventLogger(newAchPresenter, eventLogger);
        RemoteRepository networkImpl = ((DaggerRaveUiComponent) this.secondary).raveComponent.networkImpl();
        Objects.requireNonNull(networkImpl, "Cannot return null from a non-@Nullable component method");
        AchHandler_MembersInjector.injectNetworkRequest(newAchPresenter, networkImpl);
        TransactionStatusChecker transactionStatusChecker = ((DaggerRaveUiComponent) this.secondary).raveComponent.transactionStatusChecker();
        Objects.requireNonNull(transactionStatusChecker, "Cannot return null from a non-@Nullable component method");
        AchHandler_MembersInjector.injectTransactionStatusChecker(newAchPresenter, transactionStatusChecker);
        PayloadToJsonConverter payloadToJsonConverter = ((DaggerRaveUiComponent) this.secondary).raveComponent.payloadToJsonConverter();
        Objects.requireNonNull(payloadToJsonConverter, "Cannot return null from a non-@Nullable component method");
        AchHandler_MembersInjector.injectPayloadToJsonConverter(newAchPresenter, payloadToJsonConverter);
        PayloadEncryptor payloadEncryptor = ((DaggerRaveUiComponent) this.secondary).raveComponent.payloadEncryptor();
        Objects.requireNonNull(payloadEncryptor, "Cannot return null from a non-@Nullable component method");
        AchHandler_MembersInjector.injectPayloadEncryptor(newAchPresenter, payloadEncryptor);
        // The shared manager and device id getter come from the UI component itself, not from
        // raveComponent, and are not null-checked.
        AchPresenter_MembersInjector.injectSharedMgr(newAchPresenter, ((DaggerRaveUiComponent) this.secondary).sharedManager());
        EventLogger eventLogger2 = ((DaggerRaveUiComponent) this.secondary).raveComponent.eventLogger();
        Objects.requireNonNull(eventLogger2, "Cannot return null from a non-@Nullable component method");
        AchPresenter_MembersInjector.injectEventLogger(newAchPresenter, eventLogger2);
        // A new AmountValidator is created on each injection, so presenters do not share one
        // instance.
        AchPresenter_MembersInjector.injectAmountValidator(newAchPresenter, new AmountValidator());
        RemoteRepository networkImpl2 = ((DaggerRaveUiComponent) this.secondary).raveComponent.networkImpl();
        Objects.requireNonNull(networkImpl2, "Cannot return null from a non-@Nullable component method");
        AchPresenter_MembersInjector.injectNetworkRequest(newAchPresenter, networkImpl2);
        TransactionStatusChecker transactionStatusChecker2 = ((DaggerRaveUiComponent) this.secondary).raveComponent.transactionStatusChecker();
        Objects.requireNonNull(transactionStatusChecker2, "Cannot return null from a non-@Nullable component method");
        AchPresenter_MembersInjector.injectTransactionStatusChecker(newAchPresenter, transactionStatusChecker2);
        AchPresenter_MembersInjector.injectDeviceIdGetter(newAchPresenter, ((DaggerRaveUiComponent) this.secondary).deviceIdGetter());
        PayloadToJsonConverter payloadToJsonConverter2 = ((DaggerRaveUiComponent) this.secondary).raveComponent.payloadToJsonConverter();
        Objects.requireNonNull(payloadToJsonConverter2, "Cannot return null from a non-@Nullable component method");
        AchPresenter_MembersInjector.injectPayloadToJsonConverter(newAchPresenter, payloadToJsonConverter2);
        PayloadEncryptor payloadEncryptor2 = ((DaggerRaveUiComponent) this.secondary).raveComponent.payloadEncryptor();
        Objects.requireNonNull(payloadEncryptor2, "Cannot return null from a non-@Nullable component method");
        AchPresenter_MembersInjector.injectPayloadEncryptor(newAchPresenter, payloadEncryptor2);
        // This is the last step, so the fragment never sees a partly filled presenter.
        AchFragment_MembersInjector.injectPresenter(achFragment, newAchPresenter);
    }

    /**
     * Unlike the other UI presenters, BarterPresenter is constructed with a Context from
     * providesContextProvider besides the module's contract. No event logger, status checker or
     * shared manager is injected.
     */
    @Override
    public final void inject(BarterFragment barterFragment) {
        // The provider result is cast to Context before construction; a non-Context value throws
        // ClassCastException.
        BarterPresenter newBarterPresenter = BarterPresenter_Factory.newBarterPresenter((Context) ((DaggerRaveUiComponent) this.secondary).providesContextProvider.get(), BarterModule_ProvidesContractFactory.proxyProvidesContract((BarterModule) this.primary));
        RemoteRepository networkImpl = ((DaggerRaveUiComponent) this.secondary).raveComponent.networkImpl();
        Objects.requireNonNull(networkImpl, "Cannot return null from a non-@Nullable component method");
        BarterHandler_MembersInjector.injectNetworkRequest(newBarterPresenter, networkImpl);
        PayloadEncryptor payloadEncryptor = ((DaggerRaveUiComponent) this.secondary).raveComponent.payloadEncryptor();
        Objects.requireNonNull(payloadEncryptor, "Cannot return null from a non-@Nullable component method");
        BarterHandler_MembersInjector.injectPayloadEncryptor(newBarterPresenter, payloadEncryptor);
        RemoteRepository networkImpl2 = ((DaggerRaveUiComponent) this.secondary).raveComponent.networkImpl();
        Objects.requireNonNull(networkImpl2, "Cannot return null from a non-@Nullable component method");
        BarterPresenter_MembersInjector.injectNetworkRequest(newBarterPresenter, networkImpl2);
        BarterPresenter_MembersInjector.injectAmountValidator(newBarterPresenter, new AmountValidator());
        BarterPresenter_MembersInjector.injectDeviceIdGetter(newBarterPresenter, ((DaggerRaveUiComponent) this.secondary).deviceIdGetter());
        PayloadEncryptor payloadEncryptor2 = ((DaggerRaveUiComponent) this.secondary).raveComponent.payloadEncryptor();
        Objects.requireNonNull(payloadEncryptor2, "Cannot return null from a non-@Nullable component method");
        BarterPresenter_MembersInjector.injectPayloadEncryptor(newBarterPresenter, payloadEncryptor2);
        BarterFragment_MembersInjector.injectPresenter(barterFragment, newBarterPresenter);
    }

    @Override
    public final void inject(FrancMobileMoneyFragment francMobileMoneyFragment) {
        // Same pattern as ACH, but without a status checker or shared manager and with a new
        // PhoneValidator added.
        FrancMobileMoneyPresenter newFrancMobileMoneyPresenter = FrancMobileMoneyPresenter_Factory.newFrancMobileMoneyPresenter(FrancModule_ProvidesContractFactory.proxyProvidesContract((FrancModule) this.primary));
        EventLogger eventLogger = ((DaggerRaveUiComponent) this.secondary).raveComponent.eventLogger();
        Objects.requireNonNull(eventLogger, "Cannot return null from a non-@Nullable component method");
        FrancMobileMoneyHandler_MembersInjector.injectEventLogger(newFrancMobileMoneyPresenter, eventLogger);
        RemoteRepository networkImpl = ((DaggerRaveUiComponent) this.secondary).raveComponent.networkImpl();
        Objects.requireNonNull(networkImpl, "Cannot return null from a non-@Nullable component method");
        FrancMobileMoneyHandler_MembersInjector.injectNetworkRequest(newFrancMobileMoneyPresenter, networkImpl);
        PayloadEncryptor payloadEncryptor = ((DaggerRaveUiComponent) this.secondary).raveComponent.payloadEncryptor();
        Objects.requireNonNull(payloadEncryptor, "Cannot return null from a non-@Nullable component method");
        FrancMobileMoneyHandler_MembersInjector.injectPayloadEncryptor(newFrancMobileMoneyPresenter, payloadEncryptor);
        EventLogger eventLogger2 = ((DaggerRaveUiComponent) this.secondary).raveComponent.eventLogger();
        Objects.requireNonNull(eventLogger2, "Cannot return null from a non-@Nullable component method");
        FrancMobileMoneyPresenter_MembersInjector.injectEventLogger(newFrancMobileMoneyPresenter, eventLogger2);
        RemoteRepository networkImpl2 = ((DaggerRaveUiComponent) this.secondary).raveComponent.networkImpl();
        Objects.requireNonNull(networkImpl2, "Cannot return null from a non-@Nullable component method");
        FrancMobileMoneyPresenter_MembersInjector.injectNetworkRequest(newFrancMobileMoneyPresenter, networkImpl2);
        // Both validators are new objects on each call.
        FrancMobileMoneyPresenter_MembersInjector.injectAmountValidator(newFrancMobileMoneyPresenter, new AmountValidator());
        FrancMobileMoneyPresenter_MembersInjector.injectPhoneValidator(newFrancMobileMoneyPresenter, new PhoneValidator());
        FrancMobileMoneyPresenter_MembersInjector.injectDeviceIdGetter(newFrancMobileMoneyPresenter, ((DaggerRaveUiComponent) this.secondary).deviceIdGetter());
        PayloadEncryptor payloadEncryptor2 = ((DaggerRaveUiComponent) this.secondary).raveComponent.payloadEncryptor();
        Objects.requireNonNull(payloadEncryptor2, "Cannot return null from a non-@Nullable component method");
        FrancMobileMoneyPresenter_MembersInjector.injectPayloadEncryptor(newFrancMobileMoneyPresenter, payloadEncryptor2);
        FrancMobileMoneyFragment_MembersInjector.injectPresenter(francMobileMoneyFragment, newFrancMobileMoneyPresenter);
    }

    @Override
    public final void inject(SaBankAccountFragment saBankAccountFragment) {
        // Fills both the handler and presenter layers, including a TransactionStatusChecker for
        // each. The shared manager is set last before the fragment receives the presenter.
        SaBankAccountPresenter newSaBankAccountPresenter = SaBankAccountPresenter_Factory.newSaBankAccountPresenter(SaBankModule_ProvidesContractFactory.proxyProvidesContract((SaBankModule) this.primary));
        EventLogger eventLogger = ((DaggerRaveUiComponent) this.secondary).raveComponent.eventLogger();
        Objects.requireNonNull(eventLogger, "Cannot return null from a non-@Nullable component method");
        SaBankAccountHandler_MembersInjector.injectEventLogger(newSaBankAccountPresenter, eventLogger);
        RemoteRepository networkImpl = ((DaggerRaveUiComponent) this.secondary).raveComponent.networkImpl();
        Objects.requireNonNull(networkImpl, "Cannot return null from a non-@Nullable component method");
        SaBankAccountHandler_MembersInjector.injectNetworkRequest(newSaBankAccountPresenter, networkImpl);
        PayloadEncryptor payloadEncryptor = ((DaggerRaveUiComponent) this.secondary).raveComponent.payloadEncryptor();
        Objects.requireNonNull(payloadEncryptor, "Cannot return null from a non-@Nullable component method");
        SaBankAccountHandler_MembersInjector.injectPayloadEncryptor(newSaBankAccountPresenter, payloadEncryptor);
        TransactionStatusChecker transactionStatusChecker = ((DaggerRaveUiComponent) this.secondary).raveComponent.transactionStatusChecker();
        Objects.requireNonNull(transactionStatusChecker, "Cannot return null from a non-@Nullable component method");
        SaBankAccountHandler_MembersInjector.injectTransactionStatusChecker(newSaBankAccountPresenter, transactionStatusChecker);
        EventLogger eventLogger2 = ((DaggerRaveUiComponent) this.secondary).raveComponent.eventLogger();
        Objects.requireNonNull(eventLogger2, "Cannot return null from a non-@Nullable component method");
        SaBankAccountPresenter_MembersInjector.injectEventLogger(newSaBankAccountPresenter, eventLogger2);
        RemoteRepository networkImpl2 = ((DaggerRaveUiComponent) this.secondary).raveComponent.networkImpl();
        Objects.requireNonNull(networkImpl2, "Cannot return null from a non-@Nullable component method");
        SaBankAccountPresenter_MembersInjector.injectNetworkRequest(newSaBankAccountPresenter, networkImpl2);
        SaBankAccountPresenter_MembersInjector.injectAmountValidator(newSaBankAccountPresenter, new AmountValidator());
        SaBankAccountPresenter_MembersInjector.injectDeviceIdGetter(newSaBankAccountPresenter, ((DaggerRaveUiComponent) this.secondary).deviceIdGetter());
        PayloadEncryptor payloadEncryptor2 = ((DaggerRaveUiComponent) this.secondary).raveComponent.payloadEncryptor();
        Objects.requireNonNull(payloadEncryptor2, "Cannot return null from a non-@Nullable component method");
        SaBankAccountPresenter_MembersInjector.injectPayloadEncryptor(newSaBankAccountPresenter, payloadEncryptor2);
        TransactionStatusChecker transactionStatusChecker2 = ((DaggerRaveUiComponent) this.secondary).raveComponent.transactionStatusChecker();
        Objects.requireNonNull(transactionStatusChecker2, "Cannot return null from a non-@Nullable component method");
        SaBankAccountPresenter_MembersInjector.injectTransactionStatusChecker(newSaBankAccountPresenter, transactionStatusChecker2);
        // The shared manager is passed without a null check, like in the ACH injection.
        SaBankAccountPresenter_MembersInjector.injectSharedMgr(newSaBankAccountPresenter, ((DaggerRaveUiComponent) this.secondary).sharedManager());
        SaBankAccountFragment_MembersInjector.injectPresenter(saBankAccountFragment, newSaBankAccountPresenter);
    }

    @Override
    public final void inject(UkFragment ukFragment) {
        // Fills event logger, network request and encryptor at both layers and adds a new
        // AmountValidator and the device id getter. There is no status checker or shared manager.
        UkPresenter newUkPresenter = UkPresenter_Factory.newUkPresenter(UkModule_ProvidesContractFactory.proxyProvidesContract((UkModule) this.primary));
        EventLogger eventLogger = ((DaggerRaveUiComponent) this.secondary).raveComponent.eventLogger();
        Objects.requireNonNull(eventLogger, "Cannot return null from a non-@Nullable component method");
        UkHandler_MembersInjector.injectEventLogger(newUkPresenter, eventLogger);
        RemoteRepository networkImpl = ((DaggerRaveUiComponent) this.secondary).raveComponent.networkImpl();
        Objects.requireNonNull(networkImpl, "Cannot return null from a non-@Nullable component method");
        UkHandler_MembersInjector.injectNetworkRequest(newUkPresenter, networkImpl);
        PayloadEncryptor payloadEncryptor = ((DaggerRaveUiComponent) this.secondary).raveComponent.payloadEncryptor();
        Objects.requireNonNull(payloadEncryptor, "Cannot return null from a non-@Nullable component method");
        UkHandler_MembersInjector.injectPayloadEncryptor(newUkPresenter, payloadEncryptor);
        EventLogger eventLogger2 = ((DaggerRaveUiComponent) this.secondary).raveComponent.eventLogger();
        Objects.requireNonNull(eventLogger2, "Cannot return null from a non-@Nullable component method");
        UkPresenter_MembersInjector.injectEventLogger(newUkPresenter, eventLogger2);
        RemoteRepository networkImpl2 = ((DaggerRaveUiComponent) this.secondary).raveComponent.networkImpl();
        Objects.requireNonNull(networkImpl2, "Cannot return null from a non-@Nullable component method");
        UkPresenter_MembersInjector.injectNetworkRequest(newUkPresenter, networkImpl2);
        UkPresenter_MembersInjector.injectAmountValidator(newUkPresenter, new AmountValidator());
        UkPresenter_MembersInjector.injectDeviceIdGetter(newUkPresenter, ((DaggerRaveUiComponent) this.secondary).deviceIdGetter());
        PayloadEncryptor payloadEncryptor2 = ((DaggerRaveUiComponent) this.secondary).raveComponent.payloadEncryptor();
        Objects.requireNonNull(payloadEncryptor2, "Cannot return null from a non-@Nullable component method");
        UkPresenter_MembersInjector.injectPayloadEncryptor(newUkPresenter, payloadEncryptor2);
        UkFragment_MembersInjector.injectPresenter(ukFragment, newUkPresenter);
    }

    @Override
    public final void inject(ZmMobileMoneyFragment zmMobileMoneyFragment) {
        // Zambia is the only injection here that adds a NetworkValidator, alongside new amount and
        // phone validators.
        ZambiaModule zambiaModule = (ZambiaModule) this.primary;
        ZmMobileMoneyPresenter newZmMobileMoneyPresenter = ZmMobileMoneyPresenter_Factory.newZmMobileMoneyPresenter(ZambiaModule_ProvidesContractFactory.proxyProvidesContract(zambiaModule));
        RemoteRepository networkImpl = ((DaggerRaveUiComponent) this.secondary).raveComponent.networkImpl();
        Objects.requireNonNull(networkImpl, "Cannot return null from a non-@Nullable component method");
        ZmMobileMoneyHandler_MembersInjector.injectNetworkRequest(newZmMobileMoneyPresenter, networkImpl);
        PayloadEncryptor payloadEncryptor = ((DaggerRaveUiComponent) this.secondary).raveComponent.payloadEncryptor();
        Objects.requireNonNull(payloadEncryptor, "Cannot return null from a non-@Nullable component method");
        ZmMobileMoneyHandler_MembersInjector.injectPayloadEncryptor(newZmMobileMoneyPresenter, payloadEncryptor);
        EventLogger eventLogger = ((DaggerRaveUiComponent) this.secondary).raveComponent.eventLogger();
        Objects.requireNonNull(eventLogger, "Cannot return null from a non-@Nullable component method");
        ZmMobileMoneyHandler_MembersInjector.injectEventLogger(newZmMobileMoneyPresenter, eventLogger);
        RemoteRepository networkImpl2 = ((DaggerRaveUiComponent) this.secondary).raveComponent.networkImpl();
        Objects.requireNonNull(networkImpl2, "Cannot return null from a non-@Nullable component method");
        ZmMobileMoneyPresenter_MembersInjector.injectNetworkRequest(newZmMobileMoneyPresenter, networkImpl2);
        ZmMobileMoneyPresenter_MembersInjector.injectAmountValidator(newZmMobileMoneyPresenter, new AmountValidator());
        ZmMobileMoneyPresenter_MembersInjector.injectPhoneValidator(newZmMobileMoneyPresenter, new PhoneValidator());
        // The event logger for the presenter layer is looked up again after the validators, as a
        // separate requireNonNull-checked fetch.
        ZmMobileMoneyPresenter_MembersInjector.injectNetworkValidator(newZmMobileMoneyPresenter, new NetworkValidator());
        ZmMobileMoneyPresenter_MembersInjector.injectDeviceIdGetter(newZmMobileMoneyPresenter, ((DaggerRaveUiComponent) this.secondary).deviceIdGetter());
        PayloadEncryptor payloadEncryptor2 = ((DaggerRaveUiComponent) this.secondary).raveComponent.payloadEncryptor();
        Objects.requireNonNull(payloadEncryptor2, "Cannot return null from a non-@Nullable component method");
        ZmMobileMoneyPresenter_MembersInjector.injectPayloadEncryptor(newZmMobileMoneyPresenter, payloadEncryptor2);
        EventLogger eventLogger2 = ((DaggerRaveUiComponent) this.secondary).raveComponent.eventLogger();
        Objects.requireNonNull(eventLogger2, "Cannot return null from a non-@Nullable component method");
        ZmMobileMoneyPresenter_MembersInjector.injectEventLogger(newZmMobileMoneyPresenter, eventLogger2);
        ZmMobileMoneyFragment_MembersInjector.injectPresenter(zmMobileMoneyFragment, newZmMobileMoneyPresenter);
    }

    @Override
    public final void inject(MpesaFragment mpesaFragment) {
        // Same structure as the Franc injection: both layers get logger, network request and
        // encryptor, plus new amount and phone validators and the device id getter.
        MpesaPresenter newMpesaPresenter = MpesaPresenter_Factory.newMpesaPresenter(MpesaModule_ProvidesContractFactory.proxyProvidesContract((MpesaModule) primary));
        EventLogger eventLogger = ((DaggerRaveUiComponent) secondary).raveComponent.eventLogger();
        Objects.requireNonNull(eventLogger, "Cannot return null from a non-@Nullable component method");
        MpesaHandler_MembersInjector.injectEventLogger(newMpesaPresenter, eventLogger);
        RemoteRepository networkImpl = ((DaggerRaveUiComponent) this.secondary).raveComponent.networkImpl();
        Objects.requireNonNull(networkImpl, "Cannot return null from a non-@Nullable component method");
        MpesaHandler_MembersInjector.injectNetworkRequest(newMpesaPresenter, networkImpl);
        PayloadEncryptor payloadEncryptor = ((DaggerRaveUiComponent) this.secondary).raveComponent.payloadEncryptor();
        Objects.requireNonNull(payloadEncryptor, "Cannot return null from a non-@Nullable component method");
        MpesaHandler_MembersInjector.injectPayloadEncryptor(newMpesaPresenter, payloadEncryptor);
        EventLogger eventLogger2 = ((DaggerRaveUiComponent) this.secondary).raveComponent.eventLogger();
        Objects.requireNonNull(eventLogger2, "Cannot return null from a non-@Nullable component method");
        MpesaPresenter_MembersInjector.injectEventLogger(newMpesaPresenter, eventLogger2);
        RemoteRepository networkImpl2 = ((DaggerRaveUiComponent) this.secondary).raveComponent.networkImpl();
        Objects.requireNonNull(networkImpl2, "Cannot return null from a non-@Nullable component method");
        MpesaPresenter_MembersInjector.injectNetworkRequest(newMpesaPresenter, networkImpl2);
        MpesaPresenter_MembersInjector.injectAmountValidator(newMpesaPresenter, new AmountValidator());
        MpesaPresenter_MembersInjector.injectPhoneValidator(newMpesaPresenter, new PhoneValidator());
        MpesaPresenter_MembersInjector.injectDeviceIdGetter(newMpesaPresenter, ((DaggerRaveUiComponent) secondary).deviceIdGetter());
        PayloadEncryptor payloadEncryptor2 = ((DaggerRaveUiComponent) secondary).raveComponent.payloadEncryptor();
        Objects.requireNonNull(payloadEncryptor2, "Cannot return null from a non-@Nullable component method");
        MpesaPresenter_MembersInjector.injectPayloadEncryptor(newMpesaPresenter, payloadEncryptor2);
        MpesaFragment_MembersInjector.injectPresenter(mpesaFragment, newMpesaPresenter);
    }

    @Override
    public final void inject(UssdPaymentManager ussdPaymentManager) {
        // The payment-manager injections read a DaggerRaveComponent from secondary and a module
        // from primary. Provider values are cast instead of null-checked, so a null flows into the
        // handler unchecked.
        UssdHandler newUssdHandler = UssdHandler_Factory.newInstance(UssdModule_ProvidesContractFactory.providesContract((UssdModule) primary));
        UssdHandler_MembersInjector.injectEventLogger(newUssdHandler, ((DaggerRaveComponent) secondary).eventLogger());
        UssdHandler_MembersInjector.injectPayloadToJson(newUssdHandler, ((DaggerRaveComponent) secondary).payloadToJson());
        // A provider returning something other than PayloadEncryptor throws ClassCastException
        // here.
        UssdHandler_MembersInjector.injectPayloadEncryptor(newUssdHandler, (PayloadEncryptor) ((DaggerRaveComponent) secondary).payloadEncryptorProvider.get());
        UssdHandler_MembersInjector.injectNetworkRequest(newUssdHandler, (RemoteRepository) ((DaggerRaveComponent) secondary).remoteRepositoryProvider.get());
        UssdPaymentManager_MembersInjector.injectPaymentHandler(ussdPaymentManager, newUssdHandler);
    }

    @Override
    public final void inject(AccountPaymentManager accountPaymentManager) {
        // Besides the shared dependencies, the account handler gets a new UrlValidator and a
        // transaction status checker.
        AccountHandler newInstance = AccountHandler_Factory.newInstance(AccountModule_ProvidesContractFactory.providesContract((AccountModule) primary));
        AccountHandler_MembersInjector.injectUrlValidator(newInstance, new UrlValidator());
        AccountHandler_MembersInjector.injectTransactionStatusChecker(newInstance, ((DaggerRaveComponent) secondary).transactionStatusChecker());
        AccountHandler_MembersInjector.injectNetworkRequest(newInstance, (RemoteRepository) ((DaggerRaveComponent) secondary).remoteRepositoryProvider.get());
        AccountHandler_MembersInjector.injectEventLogger(newInstance, ((DaggerRaveComponent) secondary).eventLogger());
        AccountHandler_MembersInjector.injectPayloadToJsonConverter(newInstance, ((DaggerRaveComponent) secondary).payloadToJsonConverter());
        AccountHandler_MembersInjector.injectPayloadEncryptor(newInstance, (PayloadEncryptor) ((DaggerRaveComponent) secondary).payloadEncryptorProvider.get());
        AccountPaymentManager_MembersInjector.injectPaymentHandler(accountPaymentManager, newInstance);
    }

    @Override
    public final void inject(BankTransferPaymentManager bankTransferPaymentManager) {
        // The bank transfer handler takes the same four dependencies as the USSD handler: logger,
        // network request, payload-to-json helper and encryptor.
        BankTransferHandler newInstance = BankTransferHandler_Factory.newInstance(BankTransferModule_ProvidesContractFactory.providesContract((BankTransferModule) primary));
        BankTransferHandler_MembersInjector.injectEventLogger(newInstance, ((DaggerRaveComponent) secondary).eventLogger());
        BankTransferHandler_MembersInjector.injectNetworkRequest(newInstance, (RemoteRepository) ((DaggerRaveComponent) secondary).remoteRepositoryProvider.get());
        BankTransferHandler_MembersInjector.injectPayloadToJson(newInstance, ((DaggerRaveComponent) secondary).payloadToJson());
        BankTransferHandler_MembersInjector.injectPayloadEncryptor(newInstance, (PayloadEncryptor) ((DaggerRaveComponent) secondary).payloadEncryptorProvider.get());
        BankTransferPaymentManager_MembersInjector.injectPaymentHandler(bankTransferPaymentManager, newInstance);
    }

    @Override
    public final void inject(CardPaymentManager cardPaymentManager) {
        // The card handler receives the largest set of dependencies: a new CardNoValidator, a
        // device id getter, a status checker and the object from gsonProvider, besides logger,
        // network and encryptor.
        CardPaymentHandler newInstance = CardPaymentHandler_Factory.newInstance(CardModule_ProvidesContractFactory.providesContract((CardModule) primary));
        CardPaymentHandler_MembersInjector.injectEventLogger(newInstance, ((DaggerRaveComponent) secondary).eventLogger());
        CardPaymentHandler_MembersInjector.injectNetworkRequest(newInstance, (RemoteRepository) ((DaggerRaveComponent) secondary).remoteRepositoryProvider.get());
        CardPaymentHandler_MembersInjector.injectCardNoValidator(newInstance, new CardNoValidator());
        // The device id getter is built through the factory from the component's
        // deviceIdGetterModule rather than taken from a provider.
        CardPaymentHandler_MembersInjector.injectDeviceIdGetter(newInstance, DeviceIdGetterModule_ProvideDeviceIdGetterFactory.provideDeviceIdGetter(((DaggerRaveComponent) secondary).deviceIdGetterModule));
        CardPaymentHandler_MembersInjector.injectPayloadToJsonConverter(newInstance, ((DaggerRaveComponent) secondary).payloadToJsonConverter());
        CardPaymentHandler_MembersInjector.injectTransactionStatusChecker(newInstance, ((DaggerRaveComponent) secondary).transactionStatusChecker());
        CardPaymentHandler_MembersInjector.injectPayloadEncryptor(newInstance, (PayloadEncryptor) ((DaggerRaveComponent) secondary).payloadEncryptorProvider.get());
        // The gsonProvider value is cast to ApiService before injection, so a provider returning
        // another type fails here.
        CardPaymentHandler_MembersInjector.injectGson(newInstance, (ApiService) ((DaggerRaveComponent) secondary).gsonProvider.get());
        // The handler is attached to the manager only after all its members are set.
        CardPaymentManager_MembersInjector.injectPaymentHandler(cardPaymentManager, newInstance);
    }

    @Override
    public final void inject(GhanaMobileMoneyPaymentManager ghanaMobileMoneyPaymentManager) {
        // The Ghana, Rwanda and Uganda handlers each receive only the logger, network request and
        // encryptor.
        GhMobileMoneyHandler newInstance = GhMobileMoneyHandler_Factory.newInstance(GhMobileMoneyModule_ProvidesContractFactory.providesContract((GhMobileMoneyModule) primary));
        GhMobileMoneyHandler_MembersInjector.injectEventLogger(newInstance, ((DaggerRaveComponent) secondary).eventLogger());
        GhMobileMoneyHandler_MembersInjector.injectNetworkRequest(newInstance, (RemoteRepository) ((DaggerRaveComponent) secondary).remoteRepositoryProvider.get());
        GhMobileMoneyHandler_MembersInjector.injectPayloadEncryptor(newInstance, (PayloadEncryptor) ((DaggerRaveComponent) secondary).payloadEncryptorProvider.get());
        GhanaMobileMoneyPaymentManager_MembersInjector.injectPaymentHandler(ghanaMobileMoneyPaymentManager, newInstance);
    }

    @Override
    public final void inject(RwfMobileMoneyPaymentManager rwfMobileMoneyPaymentManager) {
        // Same three dependencies as the Ghana handler, using RwfModule's contract.
        RwfMobileMoneyHandler newInstance = RwfMobileMoneyHandler_Factory.newInstance(RwfModule_ProvidesContractFactory.providesContract((RwfModule) primary));
        RwfMobileMoneyHandler_MembersInjector.injectEventLogger(newInstance, ((DaggerRaveComponent) secondary).eventLogger());
        RwfMobileMoneyHandler_MembersInjector.injectNetworkRequest(newInstance, (RemoteRepository) ((DaggerRaveComponent) secondary).remoteRepositoryProvider.get());
        RwfMobileMoneyHandler_MembersInjector.injectPayloadEncryptor(newInstance, (PayloadEncryptor) ((DaggerRaveComponent) secondary).payloadEncryptorProvider.get());
        RwfMobileMoneyPaymentManager_MembersInjector.injectPaymentHandler(rwfMobileMoneyPaymentManager, newInstance);
    }

    @Override
    public final void inject(UgandaMobileMoneyPaymentManager ugandaMobileMoneyPaymentManager) {
        // Same three dependencies, using UgModule's contract.
        UgMobileMoneyHandler newInstance = UgMobileMoneyHandler_Factory.newInstance(UgModule_ProvidesContractFactory.providesContract((UgModule) primary));
        UgMobileMoneyHandler_MembersInjector.injectEventLogger(newInstance, ((DaggerRaveComponent) secondary).eventLogger());
        UgMobileMoneyHandler_MembersInjector.injectNetworkRequest(newInstance, (RemoteRepository) ((DaggerRaveComponent) secondary).remoteRepositoryProvider.get());
        UgMobileMoneyHandler_MembersInjector.injectPayloadEncryptor(newInstance, (PayloadEncryptor) ((DaggerRaveComponent) secondary).payloadEncryptorProvider.get());
        UgandaMobileMoneyPaymentManager_MembersInjector.injectPaymentHandler(ugandaMobileMoneyPaymentManager, newInstance);
    }

    /**
     * Sets up the collection roles by kind. With 5, primary gets a List and secondary a HashMap
     * for addState, removeState and getStrategy. With 24, only secondary gets a HashMap, which
     * addConfig uses. Any other value, for example 0 from obtain, leaves both slots null.
     */
    public RaveComponentHolder(int i) {
        this.kind = i;
        if (i != 5) {
            if (i != 24) {
                this.primary = null;
                this.secondary = null;
                return;
            }
            // With 24, primary keeps its default null, so addState or removeState on such an
            // instance passes a null list to the strategy.
            this.secondary = new HashMap<>();
            return;
        }
        this.primary = new ArrayList<>();
        this.secondary = new HashMap<>();
    }

    /**
     * Needs a kind 5 holder, whose primary is the command list. The strategy's beforeApply
     * receives that list together with the new command.
     */
    public final void addState(ViewCommand stateCommand) {
        getStrategy(stateCommand).beforeApply((List) this.primary, stateCommand);
    }

    /**
     * Uses the same cached strategy as addState, calling afterApply on the shared command list.
     */
    public final void removeState(ViewCommand stateCommand) {
        getStrategy(stateCommand).afterApply((List) this.primary, stateCommand);
    }

    /**
     * Fills whichever slot is still empty, then returns a new DispatchHolder around both. Because
     * the created ExceptionMapper and main Looper are stored back, repeated calls wrap the same
     * two objects.
     */
    public final DispatchHolder createDispatcher() {
        // A value passed in through a constructor is kept. Only a missing one is replaced with new
        // ExceptionMapper(16).
        if ((i8.ExceptionMapper) this.primary == null) {
            this.primary = new i8.ExceptionMapper(16);
        }
        // Falls back to the main Looper only when no Looper was provided.
        if ((Looper)this.secondary == null) {
            this.secondary = Looper.getMainLooper();
        }
        // Returns a new holder on every call, while its two parts are shared across calls.
        return new DispatchHolder((i8.ExceptionMapper) this.primary, (Looper)this.secondary);
    }

    /**
     * Copies two parallel lists into primitive arrays sized by the first list. For example, [a, b]
     * with [0.0, 1.0] gives primary {a, b} and secondary {0.0, 1.0}, the same layout the two-int
     * constructor makes.
     */
    public RaveComponentHolder(List<Integer> list, List<Float> list2) {
        this.kind = 2;
        // A second list shorter than the first throws IndexOutOfBoundsException in the loop; extra
        // elements in it are ignored.
        int size = list.size();
        this.primary = new int[size];
        this.secondary = new float[size];
        // A null element in either list throws NullPointerException when it is unboxed.
        for (int i = 0; i < size; i++) {
            ((int[]) this.primary)[i] = list.get(i);
            ((float[]) this.secondary)[i] = list2.get(i);
        }
    }

    /**
     * Looks the strategy class up in this holder's map first. On a miss it creates an instance
     * through the no-argument constructor. A class that cannot be instantiated, or has no
     * accessible no-argument constructor, becomes an IllegalArgumentException naming the command.
     */
    public final viewstate.CommandStrategy getStrategy(ViewCommand stateCommand) {
        // The strategy type, not the command itself, is the cache key, so commands sharing a
        // strategy class share one instance.
        Class strategyClass = stateCommand.strategyType;
        // The Map in secondary exists only for holders built with kind 5 or 24; on other holders
        // this cast fails.
        viewstate.CommandStrategy strategy = (viewstate.CommandStrategy) ((Map) this.secondary).get(strategyClass);
        if (strategy == null) {
            try {
                // Class.newInstance also propagates any exception the no-argument constructor
                // throws, and such an exception is not wrapped by the catches below.
                strategy = (viewstate.CommandStrategy) stateCommand.strategyType.newInstance();
            } catch (InstantiationException unused) {
                throw new IllegalArgumentException(StringUtils.newBuilder("Unable to create state strategy: ").append(stateCommand.toString()).toString());
            } catch (IllegalAccessException unused2) {
                throw new IllegalArgumentException(StringUtils.newBuilder("Unable to create state strategy: ").append(stateCommand.toString()).toString());
            }

            ((Map)this.secondary).put(stateCommand.strategyType, strategy);
        }
        // After the first miss the instance is stored, so later commands with the same strategy
        // class reuse it.
        return strategy;
    }

    /**
     * Sends one binder transaction to the SMS retriever service. The parcel carries the interface
     * token, then the app hash from secondary, then the callback binder that wraps the task
     * completion.
     */
    @Override
    public final void startSmsRetrieverCall(Object obj, Object obj2) {
        try {
            // secondary must hold the app hash String for this role; any other type throws
            // ClassCastException, which reaches the caller through rethrow.
            String appHash = (String) this.secondary;
            BaseGmsClient client = (n4.SmsRetrieverClient) obj;
            f5.TaskCompletion completion = (f5.TaskCompletion) obj2;
            // The service comes from the client passed as obj, which must be an
            // n4.SmsRetrieverClient.
            n4.SmsRetrieverService service = (n4.SmsRetrieverService) client.q();
            n4.SmsRetrieverCallback callback = new n4.SmsRetrieverCallback(completion);
            // Write order matters: the remote side reads the token, string and binder in the same
            // sequence.
            Parcel data = Parcel.obtain();
            data.writeInterfaceToken("com.google.android.gms.auth.api.phone.internal.ISmsRetrieverApiService");
            data.writeString(appHash);
            int parcelFlags = n4.ParcelHelper.flags;
            data.writeStrongBinder(callback);
            Parcel reply = Parcel.obtain();
            try {
                // Flags 0 makes this a synchronous Binder call, so it returns only after the
                // remote side has written the reply.
                service.remote.transact(2, data, reply, 0);
                // Raises any exception the remote side recorded in the reply parcel.
                reply.readException();
            } finally {
                // The finally block recycles both parcels even when transact or readException
                // throws.
                data.recycle();
                reply.recycle();
            }
        } catch (Throwable thrown) {
            // Checked exceptions such as RemoteException leave unchanged, without being declared,
            // through rethrow.
            throw rethrow(thrown);
        }
    }

    /**
     * Needs a kind 4 holder, with the ViewPager in secondary and the Rect in primary. The view
     * applies the insets first. The same insets are then dispatched to every page, and for each
     * side the smallest inset any child returns is kept. Example: applied bottom 96 with children
     * returning bottom 0 and 96 gives min(0, 96) = 0 and then min(96, 0) = 0, so bottom ends at 0.
     */
    @Override
    public final r0.InsetsSnapshot applyWindowInsets(View view, r0.InsetsSnapshot insets) {
        r0.InsetsSnapshot applied = r0.ViewInsets.onApplyWindowInsets(view, insets);
        // Consumed insets are returned as they are, and the children are not visited.
        if (applied.isConsumed()) {
            return applied;
        }
        // The single Rect from the constructor is overwritten on each call, not allocated anew.
        Rect rect = (Rect) this.primary;
        rect.left = applied.getInsetLeft();
        rect.top = applied.getInsetTop();
        rect.right = applied.getInsetRight();
        rect.bottom = applied.getInsetBottom();
        int childCount = ((ViewPager) this.secondary).getChildCount();
        // With no children the Rect keeps the applied insets unchanged.
        for (int i = 0; i < childCount; i++) {
            // Each child receives the full applied insets, not the minimum so far, so siblings do
            // not affect what each other sees.
            r0.InsetsSnapshot childInsets = r0.ViewInsets.dispatchApplyWindowInsets(((ViewPager) this.secondary).getChildAt(i), applied);
            rect.left = Math.min(childInsets.getInsetLeft(), rect.left);
            rect.top = Math.min(childInsets.getInsetTop(), rect.top);
            rect.right = Math.min(childInsets.getInsetRight(), rect.right);
            rect.bottom = Math.min(childInsets.getInsetBottom(), rect.bottom);
        }
        int left = rect.left;
        int top = rect.top;
        int right = rect.right;
        int bottom = rect.bottom;
        // Only the system insets are replaced with the per-side minimums. Other values carried in
        // applied come through the builder unchanged.
        n8.InsetsBuilder builder = new n8.InsetsBuilder(applied);
        builder.setSystemInsets(j0.InsetValues.of(left, top, right, bottom));
        return builder.build();
    }

    /**
     * Needs the CardView in secondary. The requested padding is stored in the card's n_3 rect, and
     * each side plus the matching side of the card's m rect goes to CardView.a. For example, left
     * 4 with m.left 10 passes 14.
     */
    public final void setShadowPadding(int left, int top, int right, int bottom) {
        ((CardView) this.secondary).n_3.set(left, top, right, bottom);
        // The local alias only shortens the sums below; it refers to the same CardView as
        // secondary.
        Object cardView = this.secondary;
        CardView.a((CardView) cardView, left + ((CardView) cardView).m.left, top + ((CardView) cardView).m.top,
                right + ((CardView) cardView).m.right, bottom + ((CardView) cardView).m.bottom);
    }

    /**
     * Reads the setting directly from the CardView in secondary.
     */
    public final boolean getPreventCornerOverlap() {
        return ((CardView) this.secondary).getPreventCornerOverlap();
    }

    /**
     * The worker service in secondary runs its checkOnWorkerThread first, before any state is
     * changed. A pending task in primary has its callbacks removed from the service handler, and
     * the preference flag is cleared when the config enables PENDING_FLAG.
     */
    public final void cancelPendingTask() {
        ((a5.WorkerService) this.secondary).checkOnWorkerThread();
        // primary may be null, in which case there is nothing to remove from the handler.
        a5.PendingTask pendingTask = (a5.PendingTask) this.primary;
        if (pendingTask != null) {
            ((a5.WorkerService) this.secondary).handler.removeCallbacks(pendingTask);
        }
        // The preference is cleared only when the flag is enabled, even if no task was pending.
        if (((a5.ServiceHost) ((a5.WorkerService) this.secondary).host).config.isEnabled(null, a5.ConfigFlags.PENDING_FLAG)) {
            ((a5.ServiceHost) ((a5.WorkerService) this.secondary).host).preferences().pendingState.set(false);
        }
    }

    /**
     * Returns the GServices value for key, or null. It returns null without querying when there is
     * no Context, as on the instance built after a failed permission check, and also when the
     * query throws IllegalStateException or SecurityException. Other exceptions propagate.
     */
    public final String lookup(String key) {
        // The constructor that received the Context is the only one in this class that stores a
        // Context in primary.
        if ((Context) this.primary == null) {
            return null;
        }
        try {
            // The router receives this holder, the key and 27, and IdentityCalls.call runs it and
            // returns the result cast to String.
            return (String) f7.IdentityCalls.call(new rave.wiring.RaveComponentRouter(this, key, 27));
        } catch (IllegalStateException | SecurityException e) {
            // String.valueOf turns a null key into "null", so only an empty key logs the bare
            // prefix; for example "" gives "Unable to read GServices for: ".
            String keyText = String.valueOf(key);
            Log.e("GservicesLoader",
                    keyText.length() != 0 ? "Unable to read GServices for: ".concat(keyText)
                    : new String("Unable to read GServices for: "), e);
            return null;
        }
    }

    /**
     * Stores the value under its priority in the Map in secondary, replacing any earlier value for
     * that priority. Returning this lets calls be chained on a kind 24 holder.
     */
    public final RaveComponentHolder addConfig(events.Priority priority, app.dispatch.ConfigValue value) {
        ((Map) this.secondary).put(priority, value);
        return this;
    }

    /**
     * The marker argument only selects this overload; it sets kind and leaves both slots null.
     */
    public RaveComponentHolder(int i, androidx.appcompat.app.t_2 marker) {
        this.kind = i;
    }

    /**
     * Stores one object in secondary and leaves primary null.
     */
    public RaveComponentHolder(Object secondary, int i) {
        this.kind = i;
        this.secondary = secondary;
    }

    /**
     * Arguments are stored in declaration order: the first goes to primary and the second to
     * secondary.
     */
    public RaveComponentHolder(Object primary, Object secondary, int i) {
        this.kind = i;
        this.primary = primary;
        this.secondary = secondary;
    }

    /**
     * The marker separates this overload from the one with the same Object, Object, int shape.
     * Here the first argument goes to secondary, so component constructors that pass the component
     * first place it where the inject methods read it.
     */
    public RaveComponentHolder(Object secondary, Object primary, int i, androidx.appcompat.app.t_2 marker) {
        this.kind = i;
        this.secondary = secondary;
        this.primary = primary;
    }

    /**
     * Wraps a binder by kind 25 according to its interface descriptor, so exactly one slot is
     * non-null on success.
     */
    public RaveComponentHolder(IBinder binder) {
        try {
            this.kind = 25;
            String interfaceDescriptor = binder.getInterfaceDescriptor();
            // A plain IMessenger binder becomes a Messenger in primary, with secondary cleared.
            if ("android.os.IMessenger".equals(interfaceDescriptor)) {
                this.primary = new Messenger(binder);
                this.secondary = null;
            } else {
                // Any descriptor other than the two accepted ones, including null, is logged as
                // invalid and rejected.
                if (!"com.google.android.gms.iid.IMessengerCompat".equals(interfaceDescriptor)) {
                    String descriptorText = String.valueOf(interfaceDescriptor);
                    Log.w("MessengerIpcClient",
                            descriptorText.length() != 0 ? "Invalid interface descriptor: ".concat(descriptorText)
                            : new String("Invalid interface descriptor: "));
                    // The RemoteException is thrown inside the try and leaves the constructor
                    // unchanged through rethrow.
                    throw new RemoteException();
                }
                // An IMessengerCompat binder is kept wrapped in secondary, and primary is cleared.
                this.secondary = new zza(binder);
                this.primary = null;
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Two values are placed at positions 0.0 and 1.0, matching the list constructor's layout with
     * kind 2.
     */
    public RaveComponentHolder(int i, int i1) {
        this.kind = 2;
        this.primary = new int[]{i, i1};
        this.secondary = new float[]{0.0F, 1.0F};
    }

    /**
     * Three values are placed at evenly spaced positions 0.0, 0.5 and 1.0.
     */
    public RaveComponentHolder(int i, int i1, int i2) {
        this.kind = 2;
        this.primary = new int[]{i, i1, i2};
        this.secondary = new float[]{0.0F, 0.5F, 1.0F};
    }

    /**
     * Kind 16. Delegating through the marker constructor puts the component in secondary and the
     * CardModule in primary. The module is not null-checked here.
     */
    public RaveComponentHolder(DaggerRaveComponent component, CardModule module) {
        this(component, module, 16, null);
    }

    public RaveComponentHolder(DaggerRaveComponent component, AccountModule module) {
        this(component, module, 14, null);
    }

    /**
     * Kind 4. The ViewPager goes to secondary, and a new empty Rect is created once for
     * applyWindowInsets to reuse.
     */
    public RaveComponentHolder(ViewPager pager) {
        this.kind = 4;
        this.secondary = pager;
        this.primary = new Rect();
    }

    /**
     * The marker overloads ignore their marker and delegate to the two-argument constructor.
     */
    public RaveComponentHolder(DaggerRaveUiComponent component, MpesaModule module, j2.ComponentMarker marker) {
        this(component, module);
    }

    /**
     * Kind 9. The component goes to secondary and the module to primary.
     */
    public RaveComponentHolder(DaggerRaveUiComponent component, MpesaModule module) {
        this.kind = 9;
        this.secondary = component;
        // A null module fails here at construction instead of later in inject; the component
        // itself is not checked.
        Objects.requireNonNull(module);
        this.primary = module;
    }

    public RaveComponentHolder(DaggerRaveComponent component, BankTransferModule module) {
        this(component, module, 15, null);
    }

    public RaveComponentHolder(DaggerRaveComponent component, GhMobileMoneyModule module) {
        this(component, module, 17, null);
    }

    public RaveComponentHolder(DaggerRaveComponent component, RwfModule module) {
        this(component, module, 18, null);
    }

    public RaveComponentHolder(DaggerRaveComponent component, UgModule module) {
        this(component, module, 19, null);
    }

    public RaveComponentHolder(DaggerRaveComponent component, UssdModule module) {
        this(component, module, 20, null);
    }

    public RaveComponentHolder(DaggerRaveUiComponent component, ZambiaModule module, j2.ComponentMarker marker) {
        this(component, module);
    }

    /**
     * Kind 12, with the same null check and slot layout as the Mpesa constructor.
     */
    public RaveComponentHolder(DaggerRaveUiComponent component, ZambiaModule module) {
        this.kind = 12;
        this.secondary = component;
        Objects.requireNonNull(module);
        this.primary = module;
    }

    public RaveComponentHolder(DaggerRaveUiComponent component, AchModule module, j2.ComponentMarker marker) {
        this(component, module);
    }

    /**
     * Kind 6, holding the AchModule read by inject(AchFragment).
     */
    public RaveComponentHolder(DaggerRaveUiComponent component, AchModule module) {
        this.kind = 6;
        this.secondary = component;
        Objects.requireNonNull(module);
        this.primary = module;
    }

    public RaveComponentHolder(DaggerRaveUiComponent component, UkModule module, j2.ComponentMarker marker) {
        this(component, module);
    }

    /**
     * Kind 11. A null module fails at construction.
     */
    public RaveComponentHolder(DaggerRaveUiComponent component, UkModule module) {
        this.kind = 11;
        this.secondary = component;
        Objects.requireNonNull(module);
        this.primary = module;
    }

    public RaveComponentHolder(DaggerRaveUiComponent component, BarterModule module, j2.ComponentMarker marker) {
        this(component, module);
    }

    /**
     * Kind 7. The module supplies the contract and the component supplies the Context in
     * inject(BarterFragment).
     */
    public RaveComponentHolder(DaggerRaveUiComponent component, BarterModule module) {
        this.kind = 7;
        this.secondary = component;
        Objects.requireNonNull(module);
        this.primary = module;
    }

    public RaveComponentHolder(DaggerRaveUiComponent component, FrancModule module, j2.ComponentMarker marker) {
        this(component, module);
    }

    /**
     * Kind 8, holding the FrancModule read by inject(FrancMobileMoneyFragment).
     */
    public RaveComponentHolder(DaggerRaveUiComponent component, FrancModule module) {
        this.kind = 8;
        this.secondary = component;
        Objects.requireNonNull(module);
        this.primary = module;
    }

    public RaveComponentHolder(DaggerRaveUiComponent component, SaBankModule module, j2.ComponentMarker marker) {
        this(component, module);
    }

    /**
     * Kind 10, holding the SaBankModule read by inject(SaBankAccountFragment).
     */
    public RaveComponentHolder(DaggerRaveUiComponent component, SaBankModule module) {
        this.kind = 10;
        this.secondary = component;
        Objects.requireNonNull(module);
        this.primary = module;
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable leaves as it is. The
        // RuntimeException return is never produced; it only lets callers write throw
        // rethrow(thrown) where the compiler expects a throw.
        throw (T) thrown;
    }
}
