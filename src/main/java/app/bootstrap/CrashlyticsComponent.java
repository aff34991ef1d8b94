/*
 * Groups several unrelated callbacks in one class: a flag-backed integer supplier, JSON encoder
 * registration for the transport log types, tag-filtered logging helpers, a key/value JSON parser,
 * a crash-report byte encoder, a component factory and task continuation callbacks. The class has
 * no instance fields. Each method works only from its arguments and static values, so the methods
 * share no state and can be called in any order. Callers reach an instance through whichever
 * implemented interface they need.
 */
package app.bootstrap;

import flags.FlagSource;
import flags.FlagSources;
import flags.ValueSupplier;

import android.util.JsonReader;
import android.util.Log;

import transport.ClientInfo;
import transport.ClientInfoEncoder;
import transport.ClientInfoImpl;
import transport.DeviceInfo;
import transport.DeviceInfoEncoder;
import transport.DeviceInfoImpl;
import transport.LogBatch;
import transport.LogBatchEncoder;
import transport.LogBatchImpl;
import transport.LogEvent;
import transport.LogEventEncoder;
import transport.LogEventImpl;
import transport.LogRequest;
import transport.LogRequestEncoder;
import transport.LogRequestImpl;
import transport.NetworkInfo;
import transport.NetworkInfoEncoder;
import transport.NetworkInfoImpl;

import com.google.firebase.perf.FirebasePerfRegistrar;

import crashreport.CrashReport;
import crashreport.KeyValueEntry;

import components.ComponentContainer;
import components.ComponentFactory;
import encoding.EncoderConfig;
import features.FeatureFlags;
import jsonencoding.JsonEncoderBuilder;
import jsonparse.JsonParser;
import jsonparse.JsonParsers;
import serialization.ReportSerializer;
import settings.AppSettings;
import shared.SharedState;
import tasks.Continuation;
import tasks.SuccessContinuation;
import tasks.Task;
import text.StringUtils;
import transform.Transformer;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.Objects;

import config.ConfigFlags;
import config.ConfigSupplier;

public final class CrashlyticsComponent implements ValueSupplier, Continuation, ComponentFactory, JsonParser, Transformer, SuccessContinuation, callbacks.TouchCallback {

    public static Boolean cachedFlag;
    public static CrashlyticsComponent sharedInstance;
    /**
     * Twelve interchangeable instances: with no per-instance state, the constant a caller picks
     * does not change any result.
     */
    public static final CrashlyticsComponent handlerJ = new CrashlyticsComponent();
    public static final CrashlyticsComponent handlerK = new CrashlyticsComponent();
    public static final CrashlyticsComponent handlerL = new CrashlyticsComponent();
    public static final CrashlyticsComponent handlerM = new CrashlyticsComponent();
    public static final CrashlyticsComponent handlerN = new CrashlyticsComponent();
    public static final CrashlyticsComponent handlerO = new CrashlyticsComponent();
    public static final CrashlyticsComponent handlerP = new CrashlyticsComponent();
    public static final CrashlyticsComponent handlerQ = new CrashlyticsComponent();
    public static final CrashlyticsComponent handlerR = new CrashlyticsComponent();
    public static final CrashlyticsComponent handlerS = new CrashlyticsComponent();
    public static final CrashlyticsComponent handlerT = new CrashlyticsComponent();
    public static final CrashlyticsComponent handlerU = new CrashlyticsComponent();

    @Override
    public final Object get() {
        FlagSource source = FlagSources.source;
        // Throws NullPointerException when the config supplier yields null, before the flag is
        // read.
        Objects.requireNonNull((ConfigFlags) ConfigSupplier.instance.get());
        // The flag holds a Long that is narrowed to int, so values past the int range wrap:
        // 4294967301L (2^32 + 5) becomes 5.
        return Integer.valueOf((int) ((Long) ConfigFlags.valueFlag.read()).longValue());
    }

