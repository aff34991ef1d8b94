package app.ui3;

import android.content.Intent;

/**
 * Receives the outcome of an intent
 */
public interface IntentCallback {
    /**
     * Called with the Intent the finished activity returned.
     */
    void onResult(Intent data);
    void onCancel();
}
