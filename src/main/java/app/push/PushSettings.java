/*
 * Holds push, in-app, location, beacon, batching and inbox options with defaults, writes them into
 * the "gcmlib_pref" SharedPreferences file, and rebuilds the runtime from that file.
 * saveInboxSettings and saveSettings write one key per field, and each write is gated by
 * Encryptor.isValidContext. saveSettings ends by replacing PushManager.instance and possibly
 * PushManager.messageCallback. restoreConnector runs only while PushManager.instance is null: it
 * creates the manager and saves PushManager.settings when no server app key is stored. It then
 * reads the batching flags and store limits back to initialise PushService and ViewFinder before
 * possibly starting geo and beacon tracking.
 */
package app.push;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import ie.nordavex.extremepush.receivers.CoreBroadcastReceiver;

import java.lang.ref.WeakReference;
import java.util.HashSet;

import beacons.BeaconManager;
import prefs.Encryptor;
import service.PushService;
import geo.GeoManager;
import push.notification.LogEvents;
import prefs.DateFormatUtils;
import tracking.ViewFinder;
import store.SqlBuilder;

/**
 * Fields are public and mutable and are read only when a save method runs, so callers must finish
 * setting them before calling saveInboxSettings or saveSettings.
 */
public final class PushSettings {
    public final String appKey;
    public final String senderId;
    public String serverUrl;
    public PushCallback callback;
    public PushListener listener;
    /**
     * Raw set written unchanged by putStringSet under SHARED_PUBLIC_KEYS, so it should hold only
     * String elements.
     */
    public HashSet publicKeys;
    public boolean sessionEnabled;
    public boolean notificationDots;
    public boolean inboxBadgeEnabled;
    public boolean gcmEnabled;
    public boolean inappEnabled;
    public int locationDistance;
    public int locationCheckTimeout;
    public long locationUpdateTimeout;
    public float beaconScanTime;
    public float beaconScanInterval;
    public float beaconForegroundTimeout;
    public float beaconBackgroundTimeout;
    public float beaconForegroundScan;
    public float beaconBackgroundScan;
    public float beaconExitDelay;
    /**
     * A value of 1 means batched. saveSettings stores any other value as false, and
     * restoreConnector maps false back to 3, so a value of 2 set here comes back as 3 after a
     * restore.
     */
    public int tagBatching;
    public int impBatching;
    public int tagStoreLimit;
    public int impStoreLimit;
    public int sessionStoreLimit;

    /**
     * The constructor does not assign it, so it stays null unless a caller sets it.
     * saveInboxSettings passes it as SHARED_ICON.
     */
    public String icon;

    public boolean requestPermissions;
    public boolean showForegroundNotifications;
    public String extraMessage;
    /**
     * Defaults to -1, like badgeForeground, and both are stored as ints under the inbox badge
     * background and foreground keys.
     */
    public int badgeBackground;
    public int badgeForeground;
    public String deliveryReceiptsCustom;
    /**
     * Boxed, so it can be null. saveInboxSettings unboxes it first, which throws
     * NullPointerException when it is null.
     */
    public Boolean inboxAvailable;

