package config;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;

/**
 * Reads the app's configuration resources (bool, integer and string values the messaging screens
 * are tuned with) and a few device facts. The context is the one given to {@link #init}, else the
 * running application.
 */
public final class ViewFinder {
    /** Version of the messaging client; servers may require a higher one. */
    public static final String SDK_VERSION = "5.18.0";

    private static Context context;

    private ViewFinder() {
    }

    public static void init(Context appContext) {
        context = appContext == null ? null : appContext.getApplicationContext();
    }

    /** The context given to init, else the current application (null before it exists). */
    public static Context context() {
        if (context == null) {
            try {
                Object app = Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
                if (app != null) context = (Context) app;
            } catch (ReflectiveOperationException ignored) {
                // no application in this process yet
            }
        }
        return context;
    }

    public static boolean getBoolean(int boolRes) { return context().getResources().getBoolean(boolRes); }
    public static boolean getBool(int boolRes) { return getBoolean(boolRes); }
    public static boolean isFeatureEnabled(int boolRes) { return getBoolean(boolRes); }
    public static boolean isFlagEnabled(int boolRes) { return getBoolean(boolRes); }

    public static int getInteger(int integerRes) { return context().getResources().getInteger(integerRes); }
    public static int getInt(int integerRes) { return getInteger(integerRes); }
    public static int getConfig(int integerRes) { return getInteger(integerRes); }
    public static int getConfigInt(int integerRes) { return getInteger(integerRes); }

    public static String getString(int stringRes) { return context().getString(stringRes); }

    /** True on devices whose smallest width is at least 600dp. */
    public static boolean isTablet() {
        Configuration c = context().getResources().getConfiguration();
        return c.smallestScreenWidthDp >= 600;
    }

    public static boolean isTablet(Context ctx) {
        return ctx.getResources().getConfiguration().smallestScreenWidthDp >= 600;
    }

    /** The app's version name, or "" when the package manager does not know it. */
    public static String getAppVersion(Context ctx) {
        try {
            PackageInfo info = ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), 0);
            return info.versionName == null ? "" : info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * Whether this client satisfies a minimum version the server asks for ("5.17.1"): each dotted
     * part is compared as a number. A missing or unreadable requirement is satisfied.
     */
    public static boolean isVersionSupported(String minimum) {
        if (minimum == null || minimum.trim().isEmpty()) return true;
        String[] need = minimum.trim().split("\\.");
        String[] have = SDK_VERSION.split("\\.");
        for (int i = 0; i < Math.max(need.length, have.length); i++) {
            int n, h;
            try {
                n = i < need.length ? Integer.parseInt(need[i].replaceAll("\\D.*", "")) : 0;
                h = i < have.length ? Integer.parseInt(have[i]) : 0;
            } catch (NumberFormatException e) {
                return true;
            }
            if (h != n) return h > n;
        }
        return true;
    }
}
