/*
 * Gathers unrelated callback, codec and factory implementations in one class with no instance
 * fields, so all its named static instances behave alike. e and m are a pair: e writes a
 * SparseArray to a Parcel and m reads the same layout back. create builds a process-wide
 * AnalyticsBridge once under a class lock, and getInstance lazily makes a separate shared
 * instance. Several callbacks are empty.
 */
package api.client;

import flags.ConfigSources;
import flags.ConfigValueSource;
import flags.ValueSupplier;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.support.v4.media.session.j_2;
import android.util.Base64;
import android.util.JsonReader;
import android.util.Log;
import android.util.SparseArray;

import androidx.lifecycle.q0_2;
import androidx.lifecycle.s0_2;

import app.chat2.ChatDispatcher;
import app.engagement.EngagementSnapshot;
import app.payment.PaymentListener;
import measurement.FlagHolder;
import measurement.FlagValues;

import com.google.android.gms.common.internal.Preconditions;

import listeners.DataCollectionHandler;

import compat.ColorUtils;

import files.PendingDepositHandler;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.Executor;

import text.DirectionHeuristic;
import text.DirectionHeuristics;

import org.parceler.Parcels;
import org.parceler.m0_2;

import app.callbacks.RequestError;

import components.EventDispatcher;
import components.ScopedLookup;

public final class IidComponent implements ValueSupplier, tasks.Continuation, app.callbacks.EngagementCallback, s0_2, jsonparse.JsonParser, transform.Transformer, text.DirectionCheck, m0_2, components.ComponentFactory, PaymentListener {

    /**
     * Separate objects that behave identically because the class has no instance fields; only the
     * names tell their roles apart.
     */
    public static final IidComponent sparseArrayCodec = new IidComponent();
    public static final IidComponent entityCodec = new IidComponent();
    public static final IidComponent jsonReaderCodec = new IidComponent();
    public static final IidComponent bundleFactory = new IidComponent();
    public static final IidComponent iidSupplier = new IidComponent();
    public static final IidComponent bidiAnalyzer = new IidComponent();
    public static final IidComponent resultFactory = new IidComponent();
    public static final IidComponent storageResolver = new IidComponent();
    public static final IidComponent responseHandler = new IidComponent();
    public static final IidComponent eventHandler = new IidComponent();
    public static IidComponent instance;

    /**
     * Returns the no-backup files directory when it exists as a directory; otherwise it logs a
     * warning and falls back to the ordinary files directory.
     */
    public static File getStorageDir(Context context) {
        Object obj = ColorUtils.lock;
        File folder = storage.StorageDirs.getNoBackupFilesDir(context);
        if (folder != null && folder.isDirectory()) return folder;

        Log.w("InstanceID", "noBackupFilesDir doesn't exist, using regular files directory instead");
        return context.getFilesDir();
    }

    public static synchronized IidComponent getInstance() {
        if (instance == null) {
            instance = new IidComponent();
        }

        return instance;
    }

    /**
     * Writes the ReportModel through the shared encoder into memory. An IOException is swallowed,
     * so the result holds only the bytes written before it.
     */
    @Override
    public Object encodeToBytes(Object input) {
        reports.ReportModel model = (reports.ReportModel) input;

        Objects.requireNonNull(model);
        j_2 serviceAdapter = serialization.ReportEncoders.encoder;
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        try {
            serviceAdapter.X(model, stream);
        } catch (IOException exc) {
            // DO NOTHING
        }
        byte[] buffer = stream.toByteArray();

        return buffer;
    }

    /**
     * Ignores the requested class and always builds a new BasicViewModel; g delegates here too.
     */
    @Override
    public q0_2 c(Class cls) {
        return new viewmodels.BasicViewModel();
    }

    @Override
    public void onError(RequestError errorCode, Exception exc) {

    }

    /**
     * Layout: an int count, then for each entry the int key and the wrapped value. A null array is
     * written as count -1. For keys 3 and 7 the parcel gets 2, 3, value, 7, value. m reads this
     * exact layout, so the two must change together.
     */
    @Override
    public void e(Object value, Parcel destination) {
        SparseArray array = (SparseArray) value;
        if (array == null) {
            destination.writeInt(-1);
            return;
        }
        destination.writeInt(array.size());
        for (int j = 0; j < array.size(); j++) {
            destination.writeInt(array.keyAt(j));
            destination.writeParcelable(Parcels.wrap(array.valueAt(j)), 0);
        }
    }

    /**
     * Stops at the first of the first count characters whose Unicode directionality decides: 1 for
     * left-to-right (strong LTR, LRE 14, LRO 15), 0 for right-to-left (strong RTL or Arabic, RLE
     * 16, RLO 17), else 2. For "12" followed by a Hebrew letter, the digits keep 2 and the letter
     * gives 0. A count of 0 gives 2.
     */
    @Override
    public int checkDirection(CharSequence sequence, int count) {
        byte directionality;
        DirectionHeuristic heuristic;
        int result = 2;
        for (int index = 0; index < count + 0 && result == 2; index++) {
            directionality = Character.getDirectionality(sequence.charAt(index));
            heuristic = DirectionHeuristics.defaultHeuristic;
            if (directionality == 0) {
                result = 1;
                continue;
            } else if (directionality != 1 && directionality != 2) {
                switch (directionality) {
                    case 14:
                    case 15:
                        result = 1;
                        break;
                    case 16:
                    case 17:
                        result = 0;
                        break;
                    default:
                        result = 2;
                        break;
                }
            } else {
                result = 0;
            }
        }
        return result;
    }

    @Override
    public q0_2 g(Class cls, extras.CreationParams params) {
        return c(cls);
    }