    /**
     * Rebuilds the static push runtime from stored preferences, for example after the process
     * restarts and PushManager.instance is gone. It does nothing when an instance already exists.
     */
    public static void restoreConnector(Context context) {
        if (PushManager.instance != null) {
            return;
        }
        try {
            // A null context is logged and turned into an exception. The catch below swallows it,
            // so the caller just gets an early return.
            if (context == null) {
                PushManager current = PushManager.instance;
                LogEvents.d("k", "Context to restore PushConnector is null");
                throw new Exception("Context Error");
            }
            if (!Encryptor.isValidContext(context)) {
                throw new Exception("Context Error");
            }
        } catch (Exception ex) {
            // Both context failures end here silently, leaving PushManager.instance null, so a
            // later call with a valid context can still restore it.
            return;
        }

        PushManager.instance = new PushManager(context);
        // When PushManager.settings exists and the stored server app key is null or empty, the
        // in-memory settings are written out. saveSettings itself assigns a fresh PushManager to
        // PushManager.instance, replacing the one created on the line above.
        if (PushManager.settings != null && TextUtils.isEmpty(Encryptor.getServerAppKey(context))) {
            PushManager.settings.saveInboxSettings(context);
            PushManager.settings.saveSettings(context);
        }

        // Batching mode: 1 when batched, 3 otherwise
        boolean shouldBatchTagEvents = false;
        // Reads the stored flag that saveSettings derived from tagBatching. A missing key or an
        // invalid context counts as false.
        if (Encryptor.isValidContext(context)) {
            shouldBatchTagEvents = context.getSharedPreferences("gcmlib_pref", 0).getBoolean("SHARED_PROPERTY_TAG_BATCHING", false);
        }
        // Maps the flag to the batching mode. true becomes 1 and false becomes 3, which matches
        // the constructor default of 3.
        int tag_batching = 3;
        if (shouldBatchTagEvents) {
            tag_batching = 1;
        }

        boolean shouldBatchImpressionEvents = false;
        if (Encryptor.isValidContext(context)) {
            shouldBatchImpressionEvents = context.getSharedPreferences("gcmlib_pref", 0).getBoolean("SHARED_PROPERTY_IMP_BATCHING", false);
        }
        int imp_batching = 3;
        if (shouldBatchImpressionEvents) {
            imp_batching = 1;
        }

        // Store limits fall back to 1000 both when the context fails validation and when the key
        // is missing, which matches the constructor defaults.
        PushService.getInstance().initialize(context, tag_batching, imp_batching, Encryptor.getServerUrl(context),
                Encryptor.isValidContext(context) ? context.getSharedPreferences("gcmlib_pref", 0).getInt("SHARED_TAG_STORE_LIMIT", 1000) : 1000,
                Encryptor.isValidContext(context) ? context.getSharedPreferences("gcmlib_pref", 0).getInt("SHARED_IMP_STORE_LIMIT", 1000) : 1000);
        // The session limit goes into a static on ViewFinder rather than through PushService, with
        // the same 1000 fallback.
        ViewFinder.maxSessions = Encryptor.isValidContext(context) ? context.getSharedPreferences("gcmlib_pref", 0).getInt("SHARED_SESSION_STORE_LIMIT", 1000) : 1000;
        // When CoreBroadcastReceiver.b returns false, geo and beacon tracking are left unstarted.
        // PushService has already been initialised by this point.
        if (!CoreBroadcastReceiver.b(context)) {
            return;
        }
        // Geo starts only when both the stored location option and CoreBroadcastReceiver.a allow
        // it. The application context is passed so the manager does not hold an activity.
        if (Encryptor.isLocationEnabled(context) && CoreBroadcastReceiver.a(context)) {
            GeoManager.getInstance().start(context.getApplicationContext());
        }
        // Beacon start depends only on the stored beacon option and is independent of the geo
        // check above.
        if (Encryptor.isBeaconsEnabled(context)) {
            BeaconManager.start(context.getApplicationContext());
        }
    }

