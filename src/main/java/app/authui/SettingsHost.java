package app.authui;

/**
 * The activity hosting the settings, profile and terms screens; they reach the main screen's
 * navigation through it.
 */
public interface SettingsHost {
}
