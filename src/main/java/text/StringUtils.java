package text;

import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import logging.Logger;

/**
 * String helpers: builders started with a text, joins, blank checks, and the "append then log"
 * shortcuts the messaging code writes its debug lines with. Also the class-to-code registration
 * the presenter registries are filled with.
 */
public final class StringUtils {
    private StringUtils() {
    }

    // ---- builders ---------------------------------------------------------------------------

    public static StringBuilder newBuilder(String start) { return new StringBuilder().append(start); }
    public static StringBuilder newBuilder(String start, String next) { return new StringBuilder().append(start).append(next); }
    public static StringBuilder builder(String start) { return newBuilder(start); }
    public static StringBuilder builder(String a, String b, String c) { return new StringBuilder().append(a).append(b).append(c); }
    public static StringBuilder builderOf(String start) { return newBuilder(start); }
    public static StringBuilder startBuilder(String start) { return newBuilder(start); }
    public static StringBuilder startMessage(String start) { return newBuilder(start); }
    public static StringBuilder startPath(String start) { return newBuilder(start); }
    public static StringBuilder concatBuilder(Object a, Object b, Object c) { return new StringBuilder().append(a).append(b).append(c); }
    public static StringBuilder joinToBuilder(Object a, Object b, Object c) { return concatBuilder(a, b, c); }
    public static StringBuilder joinPath(Object a, Object b, Object c) { return concatBuilder(a, b, c); }
    public static StringBuilder joinWith(Object a, Object b) { return new StringBuilder().append(a).append(b); }

    /** The parts one after the other. */
    public static String concat(Object... parts) {
        StringBuilder sb = new StringBuilder();
        for (Object p : parts) sb.append(p);
        return sb.toString();
    }

    public static String join(Object a, Object separator, Object b) { return concat(a, separator, b); }
    public static String withSuffix(Object value, String suffix) { return value + suffix; }
    public static String withSeparator(StringBuilder sb, Object value, String separator) { return sb.append(value).append(separator).toString(); }

    /** Appends value and separator to the builder and returns the whole text. */
    public static String appendSeparated(StringBuilder sb, Object value, String separator) {
        return sb.append(value).append(separator).toString();
    }

    public static String appendAndBuild(StringBuilder sb, Object value, String end) { return sb.append(value).append(end).toString(); }
    public static String appendParts(StringBuilder sb, Object a, Object b, Object c) { return sb.append(a).append(b).append(c).toString(); }
    public static String appendLong(StringBuilder sb, long value, String end) { return sb.append(value).append(end).toString(); }

    /** base + "-" + theme + extension, e.g. ".../logo_" + "dark" + ".png". */
    public static String suffixTheme(StringBuilder base, String theme, String extension) {
        return base.append(theme).append(extension).toString();
    }

    // ---- log shortcuts (debug level) --------------------------------------------------------

    public static void logConcat(String text, Object value, Logger logger, String tag) { logger.debug(tag, text + value); }
    public static void logJoined(String text, Object value, Logger logger, String tag) { logger.debug(tag, text + value); }
    public static void debugLog(String text, Object value, Logger logger, String tag) { logger.debug(tag, text + value); }
    public static void logDebug(String text, Object value, Logger logger, String tag) { logger.debug(tag, text + value); }
    public static void logDebug(StringBuilder sb, Object value, Logger logger, String tag) { logger.debug(tag, sb.append(value).toString()); }
    public static void logAppend(StringBuilder sb, Object value, Logger logger, String tag) { logger.debug(tag, sb.append(value).toString()); }
    public static void logAppended(StringBuilder sb, Object value, Logger logger, String tag) { logger.debug(tag, sb.append(value).toString()); }
    public static void appendAndLog(StringBuilder sb, Object value, Logger logger, String tag) { logger.debug(tag, sb.append(value).toString()); }
    public static void appendAndLogDebug(StringBuilder sb, Object value, Logger logger, String tag) { logger.debug(tag, sb.append(value).toString()); }

    // ---- checks -----------------------------------------------------------------------------

    public static boolean isBlank(CharSequence s) { return s == null || s.toString().trim().isEmpty(); }
    public static boolean isNotBlank(CharSequence s) { return !isBlank(s); }
    public static boolean isNotEmpty(CharSequence s) { return s != null && s.length() > 0; }
    public static boolean contains(String s, String part) { return s != null && part != null && s.contains(part); }

    /** Equality, ignoring case when asked; two nulls are equal. */
    public static boolean equals(String a, String b, boolean ignoreCase) {
        if (a == null || b == null) return a == b;
        return ignoreCase ? a.equalsIgnoreCase(b) : a.equals(b);
    }

    /** A dotted version of numbers ("5.18.0"). */
    public static boolean isValid(String version) {
        return version != null && version.matches("\\d+(\\.\\d+)*");
    }

    /** Whether the text parses as a JSON object or array. */
    public static boolean isJson(String s) {
        if (s == null) return false;
        try {
            new JSONObject(s);
            return true;
        } catch (JSONException e) {
            try {
                new JSONArray(s);
                return true;
            } catch (JSONException e2) {
                return false;
            }
        }
    }

    /** The text after the first occurrence of the delimiter, or the whole text without one. */
    public static String substringAfter(String s, String delimiter) {
        int i = s.indexOf(delimiter);
        return i < 0 ? s : s.substring(i + delimiter.length());
    }

    /** Trimmed, first letter upper case, the rest lower case ("deposit " -> "Deposit"). */
    public static String normalize(String s) {
        String t = s == null ? "" : s.trim();
        if (t.isEmpty()) return t;
        return t.substring(0, 1).toUpperCase(Locale.ROOT) + t.substring(1).toLowerCase(Locale.ROOT);
    }

    /** Name of a secure form state (1 READY .. 6 EXPIRED). */
    public static String stateName(int state) {
        switch (state) {
            case 1: return "READY";
            case 2: return "VIEWED";
            case 3: return "SUBMITTED";
            case 4: return "ERROR";
            case 5: return "ABORTED";
            case 6: return "EXPIRED";
            default: return "UNKNOWN";
        }
    }

    /**
     * Whether a payment requery response carries this charge response code, read through its
     * getData().getChargeResponseCode() (or getData().getResponseCode()).
     */
    public static boolean hasResponseCode(Object response, String code) {
        if (response == null) return false;
        try {
            Object data = response.getClass().getMethod("getData").invoke(response);
            if (data == null) return false;
            for (String getter : new String[]{"getChargeResponseCode", "getResponseCode"}) {
                try {
                    Object value = data.getClass().getMethod(getter).invoke(data);
                    return code.equals(value);
                } catch (NoSuchMethodException ignored) {
                    // try the next name
                }
            }
        } catch (ReflectiveOperationException e) {
            Logger.instance.warn("StringUtils", "hasResponseCode: unreadable response", e);
        }
        return false;
    }

    // ---- registries -------------------------------------------------------------------------

    /** Records the class under its code in a registry map. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void register(int code, Map map, Class<?> type) { map.put(type, code); }
    public static void registerFactory(int code, Map map, Class<?> type) { register(code, map, type); }
    public static void registerLicenceFactory(int code, Map map, Class<?> type) { register(code, map, type); }
}
