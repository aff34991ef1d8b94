package settings;

import android.database.ContentObserver;
import android.os.Handler;
import android.provider.Settings;

import app.ui2.HapticFeedback;

/**
 * Watches a system setting. Kind 3 keeps a HapticFeedback's switch in step with the "haptic
 * feedback" setting; the one-argument form (kind 0) marks the SettingsCache stale on any change.
 */
public final class SettingsObserver extends ContentObserver {
    public final Object owner;
    public final int kind;

    public SettingsObserver(Handler handler) {
        this(null, handler, 0);
    }

    public SettingsObserver(Object owner, Handler handler, int kind) {
        super(handler);
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onChange(boolean selfChange) {
        switch (kind) {
            case 3: {
                HapticFeedback feedback = (HapticFeedback) owner;
                int flag = Settings.System.getInt(feedback.context.getContentResolver(), Settings.System.HAPTIC_FEEDBACK_ENABLED, 0);
                feedback.hapticEnabled = flag == 1;
                return;
            }
            default:
                SettingsCache.invalidated.set(true);
        }
    }
}
