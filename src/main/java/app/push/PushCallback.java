package app.push;

/**
 * The application side that push deep links lead into; the application class implements it and
 * PushSettings.callback hands it to the push manager.
 */
public interface PushCallback {
}
