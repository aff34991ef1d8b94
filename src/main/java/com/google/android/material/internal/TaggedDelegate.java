/*
 * Packs many unrelated callbacks into one class: two untyped slots, primary and secondary, hold
 * what each role needs, and the int tag selects behaviour inside the methods that serve several
 * roles (onYes, onNo, get, onRemoteConfigFetched). The constructor or factory that builds an
 * instance fixes which role it plays. Callers must only invoke the methods that match that role,
 * because the casts inside other methods throw ClassCastException. Roles include a cross-process
 * file lock, Firebase Crashlytics marker files and startup report sending, Tink key manager
 * binding, injected providers, a socket state holder with listeners, remote config fetch
 * bookkeeping, and a flow subscription that can defer requests to a worker.
 */
package com.google.android.material.internal;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.SslErrorHandler;

import androidx.appcompat.app.ArgumentMarker;

import com.google.android.material.appbar.ProtoParser;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigFetchThrottledException;
import com.google.gson.JsonIOException;
import com.evtario.sportpesa.commonmodule.data.network.AttachmentDownloadListener;
import com.evtario.sportpesa.commonmodule.data.preferences.SecurePreferences;
import com.evtario.sportpesa.transactionsmodule.network.api.TransactionsUserAPI;

import appdata.ContextRepository;
import appmodule.ContextModule;
import attachments.AttachmentDownloadHandler;
import attachments.ProviderFactoryK;
import app.callback.ResultCallback2;
import configfetch.FetchHandler;
import configfetch.FetchMetadata;
import construction.InstanceFactory;
import crash.CrashController;
import crash.CrashReport;
import app.dialog.listeners.DialogCallback;
import dispatch.ResultDispatcher;
import encoding.ReportEncoder;
import keymanager.KeyManagerWrapper;
import keystore.KeystoreSupport;
import logging.Logger;
import push.notification.LogEvents;
import padding.RelativePadding;
import parsing.ChangeParseException;
import protos.ByteBlock;
import protos.ByteBlockFactory;
import protos.CodedOptions;
import protos.CodedOutput;
import protos.KeyRecordBuilder;
import protos.ProtoMessage;
import responses.ResponseMap;
import scheduling.DeferredRequest;
import scheduling.ScheduledSubscriber;
import settings.AppSettings;
import socket.SocketState;
import startup.StartupTask;
import streams.FlowSubscription;
import features.FeatureFlags;
import support.StorageModule;
import tasks.CompletionListener;
import tasks.SuccessStep;
import tasks.TaskContinuation;
import tasks.TaskHandle;
import tasks.TaskSource;
import text.StringUtils;
import tinkproto.KeyMaterialKind;
import tinkproto.KeyRecord;
import transactions.TransactionsModule;
import transactionsdata.TransactionsRepository;
import transport.ReportTransport;
import viewsupport.InsetsApplier;
import viewsupport.WindowInsetsData;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.nio.channels.OverlappingFileLockException;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.util.ArrayList;
import java.util.Date;
import java.util.EnumSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