    public PushSettings() {
        // The set is created before the key is added below, because the add would otherwise fail
        // on a null field.
        this.publicKeys = new HashSet();
        this.notificationDots = true;
        // Both fields are final and this is the class's only constructor, so every instance keeps
        // these placeholder values.
        this.appKey = "YOUR_APP_KEY";
        this.senderId = "YOUR_SENDER_ID";
        this.inappEnabled = true;
        this.gcmEnabled = true;
        this.serverUrl = "https://api.xtremepush.com";
        // locationCheckTimeout is an int and locationUpdateTimeout a long. Both default to 30 and
        // are stored as longs by saveSettings.
        this.locationCheckTimeout = 30;
        this.locationUpdateTimeout = 30;
        this.locationDistance = 500;
        this.beaconScanTime = 2.1f;
        this.beaconScanInterval = 4.0f;
        this.beaconForegroundTimeout = 4.0f;
        this.beaconBackgroundTimeout = 4.0f;
        this.beaconForegroundScan = 2.1f;
        this.beaconBackgroundScan = 2.1f;
        this.beaconExitDelay = 13.0f;
        this.tagStoreLimit = 1000;
        this.impStoreLimit = 1000;
        this.sessionStoreLimit = 1000;
        // A single hex string is upper-cased and added as the one default entry. saveInboxSettings
        // writes the whole set.
        this.publicKeys.add("30820122300d06092a864886f70d01010105000382010f003082010a0282010100ec36d639609b3734c60ac117e70da88918d26476a22a2d7612aee6eb86854dea3cc920bdf1ef6b40a2242bb63e5ec59730149615fb6b7a52a1ac856b00783d3af06f34af58c8366705f7b2dec099ac8a3224fea216b22378af0557ff14831a68a1c7da857fc34d857e4e21b70c8f67a8b91f5ffab2cfd691962776a64089a35fbea738dc8f833931a1687326eef705706050afd78384a4a2f57dd831c7e9f0202ac0d54cf828d57ff2fb28be5e466b07a8bab9b867094c3317fe7c850ef3356974a650267433d3f0314de4cb9330711e42a7b1e1f56733a6b8c5464852c51a78954432220b1e51dfa759428fb27400b13f2c1a183541e563be96025487b23a530203010001".toUpperCase());
        // Mode 3 means not batched for both tag and impression events, so a fresh save stores
        // false for both batching flags.
        this.tagBatching = 3;
        this.impBatching = 3;
        this.requestPermissions = true;
        String locationTitle = PushManager.locationTitle;
        String locationMessage = PushManager.locationMessage;
        this.showForegroundNotifications = true;
        this.inboxBadgeEnabled = true;
        this.deliveryReceiptsCustom = "";
        this.badgeBackground = -1;
        this.badgeForeground = -1;
        this.extraMessage = "";
        // Set explicitly because the field is a boxed Boolean and would otherwise start as null.
        this.inboxAvailable = false;
    }