    /**
     * Reads one JSON object. filename is taken as text, contents is Base64-decoded with NO_WRAP
     * (flag 2), and any other key is skipped; the handler then builds the result.
     */
    @Override
    public Object readFromJson(JsonReader reader) throws IOException {
        com.google.android.material.appbar.f_2 parser = jsonparse.JsonParsers.instance;
        PendingDepositHandler depositHandler = new PendingDepositHandler();
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            name.getClass();
            if (!name.equals("filename")) {
                if (!name.equals("contents")) {
                    reader.skipValue();
                } else {
                    depositHandler.setContents(Base64.decode(reader.nextString(), 2));
                }
            } else {
                depositHandler.setFilename(reader.nextString());
            }
        }
        reader.endObject();
        return depositHandler.build();
    }

    /**
     * Fetches the app, context and event subscriber from the container, each required to be
     * non-null. It then returns a process-wide AnalyticsBridge built at most once, so later calls
     * get that same bridge whatever container they pass.
     */
    @Override
    public Object create(components.ComponentContainer componentContainer) {
        ScopedLookup lookup = (ScopedLookup) componentContainer;

        core.AppInstance appInstance = (core.AppInstance) lookup.get(core.AppInstance.class);
        Context context = (Context) lookup.get(Context.class);
        pubsub.EventSubscriber subscriber = (pubsub.EventSubscriber) lookup.get(pubsub.EventSubscriber.class);

        Objects.requireNonNull(appInstance, "null reference");
        Objects.requireNonNull(context, "null reference");
        Objects.requireNonNull(subscriber, "null reference");
        Preconditions.j(context.getApplicationContext());
        // Double-checked: the outer test skips the lock once the bridge is built, and the inner
        // one stops two threads that both passed the outer test from building twice.
        if (analytics.AnalyticsBridge.instance == null) {
            synchronized (analytics.AnalyticsBridge.class) {
                if (analytics.AnalyticsBridge.instance == null) {
                    Bundle bundle = new Bundle(1);
                    // Only the default app subscribes the data-collection handler and passes its
                    // default flag; for any other app the measurement client receives an empty
                    // bundle.
                    if (appInstance.isDefaultApp()) {
                        // A direct executor, so subscribed events run on the publishing thread.
                        Executor executor = Runnable::run;
                        DataCollectionHandler handler = DataCollectionHandler.INSTANCE;

                        ((EventDispatcher) subscriber).subscribe(executor, handler);
                        bundle.putBoolean("dataCollectionDefaultEnabled", appInstance.isDataCollectionDefaultEnabled());
                    }
                    analytics.AnalyticsBridge.instance = new analytics.AnalyticsBridge(measurement.MeasurementClient.getInstance(context, bundle).delegate);
                }
            }
        }

        return analytics.AnalyticsBridge.instance;
    }

    @Override
    public void onResult(EngagementSnapshot engagementSnapshot) {
    }

    /**
     * A Throwable that is not an Exception, such as an Error, makes this cast throw
     * ClassCastException.
     */
    @Override
    public void onError(RequestError errorCode, Throwable t) {
        Exception exc = (Exception) t;
    }

    /**
     * Turns the calendar's instant into a 12-digit long made of year, month, day, hour and minute
     * digits concatenated. Only the instant reaches the formatter, so the fields follow the
     * default time zone, not the calendar's own zone.
     */
    public long toTimestamp(Calendar cal) {
        checks.Preconditions2.checkParameterNotNull(cal, "cal");
        String s = new SimpleDateFormat("yyyyMMddHHmm", Locale.getDefault()).format(cal.getTime());
        checks.Preconditions2.checkValueNotNull(s, "str");
        return Long.parseLong(s);
    }

    /**
     * Inverse of e. A negative count yields null; otherwise each key and unwrapped value is
     * appended in the order written, which is ascending key order from e's keyAt loop.
     */
    @Override
    public Object m(Parcel source) {
        SparseArray sparseArray;
        int size = source.readInt();
        if (size < 0) {
            sparseArray = null;
        } else {
            sparseArray = new SparseArray(size);
            for (int i = 0; i < size; i++) {
                sparseArray.append(source.readInt(), Parcels.unwrap(source.readParcelable(Parcels.class.getClassLoader())));
            }
        }
        return sparseArray;
    }

    @Override
    public Object then(tasks.Task request) {
        int result = -1;
        Object obj = shared.SharedValues.defaultValue;
        return result;
    }

    /**
     * Payment callbacks do nothing, so every payment outcome delivered here is dropped.
     */
    @Override
    public void onPaymentCancelled(String code, String message) {

    }

    @Override
    public void onPaymentWarning(String code, String message) {

    }

    @Override
    public void onPaymentFailed(String code, String message) {

    }

    @Override
    public void onPaymentSuccessful(String response) {

    }

    /**
     * action is required. The value extra is attached only when value is non-null, so receivers
     * see no extra rather than a null one.
     */
    public void sendBroadcastWithValue(Context context, String action, String value) {
        checks.Preconditions2.checkParameterNotNull(action, "action");
        Intent intent = new Intent(action);
        if (value != null) {
            intent.putExtra("value", value);
        }
        context.sendBroadcast(intent);
    }

    /**
     * Requires the flag supplier to yield a non-null FlagValues, then unboxes the Long flag, so a
     * null flag value throws NullPointerException. The result is boxed again as the Object return.
     */
    @Override
    public Object get() {
        ConfigValueSource configValueSource = ConfigSources.current;

        Objects.requireNonNull((FlagValues) FlagHolder.supplier.get());
        return ((Long) FlagValues.flag.read()).longValue();
    }

    public ChatDispatcher successResult() {
        return new ChatDispatcher(Boolean.TRUE);
    }

}
