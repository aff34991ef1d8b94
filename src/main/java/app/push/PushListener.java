package app.push;

/**
 * The app's listener for push message responses (an opened push, a pressed button); the push
 * manager keeps the one set in PushSettings.
 */
public interface PushListener {
}
