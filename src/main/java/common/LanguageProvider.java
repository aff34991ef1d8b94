package common;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;

import java.util.Locale;
import java.util.TimeZone;

/**
 * The chat's language: the locale of the app's resources (taken from the context the
 * conversation screen hands in, the device's otherwise) and the time zone dates are shown in.
 */
public final class LanguageProvider {
    private static final LanguageProvider INSTANCE = new LanguageProvider();

    public Locale locale = Locale.getDefault();
    public TimeZone timeZone = TimeZone.getDefault();

    private LanguageProvider() {
    }

    public static LanguageProvider getInstance() {
        return INSTANCE;
    }

    public static LanguageProvider current() {
        return INSTANCE;
    }

    /** Takes the locale of the context's resources. */
    public final void setContext(Context context) {
        if (context == null) {
            return;
        }
        Configuration configuration = context.getResources().getConfiguration();
        Locale resourcesLocale = Build.VERSION.SDK_INT >= 24 ? configuration.getLocales().get(0) : configuration.locale;
        if (resourcesLocale != null) {
            locale = resourcesLocale;
        }
        timeZone = TimeZone.getDefault();
    }

    /** The language tag, for example "en-US". */
    public final String getLanguage() {
        return locale.toLanguageTag();
    }
}
