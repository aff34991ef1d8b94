package logging;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.ImageView;
import android.widget.Toast;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import app.config3.CountryConfig;
import app.resources2.AppResourceIds;

/**
 * The app's logger, written to android.util.Log, with the few app-wide static helpers its callers
 * reach through the same name: short messages (toasts), the country dialing code, amount
 * formatting (see format.Logger) and a main-thread executor.
 * Values that may identify a user are masked while {@link #maskSensitive} is set.
 */
public class Logger {
    /** The shared logger; the other static fields name the same object. */
    public static final Logger instance = new Logger();
    public static final Logger INSTANCE = instance;
    public static final Logger logger = instance;
    public static final Logger defaultLogger = instance;
    public static final Logger LOG = instance;
    public static final Logger DEFAULT = instance;
    public static final Logger debug = instance;

    /** Tag used by the static one-argument helpers. */
    public static final String APP_TAG = "App";

    /** Countries whose residents must give the extra e-mail consent at registration. */
    public static final String[] CHECKED_COUNTRIES = {"Germany", "Austria", "Netherlands", "Belgium", "France"};
    public static final String[] countryList = CHECKED_COUNTRIES;

    /** The dark and the light theme, in that order. */
    public static final int[] DefaultTheme = {AppResourceIds.CommonThemeDark, AppResourceIds.CommonThemeLight};

    /** Messaging account settings. */
    public static String brandId = "app-brand";
    public static String appInstallationId = "app-installation";

    /** Lowest priority written (android.util.Log levels). */
    public int minLevel = Log.VERBOSE;
    /** When set, mask() and the helpers built on it hide the value. */
    public boolean maskSensitive = true;

    private static final Pattern SECRET = Pattern.compile(
            "(\"(?:jwt|token|accessToken|password|authorization|code)\"\\s*:\\s*\")[^\"]*(\")",
            Pattern.CASE_INSENSITIVE);
    private static Handler mainHandler;

    // ---- core -------------------------------------------------------------------------------

    /** Writes one line at the given priority; a code (>= 0) and a throwable are appended. */
    public void write(int priority, String tag, int code, String message, Throwable t) {
        if (priority < minLevel) return;
        String text = code >= 0 ? "[" + code + "] " + message : String.valueOf(message);
        if (t != null) text = text + '\n' + Log.getStackTraceString(t);
        Log.println(Math.max(Log.VERBOSE, Math.min(Log.ASSERT, priority)), tag == null ? APP_TAG : tag, text);
    }

    public void verbose(String tag, String message) { write(Log.VERBOSE, tag, -1, message, null); }
    public void verbose(String tag, int flow, String message) { write(Log.VERBOSE, tag, flow, message, null); }
    public void debug(String tag, String message) { write(Log.DEBUG, tag, -1, message, null); }
    public void debugFlow(String tag, int flow, String message) { write(Log.DEBUG, tag, flow, message, null); }
    public void logDebug(String tag, String message) { debug(tag, message); }
    public void logDebug(String tag, int flow, String message) { debugFlow(tag, flow, message); }

    public void info(String tag, String message) { write(Log.INFO, tag, -1, message, null); }
    public void info(String tag, int flow, String message) { write(Log.INFO, tag, flow, message, null); }
    public void infoFlow(String tag, int flow, String message) { write(Log.INFO, tag, flow, message, null); }
    public void logInfo(String tag, String message) { info(tag, message); }

    /** Static, so it serves both Logger.warn(tag, msg) and Logger.instance.warn(tag, msg). */
    public static void warn(String tag, String message) { instance.write(Log.WARN, tag, -1, message, null); }
    public void warn(String tag, String message, Throwable t) { write(Log.WARN, tag, -1, message, t); }
    public void warn(String tag, int code, String message) { write(Log.WARN, tag, code, message, null); }
    public void warn(String tag, int code, String message, Throwable t) { write(Log.WARN, tag, code, message, t); }
    public void warning(String tag, String message) { warn(tag, message); }
    public void warning(String tag, int code, String message) { warn(tag, code, message); }
    public void warning(String tag, String message, Throwable t) { warn(tag, message, t); }
    public void warnWithCause(String tag, String message, Throwable t) { warn(tag, message, t); }
    public void warnWithError(String tag, String message, Throwable t) { warn(tag, message, t); }
    public void warnWithException(String tag, String message, Throwable t) { warn(tag, message, t); }
    public void logWarning(String tag, String message, Throwable t) { warn(tag, message, t); }

