package app.ui3;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

/**
 * Applies the app's chosen language: wraps a context in a configuration with that locale (for
 * activities' attachBaseContext), or updates the resources of an existing context.
 */
public final class LocaleContextWrapper {

    /** The context itself for a blank locale, else a wrapper whose resources use the locale. */
    public Context wrap(Context context, String locale) {
        if (locale == null || locale.isEmpty()) {
            return context;
        }
        Locale target = new Locale(locale);
        Locale.setDefault(target);
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(target);
        return new ContextWrapper(context.createConfigurationContext(configuration));
    }

    /** Updates the context's resources in place to the locale. */
    public void applyLocale(Context context, String locale) {
        if (context == null || locale == null || locale.isEmpty()) {
            return;
        }
        Locale target = new Locale(locale);
        Locale.setDefault(target);
        Resources resources = context.getResources();
        Configuration configuration = new Configuration(resources.getConfiguration());
        configuration.setLocale(target);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }

    /** Sets the locale for the context and for the application it belongs to. */
    public void setLocale(Context context, String locale) {
        applyLocale(context, locale);
        if (context != null) {
            applyLocale(context.getApplicationContext(), locale);
        }
    }
}