    /**
     * The config must be a JsonEncoderBuilder, or the cast throws ClassCastException. Each encoder
     * singleton is registered under both the interface and its Impl class, so either class maps to
     * the same encoder.
     */
    public final void registerEncoders(EncoderConfig config) {
        JsonEncoderBuilder builder = (JsonEncoderBuilder) config;
        LogBatchEncoder logBatchEncoder = LogBatchEncoder.INSTANCE;
        builder.register(LogBatch.class, logBatchEncoder);
        builder.register(LogBatchImpl.class, logBatchEncoder);
        LogRequestEncoder logRequestEncoder = LogRequestEncoder.INSTANCE;
        builder.register(LogRequest.class, logRequestEncoder);
        builder.register(LogRequestImpl.class, logRequestEncoder);
        ClientInfoEncoder clientInfoEncoder = ClientInfoEncoder.INSTANCE;
        builder.register(ClientInfo.class, clientInfoEncoder);
        builder.register(ClientInfoImpl.class, clientInfoEncoder);
        DeviceInfoEncoder deviceInfoEncoder = DeviceInfoEncoder.INSTANCE;
        builder.register(DeviceInfo.class, deviceInfoEncoder);
        builder.register(DeviceInfoImpl.class, deviceInfoEncoder);
        LogEventEncoder logEventEncoder = LogEventEncoder.INSTANCE;
        builder.register(LogEvent.class, logEventEncoder);
        builder.register(LogEventImpl.class, logEventEncoder);
        NetworkInfoEncoder networkInfoEncoder = NetworkInfoEncoder.INSTANCE;
        builder.register(NetworkInfo.class, networkInfoEncoder);
        builder.register(NetworkInfoImpl.class, networkInfoEncoder);
    }

    @Override
    public final Task toTask(Object obj) {
        // A non-AppSettings argument makes the cast throw ClassCastException. Otherwise the result
        // is an already-completed task with a null result, whatever the settings hold.
        AppSettings settings = (AppSettings) obj;
        return FeatureFlags.completedTask(null);
    }

    public final void logError(String str, Throwable th) {
        // Level 6 is Log.ERROR, which isLoggable always allows.
        if (isLoggable(6)) {
            Log.e("FirebaseCrashlytics", str, th);
        }
    }

    /**
     * Levels of 4 (Log.INFO) and above always pass. Lower levels such as DEBUG (3) log only when
     * Log.isLoggable reports the tag as enabled.
     */
    public final boolean isLoggable(int level) {
        if (4 <= level) {
            return true;
        }
        return Log.isLoggable("FirebaseCrashlytics", level);
    }

    public final void logDebug(String str, Throwable th) {
        // DEBUG is below the INFO cutoff, so this prints only when the tag is enabled for debug
        // output.
        if (isLoggable(3)) {
            Log.d("FirebaseCrashlytics", str, th);
        }
    }

    @Override
    public final Object readFromJson(JsonReader jsonReader) throws IOException {
        com.google.android.material.appbar.f_2 parserHolder = JsonParsers.instance;
        // Expects one JSON object. The string fields key and value are kept and other fields are
        // skipped; if a field repeats, the last occurrence wins.
        jsonReader.beginObject();
        String str = null;
        String str2 = null;
        while (jsonReader.hasNext()) {
            String nextName = jsonReader.nextName();
            Objects.requireNonNull(nextName);
            if (nextName.equals("key")) {
                str2 = jsonReader.nextString();
                Objects.requireNonNull(str2, "Null key");
            } else if (!nextName.equals("value")) {
                jsonReader.skipValue();
            } else {
                str = jsonReader.nextString();
                Objects.requireNonNull(str, "Null value");
            }
        }
        jsonReader.endObject();
        // Collects the names of missing fields. With neither field present, the message reads
        // "Missing required properties: key value"; with only value absent, it ends in " value".
        String str3 = "";
        if (str2 == null) {
            str3 = " key";
        }
        if (str == null) {
            str3 = StringUtils.concat(str3, " value");
        }
        if (str3.isEmpty()) {
            return new KeyValueEntry(str2, str);
        }
        throw new IllegalStateException(StringUtils.concat("Missing required properties:", str3));
    }

    @Override
    public final Object encodeToBytes(Object obj) {
        CrashReport report = (CrashReport) obj;
        // The shared serializer encodes the report to a JSON string, which is then turned into
        // UTF-8 bytes, so non-ASCII characters take several bytes each.
        return ReportSerializer.JSON_ENCODER.encode(report).getBytes(Charset.forName("UTF-8"));
    }

    @Override
    public Object create(ComponentContainer container) {
        // Component creation is handed to the registrar's component lambda, with the container
        // passed through.
        return FirebasePerfRegistrar._lambda$getComponents$0(container);
    }

    @Override
    public Object then(Task task) {
        Object current = SharedState.current;
        // Returns the boxed Integer 403 whatever the task's outcome.
        return 403;
    }
}
