/*
 * One final class plays many unrelated roles, and the int kind set by each constructor records
 * which role an instance was built for. Every role keeps its two collaborators in the untyped
 * fields first and second. Each method casts those fields back to the types it expects, so calling
 * a method on an instance built for another role can end in a ClassCastException or
 * NullPointerException. The roles are a cached string setting reader backed by a content provider,
 * a font result relay that posts to a Handler, a Messenger sender, a synchronized two-level map of
 * boolean flags, an analytics upload result handler, a task continuation and listener remover, a
 * key store alias description, and callbacks for remote card and logging calls. The inject methods
 * build a payment handler or presenter from the module in first, fill its fields from the
 * component in second, then attach it to the target, so the module and component must be passed to
 * the matching constructor before inject is called.
 */
package rave.wiring;

import analytics.AnalyticsDatabase;
import analytics.AnalyticsHost;
import analytics.AnalyticsService;
import analytics.Continuations;
import analytics.UploadCallback;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.os.SystemClock;
import android.security.keystore.KeyGenParameterSpec;
import android.support.v4.media.f_2;
import android.util.Log;

import androidx.appcompat.app.t_2;
import androidx.appcompat.widget.w_2;

import q8.ApiService;

import callbacks.CallbackRunnable;

import collections.CompactMap;

import com.flutterwave.raveandroid.account.AccountFragment;
import com.flutterwave.raveandroid.account.AccountFragment_MembersInjector;
import com.flutterwave.raveandroid.account.AccountUiPresenter;
import com.flutterwave.raveandroid.account.AccountUiPresenter_Factory;
import com.flutterwave.raveandroid.account.AccountUiPresenter_MembersInjector;
import com.flutterwave.raveandroid.banktransfer.BankTransferFragment;
import com.flutterwave.raveandroid.banktransfer.BankTransferFragment_MembersInjector;
import com.flutterwave.raveandroid.banktransfer.BankTransferPresenter;
import com.flutterwave.raveandroid.banktransfer.BankTransferPresenter_Factory;
import com.flutterwave.raveandroid.banktransfer.BankTransferPresenter_MembersInjector;
import com.flutterwave.raveandroid.card.CardFragment;
import com.flutterwave.raveandroid.card.CardFragment_MembersInjector;
import com.flutterwave.raveandroid.card.CardUiPresenter;
import com.flutterwave.raveandroid.card.CardUiPresenter_Factory;
import com.flutterwave.raveandroid.card.CardUiPresenter_MembersInjector;
import com.flutterwave.raveandroid.data.EmailObfuscator;
import com.flutterwave.raveandroid.data.PhoneNumberObfuscator;
import com.flutterwave.raveandroid.di.components.AccountComponent;
import com.flutterwave.raveandroid.di.components.BankTransferComponent;
import com.flutterwave.raveandroid.di.components.CardUiComponent;
import com.flutterwave.raveandroid.di.components.DaggerRaveUiComponent;
import com.flutterwave.raveandroid.di.components.GhanaComponent;
import com.flutterwave.raveandroid.di.components.RwandaComponent;
import com.flutterwave.raveandroid.di.components.UgandaComponent;
import com.flutterwave.raveandroid.di.components.UssdComponent;
import com.flutterwave.raveandroid.di.modules.AccountModule;
import com.flutterwave.raveandroid.di.modules.AccountModule_ProvidesContractFactory;
import com.flutterwave.raveandroid.di.modules.BankTransferModule;
import com.flutterwave.raveandroid.di.modules.BankTransferModule_ProvidesContractFactory;
import com.flutterwave.raveandroid.di.modules.CardUiModule;
import com.flutterwave.raveandroid.di.modules.CardUiModule_ProvidesContractFactory;
import com.flutterwave.raveandroid.di.modules.GhanaModule;
import com.flutterwave.raveandroid.di.modules.GhanaModule_ProvidesContractFactory;
import com.flutterwave.raveandroid.di.modules.RwandaModule;
import com.flutterwave.raveandroid.di.modules.RwandaModule_ProvidesContractFactory;
import com.flutterwave.raveandroid.di.modules.UgandaModule;
import com.flutterwave.raveandroid.di.modules.UgandaModule_ProvidesContractFactory;
import com.flutterwave.raveandroid.di.modules.UssdModule;
import com.flutterwave.raveandroid.di.modules.UssdModule_ProvidesContractFactory;
import com.flutterwave.raveandroid.ghmobilemoney.GhMobileMoneyFragment;
import com.flutterwave.raveandroid.ghmobilemoney.GhMobileMoneyFragment_MembersInjector;
import com.flutterwave.raveandroid.ghmobilemoney.GhMobileMoneyPresenter;
import com.flutterwave.raveandroid.ghmobilemoney.GhMobileMoneyPresenter_Factory;
import com.flutterwave.raveandroid.ghmobilemoney.GhMobileMoneyPresenter_MembersInjector;
import com.flutterwave.raveandroid.rave_core.models.DeviceIdGetter;
import com.flutterwave.raveandroid.rave_java_commons.ExecutorCallback;
import com.flutterwave.raveandroid.rave_logger.Event;
import com.flutterwave.raveandroid.rave_logger.EventLogger;
import com.flutterwave.raveandroid.rave_presentation.account.AccountHandler_MembersInjector;
import com.flutterwave.raveandroid.rave_presentation.ach.AchHandler;
import com.flutterwave.raveandroid.rave_presentation.ach.AchHandler_Factory;
import com.flutterwave.raveandroid.rave_presentation.ach.AchHandler_MembersInjector;
import com.flutterwave.raveandroid.rave_presentation.ach.AchPaymentManager;
import com.flutterwave.raveandroid.rave_presentation.ach.AchPaymentManager_MembersInjector;
import com.flutterwave.raveandroid.rave_presentation.banktransfer.BankTransferHandler_MembersInjector;
import com.flutterwave.raveandroid.rave_presentation.barter.BarterHandler;
import com.flutterwave.raveandroid.rave_presentation.barter.BarterHandler_Factory;
import com.flutterwave.raveandroid.rave_presentation.barter.BarterHandler_MembersInjector;
import com.flutterwave.raveandroid.rave_presentation.barter.BarterPaymentManager;
import com.flutterwave.raveandroid.rave_presentation.barter.BarterPaymentManager_MembersInjector;
import com.flutterwave.raveandroid.rave_presentation.card.CardPaymentHandler;
import com.flutterwave.raveandroid.rave_presentation.card.CardPaymentHandler_MembersInjector;
import com.flutterwave.raveandroid.rave_presentation.data.PayloadEncryptor;
import com.flutterwave.raveandroid.rave_presentation.data.PayloadToJson;
import com.flutterwave.raveandroid.rave_presentation.data.PayloadToJsonConverter;
import com.flutterwave.raveandroid.rave_presentation.data.validators.CardNoValidator;
import com.flutterwave.raveandroid.rave_presentation.data.validators.TransactionStatusChecker;
import com.flutterwave.raveandroid.rave_presentation.data.validators.UrlValidator;
import com.flutterwave.raveandroid.rave_presentation.di.DaggerRaveComponent;
import com.flutterwave.raveandroid.rave_presentation.di.ach.AchComponent;
import com.flutterwave.raveandroid.rave_presentation.di.ach.AchModule;
import com.flutterwave.raveandroid.rave_presentation.di.ach.AchModule_ProvidesContractFactory;
import com.flutterwave.raveandroid.rave_presentation.di.barter.BarterComponent;
import com.flutterwave.raveandroid.rave_presentation.di.barter.BarterModule;
import com.flutterwave.raveandroid.rave_presentation.di.barter.BarterModule_ProvidesContractFactory;
import com.flutterwave.raveandroid.rave_presentation.di.francmobilemoney.FrancophoneComponent;
import com.flutterwave.raveandroid.rave_presentation.di.francmobilemoney.FrancophoneModule;
import com.flutterwave.raveandroid.rave_presentation.di.francmobilemoney.FrancophoneModule_ProvidesContractFactory;
import com.flutterwave.raveandroid.rave_presentation.di.mpesa.MpesaComponent;
import com.flutterwave.raveandroid.rave_presentation.di.mpesa.MpesaModule;
import com.flutterwave.raveandroid.rave_presentation.di.mpesa.MpesaModule_ProvidesContractFactory;
import com.flutterwave.raveandroid.rave_presentation.di.sabank.SaBankComponent;
import com.flutterwave.raveandroid.rave_presentation.di.sabank.SaBankModule;
import com.flutterwave.raveandroid.rave_presentation.di.sabank.SaBankModule_ProvidesContractFactory;
import com.flutterwave.raveandroid.rave_presentation.di.uk.UkComponent;
import com.flutterwave.raveandroid.rave_presentation.di.uk.UkModule;
import com.flutterwave.raveandroid.rave_presentation.di.uk.UkModule_ProvidesContractFactory;
import com.flutterwave.raveandroid.rave_presentation.di.zm.ZmComponent;
import com.flutterwave.raveandroid.rave_presentation.di.zm.ZmModule;
import com.flutterwave.raveandroid.rave_presentation.di.zm.ZmModule_ProvidesContractFactory;
import com.flutterwave.raveandroid.rave_presentation.francmobilemoney.FrancMobileMoneyHandler;
import com.flutterwave.raveandroid.rave_presentation.francmobilemoney.FrancMobileMoneyHandler_Factory;
import com.flutterwave.raveandroid.rave_presentation.francmobilemoney.FrancMobileMoneyHandler_MembersInjector;
import com.flutterwave.raveandroid.rave_presentation.francmobilemoney.FrancophoneMobileMoneyPaymentManager;
import com.flutterwave.raveandroid.rave_presentation.francmobilemoney.FrancophoneMobileMoneyPaymentManager_MembersInjector;
import com.flutterwave.raveandroid.rave_presentation.ghmobilemoney.GhMobileMoneyHandler_MembersInjector;
import com.flutterwave.raveandroid.rave_presentation.mpesa.MpesaHandler;
import com.flutterwave.raveandroid.rave_presentation.mpesa.MpesaHandler_Factory;
import com.flutterwave.raveandroid.rave_presentation.mpesa.MpesaHandler_MembersInjector;
import com.flutterwave.raveandroid.rave_presentation.mpesa.MpesaPaymentManager;
import com.flutterwave.raveandroid.rave_presentation.mpesa.MpesaPaymentManager_MembersInjector;
import com.flutterwave.raveandroid.rave_presentation.rwfmobilemoney.RwfMobileMoneyHandler_MembersInjector;
import com.flutterwave.raveandroid.rave_presentation.sabankaccount.SaBankAccountHandler;
import com.flutterwave.raveandroid.rave_presentation.sabankaccount.SaBankAccountHandler_Factory;
import com.flutterwave.raveandroid.rave_presentation.sabankaccount.SaBankAccountHandler_MembersInjector;
import com.flutterwave.raveandroid.rave_presentation.sabankaccount.SaBankAccountPaymentManager;
import com.flutterwave.raveandroid.rave_presentation.sabankaccount.SaBankAccountPaymentManager_MembersInjector;
import com.flutterwave.raveandroid.rave_presentation.ugmobilemoney.UgMobileMoneyHandler_MembersInjector;
import com.flutterwave.raveandroid.rave_presentation.uk.UkBankPaymentManager;
import com.flutterwave.raveandroid.rave_presentation.uk.UkBankPaymentManager_MembersInjector;
import com.flutterwave.raveandroid.rave_presentation.uk.UkHandler;
import com.flutterwave.raveandroid.rave_presentation.uk.UkHandler_Factory;
import com.flutterwave.raveandroid.rave_presentation.uk.UkHandler_MembersInjector;
import com.flutterwave.raveandroid.rave_presentation.ussd.UssdHandler_MembersInjector;
import com.flutterwave.raveandroid.rave_presentation.zmmobilemoney.ZambiaMobileMoneyPaymentManager;
import com.flutterwave.raveandroid.rave_presentation.zmmobilemoney.ZambiaMobileMoneyPaymentManager_MembersInjector;
import com.flutterwave.raveandroid.rave_presentation.zmmobilemoney.ZmMobileMoneyHandler;
import com.flutterwave.raveandroid.rave_presentation.zmmobilemoney.ZmMobileMoneyHandler_Factory;
import com.flutterwave.raveandroid.rave_presentation.zmmobilemoney.ZmMobileMoneyHandler_MembersInjector;
import com.flutterwave.raveandroid.rave_remote.RemoteRepository;
import com.flutterwave.raveandroid.rave_remote.ResultCallback;
import com.flutterwave.raveandroid.rave_remote.responses.SaveCardResponse;
import com.flutterwave.raveandroid.rwfmobilemoney.RwfMobileMoneyFragment;
import com.flutterwave.raveandroid.rwfmobilemoney.RwfMobileMoneyFragment_MembersInjector;
import com.flutterwave.raveandroid.rwfmobilemoney.RwfMobileMoneyPresenter;
import com.flutterwave.raveandroid.rwfmobilemoney.RwfMobileMoneyPresenter_Factory;
import com.flutterwave.raveandroid.rwfmobilemoney.RwfMobileMoneyPresenter_MembersInjector;
import com.flutterwave.raveandroid.ugmobilemoney.UgMobileMoneyFragment;
import com.flutterwave.raveandroid.ugmobilemoney.UgMobileMoneyFragment_MembersInjector;
import com.flutterwave.raveandroid.ugmobilemoney.UgMobileMoneyPresenter;
import com.flutterwave.raveandroid.ugmobilemoney.UgMobileMoneyPresenter_Factory;
import com.flutterwave.raveandroid.ugmobilemoney.UgMobileMoneyPresenter_MembersInjector;
import com.flutterwave.raveandroid.ussd.UssdFragment;
import com.flutterwave.raveandroid.ussd.UssdFragment_MembersInjector;
import com.flutterwave.raveandroid.ussd.UssdPresenter;
import com.flutterwave.raveandroid.ussd.UssdPresenter_Factory;
import com.flutterwave.raveandroid.ussd.UssdPresenter_MembersInjector;
import com.flutterwave.raveandroid.validators.AccountNoValidator;
import com.flutterwave.raveandroid.validators.AmountValidator;
import com.flutterwave.raveandroid.validators.BankCodeValidator;
import com.flutterwave.raveandroid.validators.BvnValidator;
import com.flutterwave.raveandroid.validators.CardExpiryValidator;
import com.flutterwave.raveandroid.validators.CvvValidator;
import com.flutterwave.raveandroid.validators.DateOfBirthValidator;
import com.flutterwave.raveandroid.validators.EmailValidator;
import com.flutterwave.raveandroid.validators.NetworkValidator;
import com.flutterwave.raveandroid.validators.PhoneValidator;
import com.google.android.gms.maps.model.TileOverlayOptions;

