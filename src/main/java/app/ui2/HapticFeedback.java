/*
 * Gives short vibrations only when the app holds the VIBRATE permission and the system haptic
 * feedback setting equals 1. register() must run before vibrate() does anything. It obtains the
 * Vibrator, reads the setting once and registers settingsObserver on that setting's URI.
 */
package app.ui2;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.SystemClock;
import android.os.Vibrator;
import android.provider.Settings;

import settings.SettingsObserver;

public final class HapticFeedback {
    public final SettingsObserver settingsObserver;
    public final Context context;
    public long lastVibrationTime;
    public boolean hapticEnabled;
    public Vibrator vibrator;

    public HapticFeedback(Context context) {
        this.context = context;
        this.settingsObserver = new SettingsObserver(this, null, 3);
    }

    public final void register() {
        Context context = this.context;
        PackageManager packageManager = context.getPackageManager();
        // checkPermission returns 0 (PERMISSION_GRANTED) when the permission is held. Without it,
        // vibrator stays null and vibrate() does nothing.
        boolean vibratePermissionEnabled = packageManager.checkPermission("android.permission.VIBRATE", context.getPackageName()) == 0;
        if (vibratePermissionEnabled) this.vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        // A missing setting reads as 0, so haptics stay off unless the value is exactly 1.
        int flag = Settings.System.getInt(context.getContentResolver(), Settings.System.HAPTIC_FEEDBACK_ENABLED, 0);
        this.hapticEnabled =  flag == 1;
        Uri uri = Settings.System.getUriFor(Settings.System.HAPTIC_FEEDBACK_ENABLED);
        context.getContentResolver().registerContentObserver(uri, false, settingsObserver);

    }

    public final void vibrate() {
        if (vibrator != null && hapticEnabled) {
            long currentTime = SystemClock.uptimeMillis();
            // Allows at most one 50 ms pulse per 125 ms of uptime. A call 100 ms after the last
            // pulse is dropped, while one 130 ms after vibrates. lastVibrationTime starts at 0, so
            // the first pulse needs an uptime of at least 125 ms.
            if (currentTime - lastVibrationTime >= 125) {
                vibrator.vibrate(50);
                lastVibrationTime = currentTime;
            }
        }
    }
}