    public void error(String tag, String message) { write(Log.ERROR, tag, -1, message, null); }
    public void error(String tag, String message, Throwable t) { write(Log.ERROR, tag, -1, message, t); }
    public void error(String tag, int code, String message) { write(Log.ERROR, tag, code, message, null); }
    public void error(String tag, int code, String message, Throwable t) { write(Log.ERROR, tag, code, message, t); }
    public void errorAt(String tag, int code, String message) { error(tag, code, message); }
    public void errorAt(String tag, int code, String message, Throwable t) { error(tag, code, message, t); }
    public void errorWithCause(String tag, int code, String message, Throwable t) { error(tag, code, message, t); }
    public void errorWithCode(String tag, int code, String message) { error(tag, code, message); }
    public void errorWithCode(String tag, int code, String message, Throwable t) { error(tag, code, message, t); }
    public void errorWithCodeAndCause(String tag, int code, String message, Throwable t) { error(tag, code, message, t); }
    public void errorWithException(String tag, int code, String message, Throwable t) { error(tag, code, message, t); }
    /** Two codes: the area (first) and the error within it. */
    public void errorWithCodes(String tag, int area, int code, String message, Throwable t) {
        error(tag, code, "(" + area + ") " + message, t);
    }
    public void exception(String tag, int code, String message, Throwable t) { error(tag, code, message, t); }
    public void logException(String tag, int code, String message, Throwable t) { error(tag, code, message, t); }
    public void logError(String tag, String message) { error(tag, message); }
    public void logError(String tag, String message, Throwable t) { error(tag, message, t); }
    public void logError(String tag, int code, String message) { error(tag, code, message); }
    public void logError(String tag, int code, String message, Throwable t) { error(tag, code, message, t); }
    public void logWithCode(String tag, int code, String message) { error(tag, code, message); }
    public void logWithCodeAndException(String tag, int code, String message, Throwable t) { error(tag, code, message, t); }

    /** A line at an explicit priority (android.util.Log.VERBOSE .. ASSERT). */
    public void log(String tag, int priority, String message) { write(priority, tag, -1, message, null); }
    public void logAtLevel(String tag, int priority, String message) { write(priority, tag, -1, message, null); }
    public void logWithLevel(String tag, int priority, String message, Throwable t) { write(priority, tag, -1, message, t); }

    // ---- masking ----------------------------------------------------------------------------

    /** The value itself, or a placeholder of its length while masking is on. */
    /** A message id as it may be logged (masked like any value that may identify a user). */
    public String formatMessageId(String id) {
        return mask(id);
    }

    public String mask(String value) {
        if (value == null) return "null";
        if (!maskSensitive) return value;
        return "*****(" + value.length() + ")";
    }

    public String describe(String value) { return mask(value); }
    public String toDisplay(String value) { return mask(value); }
    public String toDisplay(Object value) { return mask(value == null ? null : value.toString()); }
    public String toLogString(String value) { return mask(value); }
    public String quote(String value) { return "'" + mask(value) + "'"; }

    /** The text with the values of secret JSON keys (tokens, passwords) hidden. */
    public String sanitize(String text) {
        if (text == null) return "null";
        if (!maskSensitive) return text;
        return SECRET.matcher(text).replaceAll("$1*****$2");
    }

    // ---- static helpers ---------------------------------------------------------------------

    public static void log(String message) { instance.debug(APP_TAG, message); }
    public static void log(Context context, String message) { instance.debug(APP_TAG, message); }
    public static void debug(String message) { instance.debug(APP_TAG, message); }
    public static void error(String message) { instance.error(APP_TAG, message); }
    public static void e(String tag, String message) { instance.error(tag, message); }
    public static void logError(String message) { instance.error(APP_TAG, message); }
    public static void logError(Context context, String message) { instance.error(APP_TAG, message); }

