package app.common;

import java.util.Locale;
import java.util.TimeZone;

/**
 * The language and time zone the chat shows dates and forms in: the device's.
 */
public final class LanguageProvider {
    public static final LanguageProvider instance = new LanguageProvider();

    public Locale locale = Locale.getDefault();
    public TimeZone timeZone = TimeZone.getDefault();

    public static LanguageProvider getInstance() {
        return instance;
    }

    public static LanguageProvider current() {
        return instance;
    }

    /**
     * The language code, such as "en".
     */
    public final String getLanguage() {
        return locale.getLanguage();
    }
}
