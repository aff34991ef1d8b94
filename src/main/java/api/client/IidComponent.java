package api.client;

import android.content.Context;
import android.content.Intent;
import android.os.Parcel;
import android.util.Log;
import android.util.SparseArray;

import androidx.lifecycle.q0_2;
import androidx.lifecycle.s0_2;

import app.callbacks.EngagementCallback;
import app.callbacks.RequestError;
import app.chat2.ChatDispatcher;
import app.engagement.EngagementSnapshot;
import app.payment.PaymentListener;

import checks.Preconditions2;

import org.parceler.Parcels;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * One object implements many unrelated callbacks. It has no instance fields, so the named static
 * instances below behave the same.
 *
 * <p>The first commit's class also stood for vendor-library callbacks (report encoders, analytics
 * component registrar, flag suppliers, a file JSON reader) whose interfaces no code here has and
 * nothing here calls; those members are not kept. What callers reach is kept: the view-model
 * factory, the engagement and payment callbacks (no-ops), the SparseArray parcel codec, the text
 * direction check and the small helpers.
 */
public final class IidComponent implements s0_2, EngagementCallback, PaymentListener {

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
     * Prefers the no-backup files directory. Falls back to the regular files directory when that
     * is null or not a directory.
     */
    public static File getStorageDir(Context context) {
        File folder = context.getNoBackupFilesDir();
        if (folder != null && folder.isDirectory()) return folder;

        Log.w("InstanceID", "noBackupFilesDir doesn't exist, using regular files directory instead");
        return context.getFilesDir();
    }

    /**
     * Creates the process-wide instance lazily. Synchronized so that concurrent first calls get
     * the same object.
     */
    public static synchronized IidComponent getInstance() {
        if (instance == null) {
            instance = new IidComponent();
        }

        return instance;
    }

    /** A view model of the class asked for, built through its no-argument constructor. */
    @Override
    public q0_2 c(Class cls) {
        try {
            return (q0_2) cls.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Cannot create an instance of " + cls, e);
        }
    }

    @Override
    public void onError(RequestError errorCode, Exception exc) {
    }

    @Override
    public void onError(RequestError errorCode, Throwable t) {
    }

    @Override
    public void onResult(EngagementSnapshot engagementSnapshot) {
    }

    /**
     * Writes a size followed by key/value pairs, and -1 for null so m() restores null. Must stay
     * in step with m().
     */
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
     * Reverse of e(). A negative size yields null; otherwise size key/value pairs are read in the
     * same order.
     */
    public Object m(Parcel source) {
        SparseArray sparseArray;
        int size = source.readInt();
        if (size < 0) {
            sparseArray = null;
        } else {
            sparseArray = new SparseArray(size);
            for (int i = 0; i < size; i++) {
                int key = source.readInt();
                sparseArray.append(key, Parcels.unwrap(source.readParcelable(Parcels.class.getClassLoader())));
            }
        }
        return sparseArray;
    }

    /**
     * Returns 1 for left-to-right, 0 for right-to-left and 2 for undetermined. Stops at the first
     * char that decides. For "12ab", digits give 2 and 'a' gives 1.
     */
    public int checkDirection(CharSequence sequence, int count) {
        int result = 2;
        for (int index = 0; index < count && result == 2; index++) {
            byte directionality = Character.getDirectionality(sequence.charAt(index));
            if (directionality == 0) {
                result = 1;
            } else if (directionality == 1 || directionality == 2) {
                result = 0;
            } else {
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
            }
        }
        return result;
    }

    /**
     * Formats cal as yyyyMMddHHmm and parses it as a number. A time of 09:05 ends in the digits
     * 0905.
     */
    public long toTimestamp(Calendar cal) {
        Preconditions2.checkParameterNotNull(cal, "cal");
        String s = new SimpleDateFormat("yyyyMMddHHmm", Locale.getDefault()).format(cal.getTime());
        Preconditions2.checkValueNotNull(s, "str");
        return Long.parseLong(s);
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

    @Override
    public void onPaymentCancelled(String orderRef, String pubKey) {
    }

    /**
     * Action must not be null. The value extra is added only when value is non-null.
     */
    public void sendBroadcastWithValue(Context context, String action, String value) {
        Preconditions2.checkParameterNotNull(action, "action");
        Intent intent = new Intent(action);
        if (value != null) {
            intent.putExtra("value", value);
        }
        context.sendBroadcast(intent);
    }

    public ChatDispatcher successResult() {
        return new ChatDispatcher(Boolean.TRUE);
    }
}