    /** Shows a short toast; a null context or empty text shows nothing. */
    public static void showToast(Context context, String text) {
        if (context == null || text == null || text.isEmpty()) return;
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    public static void showToastResource(Context context, int stringRes) {
        if (context != null) showToast(context, context.getString(stringRes));
    }

    public static void showMessage(Context context, String text) { showToast(context, text); }
    public static void showMessage(Context context, int stringRes) { showToastResource(context, stringRes); }
    public static void showMessageRes(Context context, int stringRes) { showToastResource(context, stringRes); }
    public static void showText(Context context, String text) { showToast(context, text); }
    public static void showSuccess(Context context, String text) { showToast(context, text); }
    public static void showInfo(Context context, int stringRes) { showToastResource(context, stringRes); }
    public static void showErrorToast(Context context, int stringRes) { showToastResource(context, stringRes); }
    public static void toast(Context context, String text) { showToast(context, text); }

    /** The dialing code (without +) of the country the build serves. */
    public static String getCountryCode() {
        if (CountryConfig.isKenya()) return "254";
        if (CountryConfig.isTanzania()) return "255";
        if (CountryConfig.isSouthAfrica()) return "27";
        return "44";
    }

    public static String countryCode() { return getCountryCode(); }

    public static String formatAmount(BigDecimal amount) { return format.Logger.formatAmount(amount); }
    public static String formatAmount(double amount) { return format.Logger.formatAmount(amount); }

    /** Runs the action on the main thread, after the current message. */
    public static void execute(Runnable action) {
        synchronized (Logger.class) {
            if (mainHandler == null) mainHandler = new Handler(Looper.getMainLooper());
        }
        mainHandler.post(action);
    }

    /** Opens the mail app with the address filled in. */
    public static void sendEmail(Context context, String address) {
        if (context == null || address == null) return;
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + address));
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{address});
        if (!(context instanceof android.app.Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (android.content.ActivityNotFoundException e) {
            instance.warn(APP_TAG, "sendEmail: no mail app", e);
        }
    }

    /**
     * The typed arrays named prefix1, prefix2, ... (array resources), in order, up to the first
     * missing one. Callers read them and recycle nothing.
     */
    public static List<TypedArray> loadResources(Context context, String prefix) {
        List<TypedArray> arrays = new ArrayList<>();
        if (context == null) return arrays;
        for (int i = 1; ; i++) {
            int id = context.getResources().getIdentifier(prefix + i, "array", context.getPackageName());
            if (id == 0) break;
            arrays.add(context.getResources().obtainTypedArray(id));
        }
        return arrays;
    }

    /**
     * Shows the user's avatar: the drawable named by the stored avatar key, or the default avatar
     * when the user has none. avatarLink is the stored "key⌤path" value when one was chosen.
     */
    public static void loadAvatar(Object profile, String avatarLink, String avatarId, ImageView target) {
        if (target == null) return;
        Context context = target.getContext();
        String key = avatarLink;
        if (key != null && key.contains("⌤")) key = key.substring(0, key.indexOf('⌤'));
        int id = 0;
        if (key != null && !key.isEmpty())
            id = context.getResources().getIdentifier(key, "drawable", context.getPackageName());
        if (id == 0 && avatarId != null && !avatarId.isEmpty())
            id = context.getResources().getIdentifier(avatarId, "drawable", context.getPackageName());
        if (id == 0) id = context.getResources().getIdentifier("ic_avatar_default", "drawable", context.getPackageName());
        if (id != 0) target.setImageResource(id);
    }

    /**
     * Shows one avatar choice: the drawable named by key, marked as selected (full opacity) when
     * it is the user's current avatarKey, dimmed otherwise. path is the key's description.
     */
    public static void loadAvatarImage(Object profile, String avatarKey, ImageView target, String key, String path) {
        if (target == null || key == null) return;
        Context context = target.getContext();
        int id = context.getResources().getIdentifier(key, "drawable", context.getPackageName());
        if (id != 0) target.setImageResource(id);
        target.setContentDescription(path);
        target.setTag(key);
        target.setAlpha(avatarKey == null || avatarKey.isEmpty() || key.equals(avatarKey) ? 1f : 0.6f);
    }
}