import app.chat2.ChatDispatcher;

import fonts.TypefaceResult;

import helpers.ViewHelper;

import intents.IntentsProcessor;

import java.io.IOException;
import java.lang.ref.ReferenceQueue;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicReference;

import marker.AccessMarker;

import messaging.MessengerRpc;

import okhttp3.ResponseBody;

import registry.ListenerRegistry;

import app.rave.holder.RaveComponentHolder;
import settings.SettingsCache;
import settings.SettingsObserver;
import settings.SettingsSupplier;

import state.Preconditions2;

import tasks.PendingTask;
import tasks.TaskCompleteListener;
import tasks.TaskContinuation;
import tasks.TaskListener;

import text.StringBuilders;

import views.ViewFinder;

/**
 * Each implemented interface contributes the methods of one role. Only the methods that match the
 * constructor used give meaningful results, because the others cast first and second to types they
 * were never given.
 */
public final class RaveComponentRouter
        implements AccountComponent, BankTransferComponent, CardUiComponent, GhanaComponent, RwandaComponent, UgandaComponent, UssdComponent, ExecutorCallback, ResultCallback, AchComponent, BarterComponent, FrancophoneComponent, MpesaComponent, SaBankComponent, UkComponent, ZmComponent, TaskContinuation, TaskCompleteListener, SettingsSupplier, UploadCallback {

    public static RaveComponentRouter instance;
    /**
     * Primary collaborator of the current role. It is the module for inject methods, a
     * RaveComponentHolder for readSetting, a ChatDispatcher for font results and a Messenger for
     * sendMessage. It is the key alias for the key store description, a TaskListener for
     * removeListener, a MessengerRpc for then, and an Event or a string for the success callbacks.
     */
    public Object first;

    /**
     * Secondary collaborator of the current role. It is the component for inject methods, the
     * setting key for readSetting, the Handler for font results and the outer group map for the
     * entry methods. It is the AnalyticsService for upload results, the EventLogger or
     * CardPaymentHandler for the remote callbacks, the ListenerRegistry for removeListener, and
     * the request Bundle for the continuation.
     */
    public Object second;
    // Selects which of the merged roles this instance plays.
    public int kind;

    /**
     * Returns the string stored for the key in second, or null when the provider has no cursor or
     * no row for it. Lookups try a static cache first. On a miss, the provider is queried outside
     * the lock and the answer is stored, null included for an absent key, but only if the cache
     * was not reset in the meantime.
     */
    @Override
    public Object readSetting() {
        RaveComponentHolder localSettingsFactory = (RaveComponentHolder) this.first;
        String key = (String) this.second;

        // The holder's primary field must be a Context; it is used only to reach the
        // ContentResolver.
        Context context = (Context) localSettingsFactory.primary;
        ContentResolver contentResolver = context.getContentResolver();

        Uri uri = SettingsCache.CONTENT_URI;

        // readValue stays null for the whole method and serves as the default returned for misses
        // and null values.
        String readValue = null;
        Object token;
        // The caches and the version token are static and shared by every instance, so all access
        // to them locks on the SettingsCache class.
        synchronized (SettingsCache.class) {
            // On the first call in the process, this builds the string cache, starts with no
            // pending invalidation, creates a fresh token and registers an observer on the
            // settings URI with descendant URIs included. While stringCache stays non-null, later
            // calls take the other branches, so the observer is registered only once here.
            if (SettingsCache.stringCache == null) {
                SettingsCache.invalidated.set(false);
                SettingsCache.stringCache = new HashMap();
                SettingsCache.versionToken = new Object();
                contentResolver.registerContentObserver(SettingsCache.CONTENT_URI, true, new SettingsObserver(null));
            } else if (SettingsCache.invalidated.getAndSet(false)) {
                SettingsCache.stringCache.clear();
                SettingsCache.booleanCache.clear();
                SettingsCache.intCache.clear();
                SettingsCache.longCache.clear();
                SettingsCache.floatCache.clear();
                SettingsCache.versionToken = new Object();
            }

            // The token captured here is compared again after the unlocked query. If another call
            // replaced the token in between, the fetched value is still returned but is not
            // cached, so a value read before an invalidation cannot enter a freshly cleared cache.
            token = SettingsCache.versionToken;
            // A key mapped to null is a cached miss, which containsKey tells apart from a key that
            // was never looked up. Both a cached null and a cached value return without touching
            // the provider.
            if (SettingsCache.stringCache.containsKey(key)) {
                String cached = (String) SettingsCache.stringCache.get(key);
                return cached != null ? cached : readValue;
            } else {
                int length = SettingsCache.PREFIXES.length;
            }
        }

        // The provider call runs outside the lock, so a slow query does not block other readers.
        // The key travels in the selection arguments and the projection is null, which asks for
        // all columns.
        Cursor cursor = contentResolver.query(SettingsCache.CONTENT_URI, null, null, new String[]{key}, null);
        if (cursor != null) {
            label1:
            {
                String local;

                try {
                    // No row means the key is absent. Null is cached under the same token check so
                    // that later calls skip the query. The code then breaks out of the labelled
                    // block, which still runs the finally and falls through to return null.
                    if (!cursor.moveToFirst()) {
                        synchronized (SettingsCache.class) {
                            if (token == SettingsCache.versionToken) {
                                SettingsCache.stringCache.put(key, null);
                            }
                            break label1;
                        }
                    }

                    // Column index 1 is read as the value; a null column value is cached and
                    // returned as null.
                    local = cursor.getString(1);
                    // readValue is still null here, so equals is false for any non-null local and
                    // value is simply local.
                    String value = local != null && local.equals(readValue) ? readValue : local;
                    synchronized (SettingsCache.class) {
                        if (token == SettingsCache.versionToken) {
                            SettingsCache.stringCache.put(key, value);
                        }
                    }
                    local = value;
                } finally {
                    cursor.close();
                }

                // A null stored value gives back readValue, which is null, so absent and
                // null-valued keys look the same to callers.
                return local != null ? local : readValue;
            }

        }

        // This is reached for a null cursor or after the labelled break for a missing row.
        return readValue;
    }

    /**
     * Relays a font request result to the ChatDispatcher in first by posting a runnable to the
     * Handler in second. The dispatcher therefore sees the result on that handler's thread rather
     * than on the caller's.
     */
    public void onFontRetrieved(TypefaceResult fontRequestCallback) {
        // Result code 0 carries a typeface. Any other code is passed on alone, without a typeface.
        if (fontRequestCallback.resultCode == 0) {
            Typeface typeface = fontRequestCallback.typeface;
            ChatDispatcher dispatcher = (ChatDispatcher) this.first;
            Handler handler = (Handler) this.second;

            handler.post(new f_2(this, dispatcher, typeface, 1));
        } else {
            int resultCode = fontRequestCallback.resultCode;
            ChatDispatcher font = (ChatDispatcher) this.first;
            Handler font1 = (Handler) this.second;
            font1.post(new CallbackRunnable(this, font, resultCode, 4));
        }
    }

    /**
     * Sends a request to the Messenger that the kind 1 constructor built from an IBinder. The
     * bundle becomes the message data, and replyTo tells the receiver where to send its answer.
     */
    public void sendMessage(int what, Bundle payload, Messenger returnAddress) throws RemoteException {
        // Message.obtain takes a message from the platform pool instead of allocating one. A dead
        // remote process surfaces to the caller as the RemoteException thrown by send.
        Message msg = Message.obtain();
        msg.what = what;
        msg.arg1 = 1;
        msg.setData(payload);
        msg.replyTo = returnAddress;
        ((Messenger) this.first).send(msg);
    }


    /**
     * Registers key under group in the two-level map held in second and reports whether the key
     * was new. Example: addEntry("a", "g") on an empty map creates group g, stores a as FALSE and
     * returns true. A second identical call returns false and also resets a stored TRUE back to
     * FALSE, because put always overwrites.
     */
    public synchronized boolean addEntry(String key, String group) {
        Map map = (Map) ((Map) this.second).get(group);
        // Inner maps are created lazily on the first key of a group, which lets removeEntry drop a
        // group as soon as its last key is gone.
        if (map == null) {
            map = new CompactMap();
            ((Map) this.second).put(group, map);
        }
        return (map.put(key, Boolean.FALSE) == null);
    }

    /**
     * Removes key from group and drops the group from the outer map once it is empty, so
     * containsKey2(group) turns false after the last key leaves. Unknown groups and keys are
     * ignored. Example: with g holding only a, removeEntry("a", "g") removes a, finds g empty and
     * removes g.
     */
    public synchronized void removeEntry(String key, String group) {
        Map map = (Map) ((Map) this.second).get(group);
        if (map != null && map.remove(key) != null && map.isEmpty()) {
            ((Map) this.second).remove(group);
        }
    }

    /**
     * Handles the reply to one analytics upload. A 200 or 204 reply with no error deletes the
     * uploaded rows from the queue table, then either uploads the next batch at once or
     * reschedules. Any other code, or an error that comes with a success code, records the
     * failure, marks the rows for retry and reschedules.
     */
    @Override
    public void onUploadResult(String appId, int responseCode, Throwable error, byte[] response, Map headers) {
        AnalyticsService service = (AnalyticsService) this.second;
        // Both checks run before the try. If either one throws, uploadInProgress is left as it was
        // and processPendingWork is not run.
        service.host.worker().checkOnWorkerThread();
        service.checkInitialized();
        // The finally clears uploadInProgress and runs processPendingWork on every exit that
        // passes the checks, including each early return below.
        try {
            // A null body becomes an empty array so that the success log can report its length as
            // 0.
            if (response == null)
                response = new byte[0];
            // The batch's row ids are taken and the field is cleared at once, so whatever the
            // outcome, the next upload starts with no pending ids.
            ArrayList rowIds = service.pendingRowIds;
            service.pendingRowIds = null;
            // Only 200 and 204 count as success. Example: a 429 logs the code, stamps
            // lastUploadFailure and lastServerUnavailable with the current wall-clock time, marks
            // the batch for retry and reschedules. A 500 does the same but leaves
            // lastServerUnavailable unchanged.
            if (responseCode != 200 && responseCode != 204) {
                service.host.logger().verbose.logValues("Network upload failed. Will retry later. code, error", responseCode, error);
                service.host.preferences().lastUploadFailure.set(System.currentTimeMillis());
                if (responseCode == 503 || responseCode == 429)
                    service.host.preferences().lastServerUnavailable.set(System.currentTimeMillis());
                service.database().markRetry(rowIds);
                service.scheduleUpload();
                return;
            }
            // A success code with a non-null error skips this block and reaches the failure
            // handling further down.
            if (error == null) {
                try {
                    // Setting the failure time to 0 clears the stamp left by any earlier failed
                    // upload.
                    service.host.preferences().lastUploadSuccess.set(System.currentTimeMillis());
                    service.host.preferences().lastUploadFailure.set(0L);
                    // Scheduling happens before the deletes, so it has already run if the database
                    // step below fails.
                    service.scheduleUpload();
                    service.host.logger().verbose.logValues("Successful upload. Got network response. code, size", Integer.valueOf(responseCode), Integer.valueOf(response.length));
                    // All deletes share one transaction. setTransactionSuccessful is reached only
                    // if the loop finishes, so a rethrown exception ends the transaction without
                    // marking it successful.
                    service.database().beginTransaction();
                    try {
                        // Each Long is unboxed to select its queue row by rowid.
                        for (Long rowId : (ArrayList<Long>) rowIds) {
                            try {
                                AnalyticsDatabase database = service.database();
                                long id = rowId;
                                database.assertOnWorkerThread();
                                database.ensureInitialized();
                                SQLiteDatabase sqLiteDatabase = database.getWritableDatabase();
                                String[] args = {String.valueOf(id)};
                                try {
                                    // Each id must delete exactly one row. Deleting zero rows, as
                                    // happens when the row is already gone, is turned into an
                                    // SQLiteException so that it is handled like any other
                                    // database error.
                                    if (sqLiteDatabase.delete("queue", "rowid=?", args) != 1) {
                                        throw new SQLiteException("Deleted fewer rows from queue than expected");
                                    }
                                } catch (SQLiteException deleteException) {
                                    ((AnalyticsHost) database.host).logger().error.logValue("Failed to delete a bundle in a queue table", deleteException);
                                    // The exception is logged here and rethrown, so the enclosing
                                    // catch decides whether this failure can be tolerated.
                                    throw deleteException;
                                }
                            } catch (SQLiteException sqLiteException) {
                                // A failed delete is ignored only for ids listed in retriedRowIds.
                                // For any other id, or when that list is null, the exception
                                // propagates, stops the loop and lands in the outer catch.
                                ArrayList retriedRowIds = service.retriedRowIds;
                                if (retriedRowIds == null || !retriedRowIds.contains(rowId))
                                    throw sqLiteException;
                            }
                        }
                        service.database().setTransactionSuccessful();
                    } finally {
                        service.database().endTransaction();
                    }
                    // The retry list is cleared only after the transaction has ended without an
                    // exception.
                    service.retriedRowIds = null;
                    // When the device is online and more data is queued, the next batch is
                    // uploaded at once. Otherwise nextUploadAttempt is reset to -1 before
                    // rescheduling.
                    if (service.networkMonitor().isNetworkConnected() && service.hasMoreData()) {
                        service.uploadData();
                    } else {
                        service.nextUploadAttempt = -1L;
                        service.scheduleUpload();
                    }
                    // A batch that completes clears any earlier upload disable time.
                    service.uploadDisabledAt = 0L;
                    return;
                } catch (SQLiteException sqLiteException) {
                    service.host.logger().error.logValue("Database error while trying to delete uploaded bundles", sqLiteException);
                    service.uploadDisabledAt = SystemClock.elapsedRealtime();
                    service.host.logger().verbose.logValue("Disable upload, time", service.uploadDisabledAt);
                    return;
                }
            }
            // This is reached only for a 200 or 204 reply that came with an error. The rows are
            // marked for retry just as for a failed code.
            service.host.logger().verbose.logValues("Network upload failed. Will retry later. code, error", responseCode, error);
            service.host.preferences().lastUploadFailure.set(System.currentTimeMillis());
            if (responseCode == 503 || responseCode == 429)
                service.host.preferences().lastServerUnavailable.set(System.currentTimeMillis());
            service.database().markRetry(rowIds);
            service.scheduleUpload();
            return;
        } finally {
            service.uploadInProgress = false;
            service.processPendingWork();
        }
    }

    /**
     * Reads the flag for key in group. An unknown group, an unknown key and a stored FALSE all
     * give false, so only an entry that explicitly holds TRUE returns true.
     */
    public synchronized boolean isEntryTrue(String key, String group) {
        Map map = (Map) ((Map) this.second).get(group);
        if (map != null) {
            Boolean bool = (Boolean) map.get(key);
            return (bool == null) ? false : bool.booleanValue();
        }
        return false;
    }

    /**
     * Checks the outer map, so the argument is a group name. The result is true once addEntry has
     * created the group and until removeEntry empties it.
     */
    public synchronized boolean containsKey2(String key) {
        return ((Map) this.second).containsKey(key);
    }


    /**
     * Detaches the TaskListener in first from the registry in second. The task argument is not
     * consulted, so the same listener is removed whichever task completes.
     */
    @Override
    public void removeListener(PendingTask compositeTask) {
        ((ListenerRegistry) this.second).listeners.remove((TaskListener) this.first);
    }

    /**
     * Continuation over a messenger request. A failed task, a null result or a bundle without the
     * google.messenger key returns the original task unchanged. Otherwise the returned task is the
     * new one built from the request Bundle in second and the MessengerRpc in first.
     */
    @Override
    public Object then(PendingTask task) {
        MessengerRpc rpc = (MessengerRpc) this.first;
        Bundle request = (Bundle) this.second;
        if (task.isSuccessful()) {
            // getResult is cast to Bundle, so a successful task must yield a Bundle or null.
            BaseBundle result = (Bundle) task.getResult();
            // The resent task is chained with Runnable::run as its executor, so
            // Continuations.FOLLOW_UP runs directly on whichever thread completes that task.
            if (result != null && result.containsKey("google.messenger")) {
                // Retry the request through the messenger the result points to
                task = rpc.send(request).continueWithTask(Runnable::run, Continuations.FOLLOW_UP);
            }
        }
        return task;
    }

    /**
     * Kind 4 describes a key alias together with whether the Android key store currently holds it.
     * Every other kind falls back to Object.toString.
     */
    @Override
    public String toString() {
        switch (kind) {
            case 4: {
                StringBuilder builder = StringBuilders.of("MasterKey{keyAlias=").append((String) this.first)
                        .append(", isKeyStoreBacked=");
                boolean keyStoreBacked = false;
                // The key store check runs only on API 23 and later, so older devices always
                // report false.
                if (Build.VERSION.SDK_INT >= 23) {
                    try {
                        KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
                        // load(null) must run before an alias can be queried. Any of the four
                        // caught exceptions leaves keyStoreBacked false instead of failing
                        // toString.
                        keyStore.load(null);
                        keyStoreBacked = keyStore.containsAlias((String) this.first);
                    } catch (KeyStoreException | CertificateException | NoSuchAlgorithmException | IOException e) {}
                }
                return builder.append(keyStoreBacked).append("}").toString();
            }
            default:
                return super.toString();
        }
    }

    /**
     * Builds the ACH handler from the contract that the module in first provides and fills its
     * five dependencies from the component in second. Only then is the handler given to the
     * manager, so the manager never sees a partly filled handler.
     */
    @Override
    public void inject(AchPaymentManager manager) {
        AchHandler handler = AchHandler_Factory.newInstance(AchModule_ProvidesContractFactory.providesContract((AchModule) this.first));
        AchHandler_MembersInjector.injectEventLogger(handler, ((DaggerRaveComponent) this.second).eventLogger());
        // Provider-backed values come from get() on the component's providers, so whether an
        // instance is shared is decided by the provider, not here.
        AchHandler_MembersInjector.injectNetworkRequest(handler, (RemoteRepository) ((DaggerRaveComponent) this.second).remoteRepositoryProvider.get());
        AchHandler_MembersInjector.injectTransactionStatusChecker(handler, ((DaggerRaveComponent) this.second).transactionStatusChecker());
        AchHandler_MembersInjector.injectPayloadToJsonConverter(handler, ((DaggerRaveComponent) this.second).payloadToJsonConverter());

        AchHandler_MembersInjector.injectPayloadEncryptor(handler, (PayloadEncryptor) ((DaggerRaveComponent) this.second).payloadEncryptorProvider.get());

        AchPaymentManager_MembersInjector.injectPaymentHandler(manager, handler);
    }

    /**
     * A failed card save is forwarded with its message unchanged to the card interactor of the
     * CardPaymentHandler in second.
     */
    @Override
    public void onError(String errorMessage) {
        ((CardPaymentHandler) this.second).mCardInteractor.onCardSaveFailed(errorMessage);
    }

    /**
     * Logs the error body under the logger's tag. string() reads the whole body and closes it, so
     * the body can be consumed only once here; a read failure logs a fixed message instead.
     */
    @Override
    public void onError(ResponseBody errorResponse) {
        try {
            Log.d(((EventLogger) this.second).RAVE_LOGGER_TAG, errorResponse.string());
        } catch (IOException e) {
            Log.d(((EventLogger) this.second).RAVE_LOGGER_TAG, "Event log action unsuccessful");
        }
    }

    /**
     * Logs its first argument under the tag of the EventLogger in second.
     */
    @Override
    public void onParseError(String RAVE_LOGGER_TAG, String message) {
        Log.d(((EventLogger) this.second).RAVE_LOGGER_TAG, RAVE_LOGGER_TAG);
    }

    @Override
    public void onCallFailure(String message) {
        // The failure text is logged as it is, under the same logger tag.
        Log.d(((EventLogger) this.second).RAVE_LOGGER_TAG, message);
    }

    /**
     * Logs the title of the Event in first under the logger's tag. responseBody must be a String,
     * or the cast throws before anything is logged.
     */
    @Override
    public void onSuccess(Object responseBody, String RAVE_LOGGER_TAG) {
        String result = (String) responseBody;
        Log.d(((EventLogger) this.second).RAVE_LOGGER_TAG, ((Event) this.first).getTitle());
    }

    /**
     * Passes the parsed save response and the string held in first to the card interactor of the
     * CardPaymentHandler in second. The argument must be a SaveCardResponse, or the cast throws.
     */
    @Override
    public void onSuccess(Object saveCardResponse) {
        SaveCardResponse response = (SaveCardResponse) saveCardResponse;
        ((CardPaymentHandler) this.second).mCardInteractor.onCardSaveSuccessful(response, (String) this.first);
    }


    /**
     * Same wiring as the ACH case, but only the network repository and the payload encryptor are
     * injected into the barter handler.
     */
    @Override
    public void inject(BarterPaymentManager manager) {
        BarterHandler handler = BarterHandler_Factory.newInstance(
                BarterModule_ProvidesContractFactory.providesContract((BarterModule) this.first));
        BarterHandler_MembersInjector.injectNetworkRequest(handler, (RemoteRepository) ((DaggerRaveComponent) this.second).remoteRepositoryProvider.get());
        BarterHandler_MembersInjector.injectPayloadEncryptor(handler, (PayloadEncryptor) ((DaggerRaveComponent) this.second).payloadEncryptorProvider.get());

        BarterPaymentManager_MembersInjector.injectPaymentHandler(manager, handler);
    }

    /**
     * Builds the Uganda presenter from the module's contract. It fills first the fields the
     * presenter has as a mobile money handler, then its presenter fields, and finally attaches it
     * to the fragment. Each component getter is checked by requireNonNull, so a null dependency
     * throws NullPointerException before the fragment receives a half-built presenter.
     */
    @Override
    public void inject(UgMobileMoneyFragment fragment) {
        UgMobileMoneyPresenter presenter = UgMobileMoneyPresenter_Factory.newUgMobileMoneyPresenter(UgandaModule_ProvidesContractFactory.proxyProvidesContract(((UgandaModule) this.first)));
        // Every getter is called again for each field, so the handler-level and presenter-level
        // event loggers are the same object only if the component returns the same instance each
        // time.
        EventLogger cmp = ((DaggerRaveUiComponent) this.second).raveComponent.eventLogger();
        // The message is identical for every check in these methods, so only the stack trace shows
        // which getter returned null.
        Objects.requireNonNull(cmp, "Cannot return null from a non-@Nullable component method");
        UgMobileMoneyHandler_MembersInjector.injectEventLogger(presenter, cmp);
        RemoteRepository cmp1 = ((DaggerRaveUiComponent) this.second).raveComponent.networkImpl();
        Objects.requireNonNull(cmp1, "Cannot return null from a non-@Nullable component method");
        UgMobileMoneyHandler_MembersInjector.injectNetworkRequest(presenter, cmp1);
        PayloadEncryptor cmp2 = ((DaggerRaveUiComponent) this.second).raveComponent.payloadEncryptor();
        Objects.requireNonNull(cmp2, "Cannot return null from a non-@Nullable component method");

        UgMobileMoneyHandler_MembersInjector.injectPayloadEncryptor(presenter, cmp2);
        EventLogger cmp3 = ((DaggerRaveUiComponent) this.second).raveComponent.eventLogger();
        Objects.requireNonNull(cmp3, "Cannot return null from a non-@Nullable component method");
        UgMobileMoneyPresenter_MembersInjector.injectEventLogger(presenter, cmp3);
        RemoteRepository cmp4 = ((DaggerRaveUiComponent) this.second).raveComponent.networkImpl();
        Objects.requireNonNull(cmp4, "Cannot return null from a non-@Nullable component method");
        UgMobileMoneyPresenter_MembersInjector.injectNetworkRequest(presenter, cmp4);
        // Validators are created fresh for each injection and are not shared between fragments.
        UgMobileMoneyPresenter_MembersInjector.injectAmountValidator(presenter, new AmountValidator());
        UgMobileMoneyPresenter_MembersInjector.injectPhoneValidator(presenter, new PhoneValidator());
        // The device id getter comes from the UI component itself rather than from its inner
        // component, and it is not null-checked.
        UgMobileMoneyPresenter_MembersInjector.injectDeviceIdGetter(presenter, ((DaggerRaveUiComponent) this.second).deviceIdGetter());
        PayloadEncryptor cmp5 = ((DaggerRaveUiComponent) this.second).raveComponent.payloadEncryptor();
        Objects.requireNonNull(cmp5, "Cannot return null from a non-@Nullable component method");
        UgMobileMoneyPresenter_MembersInjector.injectPayloadEncryptor(presenter, cmp5);
        UgMobileMoneyFragment_MembersInjector.injectPresenter(fragment, presenter);
    }

    /**
     * Francophone handler: contract from the module, then event logger, network repository and
     * payload encryptor from the component, and finally the manager receives the handler.
     */
    @Override
    public void inject(FrancophoneMobileMoneyPaymentManager manager) {
        FrancMobileMoneyHandler handler = FrancMobileMoneyHandler_Factory.newInstance(
                FrancophoneModule_ProvidesContractFactory.providesContract((FrancophoneModule) this.first));
        FrancMobileMoneyHandler_MembersInjector.injectEventLogger(handler, ((DaggerRaveComponent) this.second).eventLogger());
        FrancMobileMoneyHandler_MembersInjector.injectNetworkRequest(handler, (RemoteRepository) ((DaggerRaveComponent) this.second).remoteRepositoryProvider.get());
        FrancMobileMoneyHandler_MembersInjector.injectPayloadEncryptor(handler, (PayloadEncryptor) ((DaggerRaveComponent) this.second).payloadEncryptorProvider.get());

        FrancophoneMobileMoneyPaymentManager_MembersInjector.injectPaymentHandler(manager, handler);
    }

    /**
     * Same three-dependency wiring as the francophone case, here for the Mpesa handler.
     */
    @Override
    public void inject(MpesaPaymentManager manager) {
        MpesaHandler handler = MpesaHandler_Factory.newInstance(MpesaModule_ProvidesContractFactory.providesContract((MpesaModule) this.first));
        MpesaHandler_MembersInjector.injectEventLogger(handler, ((DaggerRaveComponent) this.second).eventLogger());
        MpesaHandler_MembersInjector.injectNetworkRequest(handler, (RemoteRepository) ((DaggerRaveComponent) this.second).remoteRepositoryProvider.get());
        MpesaHandler_MembersInjector.injectPayloadEncryptor(handler, (PayloadEncryptor) ((DaggerRaveComponent) this.second).payloadEncryptorProvider.get());

        MpesaPaymentManager_MembersInjector.injectPaymentHandler(manager, handler);
    }

    /**
     * As the Mpesa wiring, plus a transaction status checker for this handler.
     */
    @Override
    public void inject(SaBankAccountPaymentManager manager) {
        SaBankAccountHandler handler = SaBankAccountHandler_Factory.newInstance(SaBankModule_ProvidesContractFactory.providesContract((SaBankModule) this.first));
        SaBankAccountHandler_MembersInjector.injectEventLogger(handler, ((DaggerRaveComponent) this.second).eventLogger());
        SaBankAccountHandler_MembersInjector.injectNetworkRequest(handler, (RemoteRepository) ((DaggerRaveComponent) this.second).remoteRepositoryProvider.get());
        SaBankAccountHandler_MembersInjector.injectPayloadEncryptor(handler, (PayloadEncryptor) ((DaggerRaveComponent) this.second).payloadEncryptorProvider.get());
        SaBankAccountHandler_MembersInjector.injectTransactionStatusChecker(handler, ((DaggerRaveComponent) this.second).transactionStatusChecker());

        SaBankAccountPaymentManager_MembersInjector.injectPaymentHandler(manager, handler);
    }

    /**
     * UK handler: event logger, network repository and payload encryptor from the component, then
     * the manager receives the handler.
     */
    @Override
    public void inject(UkBankPaymentManager manager) {
        UkHandler handler = UkHandler_Factory.newInstance(UkModule_ProvidesContractFactory.providesContract((UkModule) this.first));
        UkHandler_MembersInjector.injectEventLogger(handler, ((DaggerRaveComponent) this.second).eventLogger());
        UkHandler_MembersInjector.injectNetworkRequest(handler, (RemoteRepository) ((DaggerRaveComponent) this.second).remoteRepositoryProvider.get());
        UkHandler_MembersInjector.injectPayloadEncryptor(handler, (PayloadEncryptor) ((DaggerRaveComponent) this.second).payloadEncryptorProvider.get());

        UkBankPaymentManager_MembersInjector.injectPaymentHandler(manager, handler);
    }

    /**
     * Zambia handler: the same three dependencies as the UK case, set network first and event
     * logger last.
     */
    @Override
    public void inject(ZambiaMobileMoneyPaymentManager manager) {
        ZmMobileMoneyHandler handler = ZmMobileMoneyHandler_Factory.newInstance(
                ZmModule_ProvidesContractFactory.providesContract((ZmModule) this.first));
        ZmMobileMoneyHandler_MembersInjector.injectNetworkRequest(handler, (RemoteRepository) ((DaggerRaveComponent) this.second).remoteRepositoryProvider.get());
        ZmMobileMoneyHandler_MembersInjector.injectPayloadEncryptor(handler, (PayloadEncryptor) ((DaggerRaveComponent) this.second).payloadEncryptorProvider.get());
        ZmMobileMoneyHandler_MembersInjector.injectEventLogger(handler, ((DaggerRaveComponent) this.second).eventLogger());

        ZambiaMobileMoneyPaymentManager_MembersInjector.injectPaymentHandler(manager, handler);
    }

    @Override
    public void inject(CardFragment fragment) {
        CardUiPresenter presenter = CardUiPresenter_Factory.newCardUiPresenter(CardUiModule_ProvidesContractFactory.proxyProvidesContract(((CardUiModule) this.first)));
        EventLogger cmp = ((DaggerRaveUiComponent) this.second).raveComponent.eventLogger();
        Objects.requireNonNull(cmp, "Cannot return null from a non-@Nullable component method");
        CardPaymentHandler_MembersInjector.injectEventLogger(presenter, cmp);
        RemoteRepository cmp1 = ((DaggerRaveUiComponent) this.second).raveComponent.networkImpl();
        Objects.requireNonNull(cmp1, "Cannot return null from a non-@Nullable component method");
        CardPaymentHandler_MembersInjector.injectNetworkRequest(presenter, cmp1);
        CardNoValidator cmp2 = ((DaggerRaveUiComponent) this.second).raveComponent.cardNoValidator();
        Objects.requireNonNull(cmp2, "Cannot return null from a non-@Nullable component method");
        CardPaymentHandler_MembersInjector.injectCardNoValidator(presenter, cmp2);
        DeviceIdGetter cmp3 = ((DaggerRaveUiComponent) this.second).raveComponent.deviceIdGetter();
        Objects.requireNonNull(cmp3, "Cannot return null from a non-@Nullable component method");
        CardPaymentHandler_MembersInjector.injectDeviceIdGetter(presenter, cmp3);
        PayloadToJsonConverter cmp4 = ((DaggerRaveUiComponent) this.second).raveComponent.payloadToJsonConverter();
        Objects.requireNonNull(cmp4, "Cannot return null from a non-@Nullable component method");
        CardPaymentHandler_MembersInjector.injectPayloadToJsonConverter(presenter, cmp4);
        TransactionStatusChecker cmp5 = ((DaggerRaveUiComponent) this.second).raveComponent.transactionStatusChecker();
        Objects.requireNonNull(cmp5, "Cannot return null from a non-@Nullable component method");
        CardPaymentHandler_MembersInjector.injectTransactionStatusChecker(presenter, cmp5);
        PayloadEncryptor cmp6 = ((DaggerRaveUiComponent) this.second).raveComponent.payloadEncryptor();
        Objects.requireNonNull(cmp6, "Cannot return null from a non-@Nullable component method");
        CardPaymentHandler_MembersInjector.injectPayloadEncryptor(presenter, cmp6);
        // gson() supplies an ApiService for the handler's gson field; it is fetched and checked
        // again later for the presenter field.
        ApiService cmp7 = ((DaggerRaveUiComponent) this.second).raveComponent.gson();
        Objects.requireNonNull(cmp7, "Cannot return null from a non-@Nullable component method");
        CardPaymentHandler_MembersInjector.injectGson(presenter, cmp7);
        EventLogger cmp8 = ((DaggerRaveUiComponent) this.second).raveComponent.eventLogger();
        Objects.requireNonNull(cmp8, "Cannot return null from a non-@Nullable component method");
        CardUiPresenter_MembersInjector.injectEventLogger(presenter, cmp8);
        RemoteRepository cmp9 = ((DaggerRaveUiComponent) this.second).raveComponent.networkImpl();
        Objects.requireNonNull(cmp9, "Cannot return null from a non-@Nullable component method");
        CardUiPresenter_MembersInjector.injectNetworkRequest(presenter, cmp9);
        CardUiPresenter_MembersInjector.injectAmountValidator(presenter, new AmountValidator());
        CardUiPresenter_MembersInjector.injectCvvValidator(presenter, new CvvValidator());
        CardUiPresenter_MembersInjector.injectEmailValidator(presenter, new EmailValidator());
        CardUiPresenter_MembersInjector.injectCardExpiryValidator(presenter, new CardExpiryValidator());
        CardNoValidator cmp10 = ((DaggerRaveUiComponent) this.second).raveComponent.cardNoValidator();
        Objects.requireNonNull(cmp10, "Cannot return null from a non-@Nullable component method");
        CardUiPresenter_MembersInjector.injectCardNoValidator(presenter, cmp10);
        // deviceIdGetter and, further down, sharedManager come straight from the UI component and
        // skip the null check.
        CardUiPresenter_MembersInjector.injectDeviceIdGetter(presenter, ((DaggerRaveUiComponent) this.second).deviceIdGetter());
        CardUiPresenter_MembersInjector.injectPhoneNumberObfuscator(presenter, new PhoneNumberObfuscator());
        TransactionStatusChecker cmp11 = ((DaggerRaveUiComponent) this.second).raveComponent.transactionStatusChecker();
        Objects.requireNonNull(cmp11, "Cannot return null from a non-@Nullable component method");
        CardUiPresenter_MembersInjector.injectTransactionStatusChecker(presenter, cmp11);
        PayloadEncryptor cmp12 = ((DaggerRaveUiComponent) this.second).raveComponent.payloadEncryptor();
        Objects.requireNonNull(cmp12, "Cannot return null from a non-@Nullable component method");
        CardUiPresenter_MembersInjector.injectPayloadEncryptor(presenter, cmp12);
        CardUiPresenter_MembersInjector.injectSharedManager(presenter, ((DaggerRaveUiComponent) this.second).sharedManager());
        ApiService cmp13 = ((DaggerRaveUiComponent) this.second).raveComponent.gson();
        Objects.requireNonNull(cmp13, "Cannot return null from a non-@Nullable component method");
        CardUiPresenter_MembersInjector.injectGson(presenter, cmp13);
        // The fragment receives the presenter only after every presenter field has been set.
        CardFragment_MembersInjector.injectPresenter(fragment, presenter);
        CardFragment_MembersInjector.injectPhoneNumberObfuscator(fragment, new PhoneNumberObfuscator());
        CardFragment_MembersInjector.injectEmailObfuscator(fragment, new EmailObfuscator());
    }

    /**
     * Bank transfer presenter: first the handler fields (logger, network, payload-to-JSON and
     * encryptor), then the presenter fields, including a fresh AmountValidator and the device id
     * getter, then the fragment receives it.
     */
    @Override
    public void inject(BankTransferFragment fragment) {
        BankTransferPresenter presenter = BankTransferPresenter_Factory.newBankTransferPresenter(BankTransferModule_ProvidesContractFactory.proxyProvidesContract(((BankTransferModule) this.first)));
        EventLogger cmp = ((DaggerRaveUiComponent) this.second).raveComponent.eventLogger();
        Objects.requireNonNull(cmp, "Cannot return null from a non-@Nullable component method");
        BankTransferHandler_MembersInjector.injectEventLogger(presenter, cmp);
        RemoteRepository cmp1 = ((DaggerRaveUiComponent) this.second).raveComponent.networkImpl();
        Objects.requireNonNull(cmp1, "Cannot return null from a non-@Nullable component method");
        BankTransferHandler_MembersInjector.injectNetworkRequest(presenter, cmp1);
        PayloadToJson cmp2 = ((DaggerRaveUiComponent) this.second).raveComponent.payloadToJson();
        Objects.requireNonNull(cmp2, "Cannot return null from a non-@Nullable component method");
        BankTransferHandler_MembersInjector.injectPayloadToJson(presenter, cmp2);
        PayloadEncryptor cmp3 = ((DaggerRaveUiComponent) this.second).raveComponent.payloadEncryptor();
        Objects.requireNonNull(cmp3, "Cannot return null from a non-@Nullable component method");
        BankTransferHandler_MembersInjector.injectPayloadEncryptor(presenter, cmp3);
        EventLogger cmp4 = ((DaggerRaveUiComponent) this.second).raveComponent.eventLogger();
        Objects.requireNonNull(cmp4, "Cannot return null from a non-@Nullable component method");
        BankTransferPresenter_MembersInjector.injectEventLogger(presenter, cmp4);
        BankTransferPresenter_MembersInjector.injectAmountValidator(presenter, new AmountValidator());
        RemoteRepository cmp5 = ((DaggerRaveUiComponent) this.second).raveComponent.networkImpl();
        Objects.requireNonNull(cmp5, "Cannot return null from a non-@Nullable component method");
        BankTransferPresenter_MembersInjector.injectNetworkRequest(presenter, cmp5);
        BankTransferPresenter_MembersInjector.injectDeviceIdGetter(presenter, ((DaggerRaveUiComponent) this.second).deviceIdGetter());
        PayloadToJson cmp6 = ((DaggerRaveUiComponent) this.second).raveComponent.payloadToJson();
        Objects.requireNonNull(cmp6, "Cannot return null from a non-@Nullable component method");
        BankTransferPresenter_MembersInjector.injectPayloadToJson(presenter, cmp6);
        PayloadEncryptor cmp7 = ((DaggerRaveUiComponent) this.second).raveComponent.payloadEncryptor();
        Objects.requireNonNull(cmp7, "Cannot return null from a non-@Nullable component method");
        BankTransferPresenter_MembersInjector.injectPayloadEncryptor(presenter, cmp7);
        BankTransferFragment_MembersInjector.injectPresenter(fragment, presenter);
    }

    /**
     * Ghana presenter: like the Uganda wiring, with an extra NetworkValidator among the fresh
     * validators.
     */
    @Override
    public void inject(GhMobileMoneyFragment fragment) {
        GhMobileMoneyPresenter presenter = GhMobileMoneyPresenter_Factory.newGhMobileMoneyPresenter(GhanaModule_ProvidesContractFactory.proxyProvidesContract(((GhanaModule) this.first)));
        EventLogger cmp = ((DaggerRaveUiComponent) this.second).raveComponent.eventLogger();
        Objects.requireNonNull(cmp, "Cannot return null from a non-@Nullable component method");
        GhMobileMoneyHandler_MembersInjector.injectEventLogger(presenter, cmp);
        RemoteRepository cmp1 = ((DaggerRaveUiComponent) this.second).raveComponent.networkImpl();
        Objects.requireNonNull(cmp1, "Cannot return null from a non-@Nullable component method");
        GhMobileMoneyHandler_MembersInjector.injectNetworkRequest(presenter, cmp1);
        PayloadEncryptor cmp2 = ((DaggerRaveUiComponent) this.second).raveComponent.payloadEncryptor();
        Objects.requireNonNull(cmp2, "Cannot return null from a non-@Nullable component method");
        GhMobileMoneyHandler_MembersInjector.injectPayloadEncryptor(presenter, cmp2);
        EventLogger cmp3 = ((DaggerRaveUiComponent) this.second).raveComponent.eventLogger();
        Objects.requireNonNull(cmp3, "Cannot return null from a non-@Nullable component method");
        GhMobileMoneyPresenter_MembersInjector.injectEventLogger(presenter, cmp3);
        RemoteRepository cmp4 = ((DaggerRaveUiComponent) this.second).raveComponent.networkImpl();
        Objects.requireNonNull(cmp4, "Cannot return null from a non-@Nullable component method");
        GhMobileMoneyPresenter_MembersInjector.injectNetworkRequest(presenter, cmp4);
        GhMobileMoneyPresenter_MembersInjector.injectAmountValidator(presenter, new AmountValidator());
        GhMobileMoneyPresenter_MembersInjector.injectPhoneValidator(presenter, new PhoneValidator());
        GhMobileMoneyPresenter_MembersInjector.injectNetworkValidator(presenter, new NetworkValidator());
        GhMobileMoneyPresenter_MembersInjector.injectDeviceIdGetter(presenter, ((DaggerRaveUiComponent) this.second).deviceIdGetter());
        PayloadEncryptor cmp5 = ((DaggerRaveUiComponent) this.second).raveComponent.payloadEncryptor();
        Objects.requireNonNull(cmp5, "Cannot return null from a non-@Nullable component method");
        GhMobileMoneyPresenter_MembersInjector.injectPayloadEncryptor(presenter, cmp5);
        GhMobileMoneyFragment_MembersInjector.injectPresenter(fragment, presenter);
    }

    /**
     * Rwanda presenter: same shape as the Uganda wiring, with fresh amount and phone validators.
     */
    @Override
    public void inject(RwfMobileMoneyFragment fragment) {
        RwfMobileMoneyPresenter presenter = RwfMobileMoneyPresenter_Factory.newRwfMobileMoneyPresenter(RwandaModule_ProvidesContractFactory.proxyProvidesContract(((RwandaModule) this.first)));
        EventLogger cmp = ((DaggerRaveUiComponent) this.second).raveComponent.eventLogger();
        Objects.requireNonNull(cmp, "Cannot return null from a non-@Nullable component method");
        RwfMobileMoneyHandler_MembersInjector.injectEventLogger(presenter, cmp);
        RemoteRepository cmp1 = ((DaggerRaveUiComponent) this.second).raveComponent.networkImpl();
        Objects.requireNonNull(cmp1, "Cannot return null from a non-@Nullable component method");
        RwfMobileMoneyHandler_MembersInjector.injectNetworkRequest(presenter, cmp1);
        PayloadEncryptor cmp2 = ((DaggerRaveUiComponent) this.second).raveComponent.payloadEncryptor();
        Objects.requireNonNull(cmp2, "Cannot return null from a non-@Nullable component method");
        RwfMobileMoneyHandler_MembersInjector.injectPayloadEncryptor(presenter, cmp2);
        EventLogger cmp3 = ((DaggerRaveUiComponent) this.second).raveComponent.eventLogger();
        Objects.requireNonNull(cmp3, "Cannot return null from a non-@Nullable component method");
        RwfMobileMoneyPresenter_MembersInjector.injectEventLogger(presenter, cmp3);
        RemoteRepository cmp4 = ((DaggerRaveUiComponent) this.second).raveComponent.networkImpl();
        Objects.requireNonNull(cmp4, "Cannot return null from a non-@Nullable component method");
        RwfMobileMoneyPresenter_MembersInjector.injectNetworkRequest(presenter, cmp4);
        RwfMobileMoneyPresenter_MembersInjector.injectAmountValidator(presenter, new AmountValidator());
        RwfMobileMoneyPresenter_MembersInjector.injectPhoneValidator(presenter, new PhoneValidator());
        RwfMobileMoneyPresenter_MembersInjector.injectDeviceIdGetter(presenter, ((DaggerRaveUiComponent) this.second).deviceIdGetter());
        PayloadEncryptor cmp5 = ((DaggerRaveUiComponent) this.second).raveComponent.payloadEncryptor();
        Objects.requireNonNull(cmp5, "Cannot return null from a non-@Nullable component method");
        RwfMobileMoneyPresenter_MembersInjector.injectPayloadEncryptor(presenter, cmp5);
        RwfMobileMoneyFragment_MembersInjector.injectPresenter(fragment, presenter);
    }

    /**
     * USSD presenter: handler fields first, then presenter fields. The network repository for the
     * presenter is fetched last, after the device id getter.
     */
    @Override
    public void inject(UssdFragment fragment) {
        UssdPresenter presenter = UssdPresenter_Factory.newUssdPresenter(UssdModule_ProvidesContractFactory.proxyProvidesContract(((UssdModule) this.first)));
        EventLogger cmp = ((DaggerRaveUiComponent) this.second).raveComponent.eventLogger();
        Objects.requireNonNull(cmp, "Cannot return null from a non-@Nullable component method");
        UssdHandler_MembersInjector.injectEventLogger(presenter, cmp);
        PayloadToJson cmp1 = ((DaggerRaveUiComponent) this.second).raveComponent.payloadToJson();
        Objects.requireNonNull(cmp1, "Cannot return null from a non-@Nullable component method");
        UssdHandler_MembersInjector.injectPayloadToJson(presenter, cmp1);
        PayloadEncryptor cmp2 = ((DaggerRaveUiComponent) this.second).raveComponent.payloadEncryptor();
        Objects.requireNonNull(cmp2, "Cannot return null from a non-@Nullable component method");
        UssdHandler_MembersInjector.injectPayloadEncryptor(presenter, cmp2);
        RemoteRepository cmp3 = ((DaggerRaveUiComponent) this.second).raveComponent.networkImpl();
        Objects.requireNonNull(cmp3, "Cannot return null from a non-@Nullable component method");
        UssdHandler_MembersInjector.injectNetworkRequest(presenter, cmp3);
        EventLogger cmp4 = ((DaggerRaveUiComponent) this.second).raveComponent.eventLogger();
        Objects.requireNonNull(cmp4, "Cannot return null from a non-@Nullable component method");
        UssdPresenter_MembersInjector.injectEventLogger(presenter, cmp4);
        UssdPresenter_MembersInjector.injectAmountValidator(presenter, new AmountValidator());
        PayloadToJson cmp5 = ((DaggerRaveUiComponent) this.second).raveComponent.payloadToJson();
        Objects.requireNonNull(cmp5, "Cannot return null from a non-@Nullable component method");
        UssdPresenter_MembersInjector.injectPayloadToJson(presenter, cmp5);
        PayloadEncryptor cmp6 = ((DaggerRaveUiComponent) this.second).raveComponent.payloadEncryptor();
        Objects.requireNonNull(cmp6, "Cannot return null from a non-@Nullable component method");
        UssdPresenter_MembersInjector.injectPayloadEncryptor(presenter, cmp6);
        UssdPresenter_MembersInjector.injectDeviceIdGetter(presenter, ((DaggerRaveUiComponent) this.second).deviceIdGetter());
        RemoteRepository cmp7 = ((DaggerRaveUiComponent) this.second).raveComponent.networkImpl();
        Objects.requireNonNull(cmp7, "Cannot return null from a non-@Nullable component method");
        UssdPresenter_MembersInjector.injectNetworkRequest(presenter, cmp7);
        UssdFragment_MembersInjector.injectPresenter(fragment, presenter);
    }

    /**
     * Account presenter: first the account handler fields (URL validator, status checker, network,
     * logger, JSON converter and encryptor), then seven fresh validators and the presenter's own
     * references to the same services.
     */
    @Override
    public void inject(AccountFragment fragment) {
        AccountUiPresenter presenter = AccountUiPresenter_Factory.newAccountUiPresenter(AccountModule_ProvidesContractFactory.proxyProvidesContract(((AccountModule) this.first)));
        UrlValidator cmp = ((DaggerRaveUiComponent) this.second).raveComponent.urlValidator();
        Objects.requireNonNull(cmp, "Cannot return null from a non-@Nullable component method");
        AccountHandler_MembersInjector.injectUrlValidator(presenter, cmp);
        TransactionStatusChecker cmp1 = ((DaggerRaveUiComponent) this.second).raveComponent.transactionStatusChecker();
        Objects.requireNonNull(cmp1, "Cannot return null from a non-@Nullable component method");
        AccountHandler_MembersInjector.injectTransactionStatusChecker(presenter, cmp1);
        RemoteRepository cmp2 = ((DaggerRaveUiComponent) this.second).raveComponent.networkImpl();
        Objects.requireNonNull(cmp2, "Cannot return null from a non-@Nullable component method");
        AccountHandler_MembersInjector.injectNetworkRequest(presenter, cmp2);
        EventLogger cmp3 = ((DaggerRaveUiComponent) this.second).raveComponent.eventLogger();
        Objects.requireNonNull(cmp3, "Cannot return null from a non-@Nullable component method");
        AccountHandler_MembersInjector.injectEventLogger(presenter, cmp3);
        PayloadToJsonConverter cmp4 = ((DaggerRaveUiComponent) this.second).raveComponent.payloadToJsonConverter();
        Objects.requireNonNull(cmp4, "Cannot return null from a non-@Nullable component method");
        AccountHandler_MembersInjector.injectPayloadToJsonConverter(presenter, cmp4);
        PayloadEncryptor cmp5 = ((DaggerRaveUiComponent) this.second).raveComponent.payloadEncryptor();
        Objects.requireNonNull(cmp5, "Cannot return null from a non-@Nullable component method");
        AccountHandler_MembersInjector.injectPayloadEncryptor(presenter, cmp5);
        AccountUiPresenter_MembersInjector.injectEmailValidator(presenter, new EmailValidator());
        AccountUiPresenter_MembersInjector.injectAmountValidator(presenter, new AmountValidator());
        AccountUiPresenter_MembersInjector.injectPhoneValidator(presenter, new PhoneValidator());
        AccountUiPresenter_MembersInjector.injectDateOfBirthValidator(presenter, new DateOfBirthValidator());
        AccountUiPresenter_MembersInjector.injectBvnValidator(presenter, new BvnValidator());
        AccountUiPresenter_MembersInjector.injectAccountNoValidator(presenter, new AccountNoValidator());
        AccountUiPresenter_MembersInjector.injectBankCodeValidator(presenter, new BankCodeValidator());
        UrlValidator cmp6 = ((DaggerRaveUiComponent) this.second).raveComponent.urlValidator();
        Objects.requireNonNull(cmp6, "Cannot return null from a non-@Nullable component method");
        AccountUiPresenter_MembersInjector.injectUrlValidator(presenter, cmp6);
        // The minimum-amount validator and the device id getter come straight from the UI
        // component and are not null-checked.
        AccountUiPresenter_MembersInjector.injectMinimum100AccountPaymentValidator(presenter, ((DaggerRaveUiComponent) this.second).minimum100AccountPaymentValidator());
        AccountUiPresenter_MembersInjector.injectDeviceIdGetter(presenter, ((DaggerRaveUiComponent) this.second).deviceIdGetter());
        TransactionStatusChecker cmp7 = ((DaggerRaveUiComponent) this.second).raveComponent.transactionStatusChecker();
        Objects.requireNonNull(cmp7, "Cannot return null from a non-@Nullable component method");
        AccountUiPresenter_MembersInjector.injectTransactionStatusChecker(presenter, cmp7);
        RemoteRepository cmp8 = ((DaggerRaveUiComponent) this.second).raveComponent.networkImpl();
        Objects.requireNonNull(cmp8, "Cannot return null from a non-@Nullable component method");
        AccountUiPresenter_MembersInjector.injectNetworkRequest(presenter, cmp8);
        EventLogger cmp9 = ((DaggerRaveUiComponent) this.second).raveComponent.eventLogger();
        Objects.requireNonNull(cmp9, "Cannot return null from a non-@Nullable component method");
        AccountUiPresenter_MembersInjector.injectEventLogger(presenter, cmp9);
        PayloadToJsonConverter cmp10 = ((DaggerRaveUiComponent) this.second).raveComponent.payloadToJsonConverter();
        Objects.requireNonNull(cmp10, "Cannot return null from a non-@Nullable component method");
        AccountUiPresenter_MembersInjector.injectPayloadToJsonConverter(presenter, cmp10);
        PayloadEncryptor cmp11 = ((DaggerRaveUiComponent) this.second).raveComponent.payloadEncryptor();
        Objects.requireNonNull(cmp11, "Cannot return null from a non-@Nullable component method");
        AccountUiPresenter_MembersInjector.injectPayloadEncryptor(presenter, cmp11);
        AccountFragment_MembersInjector.injectPresenter(fragment, presenter);
    }

    /**
     * Builds a role from its kind alone. Id 5 gives two empty HashMaps, and 23 sets first to FALSE
     * and leaves second null. Id 26 gives a ConcurrentHashMap with initial capacity 16, load
     * factor 0.75 and concurrency level 10, plus a ReferenceQueue. Any other id, such as 7, gives
     * an AtomicReference holding Preconditions2.INITIAL and a plain Object in second.
     */
    public RaveComponentRouter(int id) {
        this.kind = id;

        if (id != 5) {
            if (id != 23) {
                if (id != 26) {
                    this.first = new AtomicReference<>(Preconditions2.INITIAL);
                    this.second = new Object();
                } else {
                    this.first = new ConcurrentHashMap<>(16, 0.75F, 10);
                    this.second = new ReferenceQueue();
                }
            } else {
                this.first = Boolean.valueOf(false);
            }
            return;
        } else {
            this.second = new HashMap();
            this.first = new HashMap();
        }
    }

    /**
     * Kind 4 is the key alias role read by toString. The spec is kept only on API 23 and later,
     * where KeyGenParameterSpec exists; below that, second is null. A spec argument of another
     * type throws ClassCastException on the newer path.
     */
    public RaveComponentRouter(String keyAlias, Object keyGenParameterSpec) {
        this.kind = 4;
        this.first = keyAlias;

        if (Build.VERSION.SDK_INT >= 23) {
            this.second = (KeyGenParameterSpec) keyGenParameterSpec;
        } else {
            this.second = null;
        }
    }

    /**
     * The ViewFinder is not kept; this only delegates to the two-argument form.
     */
    public RaveComponentRouter(w_2 widget, ViewHelper helper, ViewFinder viewFinder) {
        this(widget, helper);
    }

    /**
     * Kind 22 puts the widget in second and the helper in first.
     */
    public RaveComponentRouter(w_2 widget, ViewHelper helper) {
        this.kind = 22;
        this.second = widget;
        this.first = helper;
    }

    /**
     * Kind 0 keeps the context in first and starts second as an empty CompactMap.
     */
    public RaveComponentRouter(Context context) {
        this.kind = 0;
        this.second = new CompactMap();
        this.first = context;
    }

    /**
     * Kind 1 wraps the binder in a Messenger so that sendMessage can reach the process behind it;
     * the bundle is kept in second.
     */
    public RaveComponentRouter(IBinder binder, Bundle bundle) {
        this.kind = 1;

        this.first = new Messenger(binder);
        this.second = bundle;
    }

    /**
     * Kinds 15 to 21 all go through the four-argument constructor, which stores the component in
     * second and the module in first. The mapping is 15 ACH, 16 barter, 17 francophone, 18 Mpesa,
     * 19 SA bank, 20 UK and 21 Zambia.
     */
    public RaveComponentRouter(DaggerRaveComponent component, AchModule module) {
        this(component, module, 15, null);
    }

    /**
     * Kind 16, read by the barter inject; the null marker is ignored.
     */
    public RaveComponentRouter(DaggerRaveComponent component, BarterModule module) {
        this(component, module, 16, null);
    }

    /**
     * The AccessMarker is not kept; this only delegates.
     */
    public RaveComponentRouter(DaggerRaveUiComponent component, UgandaModule module, AccessMarker mbrs) {
        this(component, module);
    }

    /**
     * Kind 11. requireNonNull rejects a null module at construction, so inject never reads a null
     * module; the component is stored without a check.
     */
    public RaveComponentRouter(DaggerRaveUiComponent component, UgandaModule module) {
        this.kind = 11;

        this.second = component;
        Objects.requireNonNull(module);
        this.first = module;
    }

    /**
     * Kind 17, read by the francophone inject.
     */
    public RaveComponentRouter(DaggerRaveComponent component, FrancophoneModule module) {
        this(component, module, 17, null);
    }

    /**
     * Kind 18, read by the Mpesa inject.
     */
    public RaveComponentRouter(DaggerRaveComponent component, MpesaModule module) {
        this(component, module, 18, null);
    }


    /**
     * Delegates and drops the marker.
     */
    public RaveComponentRouter(DaggerRaveUiComponent component, RwandaModule module, AccessMarker mbrs) {
        this(component, module);
    }

    /**
     * Kind 10, with the same null rule for the module as the other UI modules.
     */
    public RaveComponentRouter(DaggerRaveUiComponent component, RwandaModule module) {
        this.kind = 10;

        this.second = component;
        Objects.requireNonNull(module);
        this.first = module;
    }

    /**
     * Kind 19, read by the SA bank inject.
     */
    public RaveComponentRouter(DaggerRaveComponent component, SaBankModule module) {
        this(component, module, 19, null);
    }

    /**
     * Delegates and drops the marker.
     */
    public RaveComponentRouter(DaggerRaveUiComponent component, GhanaModule module, AccessMarker mbrs) {
        this(component, module);
    }

    /**
     * Kind 9 for the Ghana fragment; a null module throws here.
     */
    public RaveComponentRouter(DaggerRaveUiComponent component, GhanaModule module) {
        this.kind = 9;
        this.second = component;

        Objects.requireNonNull(module);
        this.first = module;
    }

    /**
     * Kind 20, read by the UK inject.
     */
    public RaveComponentRouter(DaggerRaveComponent component, UkModule module) {
        this(component, module, 20, null);
    }

    /**
     * Kind 21, read by the Zambia inject.
     */
    public RaveComponentRouter(DaggerRaveComponent component, ZmModule module) {
        this(component, module, 21, null);
    }

    /**
     * Delegates and drops the marker.
     */
    public RaveComponentRouter(DaggerRaveUiComponent component, CardUiModule module, AccessMarker mbrs) {
        this(component, module);
    }

    /**
     * Kind 8 for the card fragment; a null module throws here.
     */
    public RaveComponentRouter(DaggerRaveUiComponent component, CardUiModule module) {
        this.kind = 8;
        this.second = component;

        Objects.requireNonNull(module);
        this.first = module;
    }

    /**
     * Delegates and drops the marker.
     */
    public RaveComponentRouter(DaggerRaveUiComponent component, BankTransferModule module, AccessMarker mbrs) {
        this(component, module);

    }

    /**
     * Kind 7 for the bank transfer fragment; a null module throws here.
     */
    public RaveComponentRouter(DaggerRaveUiComponent component, BankTransferModule module) {
        this.kind = 7;
        this.second = component;

        Objects.requireNonNull(module);
        this.first = module;
    }

    /**
     * Delegates and drops the marker.
     */
    public RaveComponentRouter(DaggerRaveUiComponent component, UssdModule module, AccessMarker mbrs) {
        this(component, module);
    }

    /**
     * Kind 12 for the USSD fragment; a null module throws here.
     */
    public RaveComponentRouter(DaggerRaveUiComponent component, UssdModule module) {
        this.kind = 12;
        this.second = component;

        Objects.requireNonNull(module);
        this.first = module;
    }

    /**
     * Delegates and drops the marker.
     */
    public RaveComponentRouter(DaggerRaveUiComponent component, AccountModule module, AccessMarker mbrs) {
        this(component, module);

    }

    /**
     * Kind 6 for the account fragment; a null module throws here.
     */
    public RaveComponentRouter(DaggerRaveUiComponent component, AccountModule module) {
        this.kind = 6;
        this.second = component;

        Objects.requireNonNull(module);
        this.first = module;
    }

    /**
     * Kind 28 keeps the options in second and their b field in first, read once at construction,
     * so later changes to b are not seen.
     */
    public RaveComponentRouter(TileOverlayOptions tileOverlayOptions) {
        this.kind = 28;
        this.second = tileOverlayOptions;
        this.first = tileOverlayOptions.b;
    }

    /**
     * General form for any kind, with both collaborators given directly in field order.
     */
    public RaveComponentRouter(Object first, Object second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * The order is crossed: the component argument lands in second and the module in first, which
     * is how every inject method reads them. The marker is ignored.
     */
    public RaveComponentRouter(Object component, Object module, int kind, t_2 marker) {
        this.kind = kind;
        this.second = component;
        this.first = module;
    }

    /**
     * Kind 23 takes enabled and payload from the processor. first is set to FALSE and then
     * overwritten by enabled. requireNonNull makes a null processor throw NullPointerException
     * before any field is read from it.
     */
    public RaveComponentRouter(IntentsProcessor intentsProcessor) {
        this.kind = 23;

        this.first = Boolean.valueOf(false);
        IntentsProcessor intentsProcessor2 = IntentsProcessor.DEFAULT;
        Objects.requireNonNull(intentsProcessor);

        this.first = intentsProcessor.enabled;
        this.second = intentsProcessor.payload;
    }

}