    /**
     * Writes inbox, badge, icon, permission, key and notification-dot values to "gcmlib_pref".
     * Several keys receive fixed values instead of fields. It does not return a result.
     */
    public final void saveInboxSettings(Context context) {
        // Unboxing happens before any write, so a null inboxAvailable aborts the method before the
        // context is recorded.
        this.inboxAvailable.booleanValue();
        if (context != null) {
            // Keeps only a weak reference to the application context, so this static does not
            // prevent that context from being collected.
            PushManager.appContextRef = new WeakReference<>(context.getApplicationContext());
        }

        boolean enableInbox = false;
        if (Encryptor.isValidContext(context)) {
            DateFormatUtils.putBoolean(context, "gcmlib_pref", 0, "SHARED_INBOX_ENABLED", enableInbox);
        }

        String iconName = null;
        if (Encryptor.isValidContext(context)) {
            SqlBuilder.putString(context, "gcmlib_pref", 0, "SHARED_INBOX_ICON", iconName);
        }

        if (Encryptor.isValidContext(context)) {
            DateFormatUtils.putBoolean(context, "gcmlib_pref", 0, "SHARED_INBOX_BADGE_ENABLED", this.inboxBadgeEnabled);
        }

        boolean deliveryReceiptsEnabled = false;
        if (Encryptor.isValidContext(context)) {
            DateFormatUtils.putBoolean(context, "gcmlib_pref", 0, "SHARED_ENABLE_DELIVERY_RECEIPTS", deliveryReceiptsEnabled);
        }

        if (Encryptor.isValidContext(context)) {
            SqlBuilder.putString(context, "gcmlib_pref", 0, "SHARED_ENABLE_DELIVERY_RECEIPTS_CUSTOM", this.deliveryReceiptsCustom);
        }

        if (Encryptor.isValidContext(context)) {
            // Each int key uses its own editor and apply call. apply writes asynchronously, so a
            // read that follows immediately sees the in-memory value.
            SharedPreferences.Editor editor = context.getSharedPreferences("gcmlib_pref", 0).edit();
            editor.putInt("SHARED_INBOX_BADGE_BACKGROUND", this.badgeBackground);
            editor.apply();
        }

        if (Encryptor.isValidContext(context)) {
            SharedPreferences.Editor editor = context.getSharedPreferences("gcmlib_pref", 0).edit();
            editor.putInt("SHARED_INBOX_BADGE_FOREGROUND", this.badgeForeground);
            editor.apply();
        }

        boolean loggingEnabled = false;
        if (Encryptor.isValidContext(context)) {
            DateFormatUtils.putBoolean(context, "gcmlib_pref", 0, "SHARED_DEBUG_ENABLED", loggingEnabled);
        }

        String icActivity = null;
        if (Encryptor.isValidContext(context)) {
            SqlBuilder.putString(context, "gcmlib_pref", 0, "SHARED_NOTIFICATION_ACTIVITY", icActivity);
        }

        if (Encryptor.isValidContext(context)) {
            SqlBuilder.putString(context, "gcmlib_pref", 0, "SHARED_ICON", this.icon);
        }

        String wearBackground = null;
        if (Encryptor.isValidContext(context)) {
            SqlBuilder.putString(context, "gcmlib_pref", 0, "SHARED_WEAR_NOTIFICATION_BACKGROUND", wearBackground);
        }
        // These two calls are not wrapped in the isValidContext check the other steps use.
        // Whatever handling of an invalid context they need happens inside Encryptor.
        Encryptor.saveNotificationDefaults(context);
        Encryptor.saveDisplayDefaults(context);

        if (Encryptor.isValidContext(context)) {
            DateFormatUtils.putBoolean(context, "gcmlib_pref", 0, "SHARED_REQUEST_PERMISSIONS", this.requestPermissions);
        }

        if (Encryptor.isValidContext(context)) {
            SharedPreferences.Editor editor = context.getSharedPreferences("gcmlib_pref", 0).edit();
            // Stores the same HashSet instance held in publicKeys.
            editor.putStringSet("SHARED_PUBLIC_KEYS", this.publicKeys);
            editor.apply();
        }

        if (!TextUtils.isEmpty(null)) {
            if (Encryptor.isValidContext(context)) {
                SqlBuilder.putString(context, "gcmlib_pref", 0, "SHARED_INBOX_UNAVAILABLE_MESSAGE", null);
            }
        }

        if (Encryptor.isValidContext(context)) {
            DateFormatUtils.putBoolean(context, "gcmlib_pref", 0, "SHARED_DEFAULT_GEO_XMPP", false);
        }

        if (Encryptor.isValidContext(context)) {
            DateFormatUtils.putBoolean(context, "gcmlib_pref", 0, "SHARED_DEFAULT_BEACON_XMPP", false);
        }

        if (Encryptor.isValidContext(context)) {
            DateFormatUtils.putBoolean(context, "gcmlib_pref", 0, "SHARED_NOTIFICATION_DOTS_ENABLED", this.notificationDots);
        }
    }