import javax.inject.Provider;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class TaggedDelegate implements InsetsApplier, TaskContinuation, SuccessStep, ResultDispatcher, InstanceFactory, DialogCallback, javax.inject.Provider, CompletionListener, FlowSubscription {
    // Selects which of the roles below this instance plays.
    public final int tag;
    /**
     * Main collaborator for the role, for example an SslErrorHandler, a Callable, a
     * KeyManagerWrapper, the lock FileChannel, a listener list or a marker file name.
     */
    public Object primary;
    /**
     * Second operand, for example the FileLock, the primitive Class, the current SocketState or a
     * javax.inject.Provider; setState reassigns it under the instance monitor.
     */
    public Object secondary;

    /**
     * Stores obj as primary and obj2 as secondary with no checks; the role methods cast them only
     * when they are called.
     */
    public TaggedDelegate(Object obj, Object obj2, int i) {
        this.tag = i;
        this.primary = obj;
        this.secondary = obj2;
    }

    // Returns null when the lock file cannot be opened or locked.
    public static TaggedDelegate acquireProcessLock(Context context) {
        FileLock lock = null;
        FileChannel channel = null;
        try {
            // Opens generatefid.lock in the app files directory, creating it if needed, and blocks
            // in lock() until no other process holds it. The result is a tag 9 instance with the
            // channel as primary and the lock as secondary, which is the layout closeProcessLock
            // expects.
            channel = new RandomAccessFile(new File(context.getFilesDir(), "generatefid.lock"), "rw").getChannel();
            lock = channel.lock();
            return new TaggedDelegate(channel, lock, 9);
        } catch (IOException | Error | OverlappingFileLockException e) {
            Log.e("CrossProcessLock", "encountered error while creating and acquiring the lock, ignoring", e);
            // Partial acquisitions are undone before null is returned; failures during this
            // cleanup are swallowed because the original error has already been logged.
            if (lock != null) {
                try {
                    lock.release();
                } catch (IOException e2) {
                }
            }
            if (channel != null) {
                try {
                    channel.close();
                } catch (IOException e3) {
                }
            }
            return null;
        }
    }

    @Override
    public final void onYes() {
        // Tag 21 forwards to a wrapped DialogCallback; every other tag, including 18 and 22,
        // treats primary as an SslErrorHandler and lets the load continue.
        switch (this.tag) {
            case 18:
                ((SslErrorHandler) this.primary).proceed();
                return;
            case 21:
                ((DialogCallback) this.primary).onYes();
                return;
            case 22:
                ((SslErrorHandler) this.primary).proceed();
                return;
            default:
                ((SslErrorHandler) this.primary).proceed();
                return;
        }
    }

    @Override
    public final void onNo() {
        // Mirrors onYes: tag 21 forwards to the wrapped callback, and any other tag cancels the
        // SSL error, which stops the load.
        switch (this.tag) {
            case 18:
                ((SslErrorHandler) this.primary).cancel();
                return;
            case 21:
                ((DialogCallback) this.primary).onNo();
                return;
            case 22:
                ((SslErrorHandler) this.primary).cancel();
                return;
            default:
                ((SslErrorHandler) this.primary).cancel();
                return;
        }
    }

    /**
     * Returns true only when the marker did not exist and was created. An existing file gives
     * false, and so does an IOException, which is logged with the marker name taken from primary.
     */
    public final boolean createMarkerFile() {
        try {
            return getMarkerFile().createNewFile();
        } catch (IOException e) {
            Log.e("FirebaseCrashlytics", StringUtils.newBuilder("Error creating marker: ").append((String) this.primary).toString(), e);
            return false;
        }
    }

    @Override
    public final void dispatch(Exception exc) {
        // Completes the TaskSource in primary: a non-null exception fails it, and otherwise it
        // succeeds with the CrashReport held in secondary.
        TaskSource source = (TaskSource) this.primary;
        CrashReport report = (CrashReport) this.secondary;
        ReportEncoder encoder = ReportTransport.ENCODER;
        if (exc != null) {
            source.setError(exc);
        } else {
            source.setResult(report);
        }
    }

    @Override
    public final TaskHandle sendReportsOnStartup(Object obj) {
        AppSettings settings = (AppSettings) obj;
        // A null settings value only logs a warning and still returns a completed task with a null
        // result, so the startup chain continues without sending.
        if (settings == null) {
            Log.w("FirebaseCrashlytics", "Received null app settings, cannot send reports during app startup.", null);
            return FeatureFlags.resultOf(null);
        }
        // With settings present, prepares the controller reached through the StartupTask in
        // secondary, sends the queued reports on the Executor in primary, and then completes
        // startupSignal so anything waiting on it resumes.
        CrashController.prepare((CrashController) ((ResponseMap) ((StartupTask) this.secondary).state).controller);
        ((CrashController) ((ResponseMap) ((StartupTask) this.secondary).state).controller).reportQueue.sendAll((Executor) this.primary);
        ((CrashController) ((ResponseMap) ((StartupTask) this.secondary).state).controller).startupSignal.complete(null);
        return FeatureFlags.resultOf(null);
    }

    @Override
    public final Object createEnumSet() {
        // Builds an empty EnumSet for a Gson type such as EnumSet<Color>. Primary must be a
        // ParameterizedType whose first argument is a Class; a raw EnumSet or a type-variable
        // argument throws JsonIOException.
        Type type = (Type) this.primary;
        if (!(type instanceof ParameterizedType)) {
            throw new JsonIOException(StringUtils.newBuilder("Invalid EnumSet type: ").append(((Type) this.primary).toString()).toString());
        }
        Type type2 = ((ParameterizedType) type).getActualTypeArguments()[0];
        if (type2 instanceof Class) {
            return EnumSet.noneOf((Class) type2);
        }
        throw new JsonIOException(StringUtils.newBuilder("Invalid EnumSet type: ").append(((Type) this.primary).toString()).toString());
    }

    @Override
    public final Object get() {
        // Provider role: secondary is another Provider that is resolved on every call, so each get
        // builds a new object. Tag 19 gives SecurePreferences, tag 20 an
        // AttachmentDownloadHandler, tag 23 a ContextRepository, and any other tag a
        // TransactionsRepository.
        switch (this.tag) {
            case 19:
                StorageModule module = (StorageModule) this.primary;
                Context appContext = (Context) ((javax.inject.Provider) this.secondary).get();
                // The module in primary is only null-checked; the result is built directly from
                // the resolved dependency.
                Objects.requireNonNull(module);
                SecurePreferences preferences = null;
                // Checked security and I/O failures from building SecurePreferences are rethrown
                // as IllegalStateException because get cannot declare them.
                try {
                    preferences = new SecurePreferences(appContext);
                } catch (GeneralSecurityException e1) {
                    throw new IllegalStateException(e1);
                } catch (IOException e) {
                    throw new IllegalStateException(e);
                }
                Objects.requireNonNull(preferences, "Cannot return null from a non-@Nullable @Provides method");
                return preferences;
            case 20:
                ProviderFactoryK factory = (ProviderFactoryK) this.primary;
                AttachmentDownloadListener listener = (AttachmentDownloadListener) ((javax.inject.Provider) this.secondary).get();
                Objects.requireNonNull(factory);
                return new AttachmentDownloadHandler(listener);
            case 23:
                ContextModule contextModule = (ContextModule) this.primary;
                Context context = (Context) ((javax.inject.Provider) this.secondary).get();
                Objects.requireNonNull(contextModule);
                return new ContextRepository(context);
            default:
                TransactionsModule transactionsModule = (TransactionsModule) this.primary;
                TransactionsUserAPI transactionsUserAPI = (TransactionsUserAPI) ((javax.inject.Provider) this.secondary).get();
                Objects.requireNonNull(transactionsModule);
                return new TransactionsRepository(transactionsUserAPI);
        }
    }

    @Override
    public final void onGeofencesRemoved(TaskHandle task) {
        // Only logs how many geofences, the size of the List in primary, were or were not removed.
        // Any exception, including a failed cast, is caught and logged rather than thrown.
        try {
            if (task.isSuccessful()) {
                LogEvents.debug("LocationsResponseHandler", ((List) this.primary).size() + " geofences removed");
            } else {
                LogEvents.debug("LocationsResponseHandler", ((List) this.primary).size() + " geofences not removed");
            }
        } catch (Exception e) {
            LogEvents.error("LocationsResponseHandler", e);
        }
    }

    public final SocketState getState() {
        Logger.INSTANCE.debug("SocketStateManager", "getState");
        // Reads secondary under the same monitor that setState holds, so callers see the last
        // state that setState stored.
        synchronized (this) {
            return (SocketState) this.secondary;
        }
    }

    public final ProtoMessage newPrimitive(ByteBlock keyset) throws GeneralSecurityException {
        // Parses the serialized key format bytes with a parser built from the manager's key
        // format. A malformed proto becomes a GeneralSecurityException that names the format's
        // proto class.
        try {
            return new ProtoParser(((KeyManagerWrapper) this.primary).keyFormat(), 7).parse(keyset);
        } catch (InvalidProtocolBufferException e) {
            throw new GeneralSecurityException(StringUtils.newBuilder("Failures parsing proto of type ").append(((Class) ((KeyManagerWrapper) this.primary).keyFormat().protoClass).getName()).toString(), e);
        }
    }

    public final KeyRecord newKeyset(ByteBlock keyset) throws GeneralSecurityException {
        // Parses the key format bytes, then builds a KeyRecord that carries the manager's type
        // URL, the parsed message serialized back to bytes, and the manager's key material kind.
        try {
            ProtoMessage key = new ProtoParser(((KeyManagerWrapper) this.primary).keyFormat(), 7).parse(keyset);
            KeyRecordBuilder builder = KeyRecord.newBuilder();
            String typeUrl = ((KeyManagerWrapper) this.primary).getTypeUrl();
            // copyOnWrite runs before each setter so that the builder modifies its own instance
            // rather than one shared with an earlier build.
            builder.copyOnWrite();
            KeyRecord.setTypeUrl((KeyRecord) builder.instance, typeUrl);
            Objects.requireNonNull(key);
            // Serialize the parsed key into its byte form.
            ByteBlock value;
            try {
                // The output is allocated with exactly the key's serialized size before writeTo
                // fills it and it is turned into a ByteBlock.
                int size = key.getSerializedSize();
                ByteBlockFactory defaults = ByteBlock.DEFAULT;
                ResponseMap output = new ResponseMap(size, (CodedOptions) null);
                key.writeTo((CodedOutput) output.output);
                value = output.toByteBlock();
            } catch (IOException e) {
                throw new RuntimeException(key.errorMessage("ByteString"), e);
            }
            builder.copyOnWrite();
            KeyRecord.setValue((KeyRecord) builder.instance, value);
            KeyMaterialKind materialKind = ((KeyManagerWrapper) this.primary).getMaterialType();
            builder.copyOnWrite();
            KeyRecord.setMaterialKind((KeyRecord) builder.instance, materialKind);
            return (KeyRecord) builder.build();
        } catch (InvalidProtocolBufferException e) {
            throw new GeneralSecurityException("Unexpected proto", e);
        }
    }

    public final void closeProcessLock() {
        // Releases the FileLock in secondary before closing the channel in primary, matching the
        // tag 9 layout from acquireProcessLock. An IOException from either step is logged and
        // ignored; if release throws, the close is skipped.
        try {
            ((FileLock) this.secondary).release();
            ((FileChannel) this.primary).close();
        } catch (IOException e) {
            Log.e("CrossProcessLock", "encountered error while releasing, ignoring", e);
        }
    }

    @Override
    public final Object onRemoteConfigFetched(TaskHandle task) throws Exception {
        // Tag 5 runs the Callable in primary and returns its value. Other tags record the fetch
        // outcome in FetchMetadata's preferences and return the task itself.
        switch (this.tag) {
            case 5:
                return ((Callable) this.primary).call();
            default:
                FetchHandler handler = (FetchHandler) this.primary;
                Date date = (Date) this.secondary;
                int[] intervals = FetchHandler.INTERVALS;
                Objects.requireNonNull(handler);
                // On success, stores status -1 and the fetch time from the Date in secondary. A
                // throttling error stores 2, any other error stores 1, and a failed task with no
                // error writes nothing.
                if (task.isSuccessful()) {
                    FetchMetadata metadata = handler.metadata;
                    // Each preferences write is made while holding metadata.lock, the same lock
                    // object for every branch.
                    synchronized (metadata.lock) {
                        metadata.preferences.edit().putInt("last_fetch_status", -1).putLong("last_fetch_time_in_millis", date.getTime()).apply();
                    }
                } else {
                    Exception error = task.getError();
                    if (error != null) {
                        if (error instanceof FirebaseRemoteConfigFetchThrottledException) {
                            FetchMetadata throttledMetadata = handler.metadata;
                            synchronized (throttledMetadata.lock) {
                                throttledMetadata.preferences.edit().putInt("last_fetch_status", 2).apply();
                            }
                        } else {
                            FetchMetadata failedMetadata = handler.metadata;
                            synchronized (failedMetadata.lock) {
                                failedMetadata.preferences.edit().putInt("last_fetch_status", 1).apply();
                            }
                        }
                    }
                }
                return task;
        }
    }
    public final void setState(SocketState socketState) {
        // A request equal to the current state only logs. Otherwise the new state is stored and
        // each listener in primary is notified, all while holding this instance's monitor.
        synchronized (this) {
            if (((SocketState) this.secondary) == socketState) {
                Logger.INSTANCE.debug("SocketStateManager", "Request state and current state are equal");
                return;
            }
            Logger.INSTANCE.debug("SocketStateManager", "new socket state " + socketState.name());
            this.secondary = socketState;
            // Iterates a snapshot of the listener list, so a listener that adds or removes
            // listeners during onResult on this thread does not disturb the loop.
            Iterator<ResultCallback2> it = new ArrayList<>((List) this.primary).iterator();
            while (it.hasNext()) {
                ResultCallback2 cqmResultListener = it.next();
                Logger.INSTANCE.debug("SocketStateManager", "Calling listener " + cqmResultListener.toString() + " new socket state " + socketState.name());
                cqmResultListener.onResult((SocketState) this.secondary);
            }
        }
    }

    public final Object getPrimitive(ProtoMessage key) throws GeneralSecurityException {
        // Void as the primitive class is rejected here even though the tag 1 constructor accepts
        // it. Such instances can still parse key formats but cannot produce primitives.
        if (Void.class.equals((Class) this.secondary)) {
            throw new GeneralSecurityException("Cannot create a primitive for Void");
        }
        ((KeyManagerWrapper) this.primary).validateKey(key);
        return ((KeyManagerWrapper) this.primary).getPrimitive(key, (Class) this.secondary);
    }

    @Override
    public final void request(long count) {
        // When deferRequests is set, a request made from a thread other than the subscriber's
        // owner is scheduled on its worker as a DeferredRequest. All other requests go straight to
        // the upstream subscription in primary.
        if (((ScheduledSubscriber) this.secondary).ownerThread != Thread.currentThread() && ((ScheduledSubscriber) this.secondary).deferRequests) {
            ((ScheduledSubscriber) this.secondary).worker.schedule(new DeferredRequest(this, count));
            return;
        }
        ((FlowSubscription) this.primary).request(count);
    }

    public TaggedDelegate(Object obj, Object obj2, int i, ArgumentMarker marker) {
        // Swaps the slot order: obj goes to secondary and obj2 to primary; the ArgumentMarker only
        // selects this overload.
        this.tag = i;
        this.secondary = obj;
        this.primary = obj2;
    }

    public TaggedDelegate(KeyManagerWrapper manager, Class primitiveClass) {
        // Tag 1 key manager binding: rejects a primitive class that the manager does not list in
        // supportedPrimitives, except Void, which is allowed here and refused later by
        // getPrimitive.
        this.tag = 1;
        if (!((Map) manager.supportedPrimitives).keySet().contains(primitiveClass) && !Void.class.equals(primitiveClass)) {
            throw new IllegalArgumentException(String.format("Given internalKeyMananger %s does not support primitive class %s",
                    manager.toString(), primitiveClass.getName()));
        }
        this.primary = manager;
        this.secondary = primitiveClass;
    }

    // Tag 14 reads contact details; any other tag reads a subscription change notification.
    public TaggedDelegate(JSONObject json, int tag) throws JSONException {
        this.tag = tag;
        // Non-14 tags store subscriptionId in primary and throw JSONException when it is missing
        // or empty.
        if (tag != 14) {
            String subscriptionId = json.optString("subscriptionId");
            this.primary = subscriptionId;
            if (TextUtils.isEmpty(subscriptionId)) {
                throw new JSONException("no subscription id");
            }
            JSONArray changes = json.optJSONArray("changes");
            // A missing changes array is treated as empty, which gives secondary a zero-length
            // array.
            if (changes == null) {
                changes = new JSONArray();
            }
            ResponseMap[] parsed = new ResponseMap[changes.length()];
            this.secondary = parsed;
            for (int index = 0; index < parsed.length; index++) {
                // A change that fails to parse is logged and leaves a null slot, so the array
                // keeps one entry per input change; for example, three changes with a bad second
                // one give [change, null, change].
                try {
                    parsed[index] = new ResponseMap(changes.getJSONObject(index), 13);
                } catch (ChangeParseException e) {
                    Logger.INSTANCE.error("cqm.ExConversationChangeNotification", 175, "Failed to parse JSON", e);
                }
            }
            return;
        }
        // Tag 14 uses getString, so a missing mobileNum or mail throws JSONException instead of
        // falling back to a default.
        this.primary = json.getString("mobileNum");
        this.secondary = json.getString("mail");
    }

    public TaggedDelegate(Context context, String name) {
        // Tag 3: primary is an editor for the app-level encrypted_file preferences opened in
        // private mode (0), and secondary is the given name.
        this.tag = 3;
        this.secondary = name;
        this.primary = context.getApplicationContext().getSharedPreferences("encrypted_file", 0).edit();
    }

    public TaggedDelegate(int tag) throws IOException, KeyStoreException, NoSuchAlgorithmException, CertificateException {
        // Tag 13 leaves both slots null. Tag 15 starts a socket state holder with an empty
        // listener list and state INIT. Every other tag loads the AndroidKeyStore into secondary.
        this.tag = tag;
        if (tag != 13) {
            if (tag != 15) {
                this.primary = null;
                this.secondary = null;
                int version = KeystoreSupport.version;
                // The Android Keystore path needs API 23 or higher; on older releases construction
                // fails with IllegalStateException.
                if (Build.VERSION.SDK_INT < 23) {
                    throw new IllegalStateException("need Android Keystore on Android M or newer");
                }
                try {
                    KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
                    this.secondary = keyStore;
                    // load(null) initialises the AndroidKeyStore, which takes no stream or
                    // password; security and I/O failures are rethrown as IllegalStateException.
                    keyStore.load(null);
                    return;
                } catch (GeneralSecurityException | IOException e) {
                    throw new IllegalStateException(e);
                }
            }
            this.primary = new ArrayList<>();
            this.secondary = SocketState.INIT;
        }
    }

    public static TaggedDelegate newAttachmentProvider(ProviderFactoryK factory, Provider provider) {
        // Builds a tag 20 provider whose get returns an AttachmentDownloadHandler for the listener
        // resolved from provider.
        return new TaggedDelegate(factory, provider, 20);
    }

    @Override
    public final WindowInsetsData applyInsets(View view, WindowInsetsData insets) {
        // Builds a new RelativePadding from the one stored in secondary and passes it, with the
        // view and insets, to the InsetsListener in primary.
        return ((InsetsListener) this.primary).onApplyWindowInsets(view, insets, new RelativePadding((RelativePadding) this.secondary));
    }

    public final File getMarkerFile() {
        // Resolves the marker named by primary inside the files directory of the StorageModule in
        // secondary; createMarkerFile creates the file at this path.
        return new File(((StorageModule) this.secondary).getFilesDirectory(), (String) this.primary);
    }
}
