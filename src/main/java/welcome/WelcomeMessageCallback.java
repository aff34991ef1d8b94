package welcome;

/**
 * Hears that the welcome message of the shown brand changed (or was answered), so the list shows
 * the current one.
 */
public interface WelcomeMessageCallback {
    void onWelcomeMessageChanged();
}