    /**
     * Writes the general, location, beacon, batching, store-limit, server and session fields to
     * "gcmlib_pref", then installs a new PushManager. restoreConnector reads several of these keys
     * back.
     */
    public final void saveSettings(Context context) {
        if (Encryptor.isValidContext(context)) {
            DateFormatUtils.putBoolean(context, "gcmlib_pref", 0, "gcm_enabled", this.gcmEnabled);
        }
        if (Encryptor.isValidContext(context)) {
            DateFormatUtils.putBoolean(context, "gcmlib_pref", 0, "inapp_enabled", this.inappEnabled);
        }
        if (Encryptor.isValidContext(context)) {
            DateFormatUtils.putBoolean(context, "gcmlib_pref", 0, "low_power_geo", false);
        }

        // Runs without the isValidContext guard and always passes false, independent of any field.
        Encryptor.setGeoOption(context, false);
        if (Encryptor.isValidContext(context)) {
            DateFormatUtils.putBoolean(context, "gcmlib_pref", 0, "low_power_beacons", false);
        }

        if (Encryptor.isValidContext(context)) {
            SqlBuilder.putString(context, "gcmlib_pref", 0, "fallback_sender_id", this.senderId);
        }

        if (Encryptor.isValidContext(context)) {
            SharedPreferences.Editor editor = context.getSharedPreferences("gcmlib_pref", 0).edit();
            // The int timeout is widened to long, so the default 30 is stored as 30L under
            // location_check_timeout.
            editor.putLong("location_check_timeout", (long) this.locationCheckTimeout);
            editor.apply();
        }
        if (Encryptor.isValidContext(context)) {
            SharedPreferences.Editor editor = context.getSharedPreferences("gcmlib_pref", 0).edit();
            editor.putLong("location_update_timeout", this.locationUpdateTimeout);
            editor.apply();
        }
        if (Encryptor.isValidContext(context)) {
            SharedPreferences.Editor editor = context.getSharedPreferences("gcmlib_pref", 0).edit();
            // The int distance is stored as a float, so the default 500 becomes 500.0f.
            editor.putFloat("location_distance", (float) this.locationDistance);
            editor.apply();
        }
        if (Encryptor.isValidContext(context)) {
            SharedPreferences.Editor editor = context.getSharedPreferences("gcmlib_pref", 0).edit();
            editor.putFloat("SHARED_BEACON_SCAN_TIME", this.beaconScanTime);
            editor.apply();
        }
        if (Encryptor.isValidContext(context)) {
            SharedPreferences.Editor editor = context.getSharedPreferences("gcmlib_pref", 0).edit();
            editor.putFloat("SHARED_BEACON_SCAN_INTERVAL", this.beaconScanInterval);
            editor.apply();
        }
        if (Encryptor.isValidContext(context)) {
            SharedPreferences.Editor editor = context.getSharedPreferences("gcmlib_pref", 0).edit();
            editor.putFloat("SHARED_BEACON_FOREGROUND_TIMEOUT", this.beaconForegroundTimeout);
            editor.apply();
        }
        if (Encryptor.isValidContext(context)) {
            SharedPreferences.Editor editor = context.getSharedPreferences("gcmlib_pref", 0).edit();
            editor.putFloat("SHARED_BEACON_FOREGROUND_SCAN", this.beaconForegroundScan);
            editor.apply();
        }
        if (Encryptor.isValidContext(context)) {
            SharedPreferences.Editor editor = context.getSharedPreferences("gcmlib_pref", 0).edit();
            editor.putFloat("SHARED_BEACON_BACKGROUND_TIMEOUT", this.beaconBackgroundTimeout);
            editor.apply();
        }
        if (Encryptor.isValidContext(context)) {
            SharedPreferences.Editor editor = context.getSharedPreferences("gcmlib_pref", 0).edit();
            editor.putFloat("SHARED_BEACON_BACKGROUND_SCAN", this.beaconBackgroundScan);
            editor.apply();
        }
        if (Encryptor.isValidContext(context)) {
            SharedPreferences.Editor editor = context.getSharedPreferences("gcmlib_pref", 0).edit();
            editor.putFloat("SHARED_BEACON_EXIT_DELAY", this.beaconExitDelay);
            editor.apply();
        }

        if (Encryptor.isValidContext(context)) {
            DateFormatUtils.putBoolean(context, "gcmlib_pref", 0, "SHARED_ATTRIBUTIONS_ENABLED", false);
        }

        // The flag is true only for mode 1. For example, the default 3 stores false, which
        // restoreConnector reads back as 3.
        boolean areTagEventsBatched = true;
        if (this.tagBatching != 1) {
            areTagEventsBatched = false;
        }
        if (Encryptor.isValidContext(context)) {
            DateFormatUtils.putBoolean(context, "gcmlib_pref", 0, "SHARED_PROPERTY_TAG_BATCHING", areTagEventsBatched);
        }

        boolean areImpressionEventsBatched = true;
        if (this.impBatching != 1) {
            areImpressionEventsBatched = false;
        }
        if (Encryptor.isValidContext(context)) {
            DateFormatUtils.putBoolean(context, "gcmlib_pref", 0, "SHARED_PROPERTY_IMP_BATCHING", areImpressionEventsBatched);
        }

        // The three store limits are written as ints. restoreConnector reads them back with 1000
        // as the fallback.
        if (Encryptor.isValidContext(context)) {
            SharedPreferences.Editor editor = context.getSharedPreferences("gcmlib_pref", 0).edit();
            editor.putInt("SHARED_TAG_STORE_LIMIT", this.tagStoreLimit);
            editor.apply();
        }
        if (Encryptor.isValidContext(context)) {
            SharedPreferences.Editor editor = context.getSharedPreferences("gcmlib_pref", 0).edit();
            editor.putInt("SHARED_IMP_STORE_LIMIT", this.impStoreLimit);
            editor.apply();
        }
        if (Encryptor.isValidContext(context)) {
            SharedPreferences.Editor editor = context.getSharedPreferences("gcmlib_pref", 0).edit();
            editor.putInt("SHARED_SESSION_STORE_LIMIT", this.sessionStoreLimit);
            editor.apply();
        }

        // The server URL goes through Encryptor.saveServerUrl rather than a direct put, and
        // restoreConnector reads it back through Encryptor.getServerUrl.
        Encryptor.saveServerUrl(this.serverUrl, context);

        if (Encryptor.isValidContext(context)) {
            // Stores the placeholder appKey. restoreConnector checks Encryptor.getServerAppKey to
            // decide whether PushManager.settings must be saved.
            SqlBuilder.putString(context, "gcmlib_pref", 0, "server_app_key", this.appKey);
        }

        if (Encryptor.isValidContext(context)) {
            DateFormatUtils.putBoolean(context, "gcmlib_pref", 0, "shared_logs_enabled", false);
        }

        if (Encryptor.isValidContext(context)) {
            DateFormatUtils.putBoolean(context, "gcmlib_pref", 0, "SHARED_ENCRYPTED_MESSAGES_ENABLED", false);
        }

        if (Encryptor.isValidContext(context)) {
            DateFormatUtils.putBoolean(context, "gcmlib_pref", 0, "shared_log_intents_enabled", false);
        }

        if (Encryptor.isValidContext(context)) {
            // sessionEnabled is never set by the constructor, so it is stored as false unless a
            // caller changes it.
            DateFormatUtils.putBoolean(context, "gcmlib_pref", 0, "SHARED_START_SESSION_ENABLED", this.sessionEnabled);
        }

        if (Encryptor.isValidContext(context)) {
            DateFormatUtils.putBoolean(context, "gcmlib_pref", 0, "SHARED_START_FOREGROUND_SESSION_ENABLED", false);
        }
        Encryptor.saveSessionDefaults(context);

        if (Encryptor.isValidContext(context)) {
            DateFormatUtils.putBoolean(context, "gcmlib_pref", 0, "SHARED_IMMEDIATE_PUSH_PROCESSING", false);
        }

        if (Encryptor.isValidContext(context)) {
            DateFormatUtils.putBoolean(context, "gcmlib_pref", 0, "SHARED_SHOW_FOREGROUND_NOTIFICATIONS", this.showForegroundNotifications);
        }
        // extraMessage defaults to an empty string and is handed to Encryptor with no
        // isValidContext check here.
        Encryptor.saveExtraMessage(this.extraMessage, context);

        if (Encryptor.isValidContext(context)) {
            DateFormatUtils.putBoolean(context, "gcmlib_pref", 0, "SHARED_INBOX_FULLSCREEN", false);
        }

        // Replaces any existing PushManager.instance on every call, even one created moments
        // earlier by restoreConnector.
        PushManager.instance = new PushManager(context);
        // The listener is installed only when push or in-app messaging is enabled and a listener
        // was supplied. Otherwise any existing messageCallback is left unchanged.
        if (this.gcmEnabled || this.inappEnabled) {
            if (this.listener != null) {
                PushManager.messageCallback = this.listener;
            }
        }
    }
}
