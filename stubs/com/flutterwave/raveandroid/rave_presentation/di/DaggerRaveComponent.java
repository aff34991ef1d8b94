// Stand-in for DaggerRaveComponent (the drop-in's core dependency graph) of Flutterwave's Rave drop-in (com.flutterwave.raveandroid, served by no registry here).
package com.flutterwave.raveandroid.rave_presentation.di;

import android.content.Context;

import javax.inject.Provider;

import q8.ApiService;

import com.flutterwave.raveandroid.rave_core.di.DeviceIdGetterModule;
import com.flutterwave.raveandroid.rave_core.models.DeviceIdGetter;
import com.flutterwave.raveandroid.rave_logger.EventLogger;
import com.flutterwave.raveandroid.rave_presentation.data.PayloadEncryptor;
import com.flutterwave.raveandroid.rave_presentation.data.PayloadToJson;
import com.flutterwave.raveandroid.rave_presentation.data.PayloadToJsonConverter;
import com.flutterwave.raveandroid.rave_presentation.data.validators.CardNoValidator;
import com.flutterwave.raveandroid.rave_presentation.data.validators.TransactionStatusChecker;
import com.flutterwave.raveandroid.rave_presentation.data.validators.UrlValidator;
import com.flutterwave.raveandroid.rave_remote.RemoteRepository;

/** The core graph: one network client, encryptor, Gson and event logger, and fresh helpers on request. */
public final class DaggerRaveComponent {
    public final DeviceIdGetterModule deviceIdGetterModule;
    public final Provider<RemoteRepository> remoteRepositoryProvider = single(RemoteRepository::new);
    public final Provider<PayloadEncryptor> payloadEncryptorProvider = single(PayloadEncryptor::new);
    public final Provider<ApiService> gsonProvider = single(ApiService::new);
    private final Provider<EventLogger> eventLoggerProvider = single(EventLogger::new);

    /**
     * This stub is built straight from a Context, whereas the component Dagger generates is
     * obtained through its builder rather than a public constructor.
     */
    public DaggerRaveComponent(Context context) {
        this.deviceIdGetterModule = new DeviceIdGetterModule(context);
    }

    private static <T> Provider<T> single(Provider<T> factory) {
        return new Provider<T>() {
            private T instance;

            @Override
            public synchronized T get() {
                if (instance == null) {
                    instance = factory.get();
                }
                return instance;
            }
        };
    }

    public EventLogger eventLogger() {
        return eventLoggerProvider.get();
    }

    public RemoteRepository networkImpl() {
        return remoteRepositoryProvider.get();
    }

    public PayloadEncryptor payloadEncryptor() {
        return payloadEncryptorProvider.get();
    }

    public ApiService gson() {
        return gsonProvider.get();
    }

    public DeviceIdGetter deviceIdGetter() {
        return deviceIdGetterModule.provideDeviceIdGetter();
    }

    public TransactionStatusChecker transactionStatusChecker() {
        return new TransactionStatusChecker();
    }

    public PayloadToJsonConverter payloadToJsonConverter() {
        return new PayloadToJsonConverter();
    }

    public PayloadToJson payloadToJson() {
        return new PayloadToJson();
    }

    public CardNoValidator cardNoValidator() {
        return new CardNoValidator();
    }

    public UrlValidator urlValidator() {
        return new UrlValidator();
    }
}
