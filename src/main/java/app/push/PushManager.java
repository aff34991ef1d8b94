/*
 * Runs push messaging for an Android app. A manager object receives application lifecycle
 * callbacks and event-bus events, handles incoming push intents, in-app button clicks, inbox and
 * badge updates, and hands network work to the push service's task queue. Static fields hold
 * process-wide state, such as the application context, flags, settings and the shared instance.
 * Instance fields hold the current context weakly, along with pending flags that later lifecycle
 * calls consume. Feature switches are read through Encryptor or the "gcmlib_pref" shared
 * preferences, and each preference read is guarded by hasPreferences with a fixed default used
 * otherwise.
 */
package app.push;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcel;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.util.Pair;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.c0_2;

import com.evtario.sportpesa.casino.CasinoApplication;
import com.evtario.sportpesa.casino.ui.CasinoMainActivity;

import ie.nordavex.extremepush.api.model.InboxBadge;
import ie.nordavex.extremepush.api.model.InboxMessage;
import ie.nordavex.extremepush.api.model.Message;
import ie.nordavex.extremepush.api.model.events.InAppActionDeliveredEvent;
import ie.nordavex.extremepush.api.model.events.WebViewActionButtonClickEvent;
import ie.nordavex.extremepush.api.model.events.WebViewEventData;
import ie.nordavex.extremepush.api.model.events.WebViewRedeemEvent;
import ie.nordavex.extremepush.ui.InboxActivity;
import ie.nordavex.extremepush.ui.LocationDialogActivity;
import ie.nordavex.extremepush.ui.i_2;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Objects;
import java.util.SortedMap;
import java.util.TreeSet;
import java.util.concurrent.BlockingQueue;

import org.json.JSONException;
import org.json.JSONObject;

import push.notification.AppLifecycleListener;
import push.notification.EventBus;
import push.notification.InAppManager;
import push.notification.LogEvents;
import push.notification.NotificationHelper;

import funds.ui2.FundsTooltip;
import prefs.Encryptor;
import service.PushService;
import tasks.ActionTask;
import tasks.JsonTask;
import broadcast.LocalBroadcastManager;
import tracking.ViewFinder;
import startup.InitHelper;
import location.PermissionChecker;
import location.EventData;
import events.EventQueue;
import report.ReportListener;
import bus.Subscribe;
import text.StringUtils;

public final class PushManager implements AppLifecycleListener {
    public static boolean initialized = false;
    /**
     * Set to true at the end of onActivityPaused; nothing in this class sets it back to false.
     */
    public static boolean paused = false;
    /**
     * Raised by onApplicationStart and onApplicationForeground under different conditions; this
     * class only ever sets it to true.
     */
    public static boolean startSessionPending = false;
    public static boolean ready = false;
    public static PushListener messageCallback;

    /**
     * Holds the application context, not an activity, so it does not keep an activity alive. The
     * constructor refreshes it whenever it gets a non-null context, and setUserId does nothing
     * while it is null.
     */
    public static WeakReference appContextRef;
    public static LinkedList eventQueue = new LinkedList();
    public static ArrayList pendingItems;
    public static PushManager instance;
    /**
     * Public and non-final, so the location prompt text can be replaced before the prompt is
     * shown.
     */
    public static String locationTitle = "This app needs location access";
    public static String locationMessage = "Please grant location access so this app can detect beacons and geo-fences.";
    /**
     * The constructor reads this only once, to copy its callback into casinoApp. It must therefore
     * be assigned before a manager is built, or deep links from that manager open nothing.
     */
    public static PushSettings settings;
    /**
     * Null unless GCM or in-app messaging was enabled when the manager was built. processIntent
     * and onActivityPaused both use it after their own enable checks.
     */
    public final InAppManager inAppManager;

    public ChatState urlHandler;
    public FocusChangeListener badgeCallback;
    /**
     * Set to true only when onMockActivityResult gets an intent with an "id" extra, and passed
     * into the click event built from that intent.
     */
    public boolean hasIntentMessage = false;
    public AgentMessageViewHolder listener;
    public PendingTask pendingTask;
    public PushHelper helper;
    /**
     * On API levels below 24, onActivityPaused unregisters this receiver from the local broadcast
     * manager and then sets it to null.
     */
    public c0_2 receiver;
    public boolean foregrounded = false;
    /**
     * Left unset when the constructor receives an InboxActivity. Otherwise it holds the given
     * context weakly, and most methods read their context from it.
     */
    public WeakReference contextRef;
    /**
     * Holds an in-app message from a button click until it is shown. It is cleared once
     * inAppManager shows it, and again at the start of onMockActivityResult.
     */
    public Message pendingMessage = null;
    public PushCallback casinoApp;
    public FocusChangeListener badgeListener;
    /**
     * Raised when the app comes to the foreground with sessions enabled, or by a "badgeRefresh"
     * extra in onMockActivityResult.
     */
    public boolean badgeRefreshPending = false;
    /**
     * handleInboxResume consumes this flag: while it is true, the next resume queues an inbox
     * fetch instead of only redrawing the badge.
     */
    public boolean inboxPending = false;

    /**
     * Sets things up in this order: the static application context, the deep-link callback, the
     * context reference and tooltip listener, the logging settings, the in-app manager, and
     * finally the location prompt, which needs contextRef to be set already.
     */
    public PushManager(Context context) {
        if (context != null) {
            appContextRef = new WeakReference(context.getApplicationContext());
        }
        // Deep links lead into the application side given in the settings.
        if (settings != null) {
            // A copy is taken here, so a later change to settings.callback does not reach a
            // manager that already exists.
            casinoApp = settings.callback;
        }

        boolean isActivity = context instanceof Activity;
        if (isActivity) {
            // Compares exact class names, so only InboxActivity itself is excluded. A subclass has
            // a different name, so it is stored and registered like any other activity.
            if (!((Activity) context).getClass().getName().equals(InboxActivity.class.getName())) {
                contextRef = new WeakReference(context);
                FundsTooltip.getInstance().addListener(this);
            }
        } else {
            // Contexts that are not activities, such as an application, are always stored and
            // registered.
            contextRef = new WeakReference(context);
            FundsTooltip.getInstance().addListener(this);
        }

        String logTag = LogEvents.TAG;
        if (context != null) {
            // Any NullPointerException while reading the logging settings leaves LogEvents without
            // a context, and the constructor carries on.
            try {
                LogEvents.contextRef = new WeakReference(context.getApplicationContext());
                // Logging of intents stays off unless the preference exists and is true.
                LogEvents.logIntentsEnabled = Encryptor.hasPreferences(context)
                        ? context.getSharedPreferences("gcmlib_pref", 0).getBoolean("shared_log_intents_enabled", false)
                        : false;
                LogEvents.debugEnabled = Encryptor.isDebugEnabled(context);
            } catch (NullPointerException e) {
                LogEvents.contextRef = null;
                Log.d(LogEvents.TAG_PREFIX + "LogEventsUtils", "LogEventsUtils failed to initialise");
            }
        } else {
            LogEvents.contextRef = null;
        }

        // One enabled channel is enough: the in-app manager is built if either GCM or in-app
        // messaging is on.
        if (Encryptor.isGcmEnabled(context) || Encryptor.isInappEnabled(context)) {
            inAppManager = new InAppManager();
        } else {
            inAppManager = null;
        }

        if (Encryptor.isLocationEnabled(context)) {
            // InitHelper is initialised only once per process, with the application context.
            if (!InitHelper.isInitialized()) {
                InitHelper.initialize(context.getApplicationContext());
            }
            if (isActivity && contextRef != null) {
                Context activityContext = (Context) contextRef.get();
                // The prompt is only considered when location permission is already granted and
                // the context is an activity.
                if (activityContext != null && PermissionChecker.hasPermissions(activityContext)) {
                    // Permission is granted but no location provider is on: ask the user to turn location on,
                    // unless that prompt has been switched off.
                    LocationManager lm = (LocationManager) activityContext.getSystemService(Context.LOCATION_SERVICE);
                    // Location counts as on if either the GPS or the network provider is enabled.
                    boolean providerEnabled = lm.isProviderEnabled(LocationManager.GPS_PROVIDER)
                            || lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
                    // prompt_turn_location defaults to true, so the dialog opens unless that
                    // preference was explicitly set to false.
                    if (!providerEnabled && (Encryptor.hasPreferences(activityContext)
                            ? activityContext.getSharedPreferences("gcmlib_pref", 0).getBoolean("prompt_turn_location", true)
                            : true)) {
                        Intent intent = new Intent(activityContext, LocationDialogActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        activityContext.startActivity(intent);
                    }
                }
            }
        }
    }

    /**
     * Does anything only when both messaging and sessions are enabled and the stored context is an
     * Activity. It raises inboxPending on the shared instance and not on this object, so the
     * static instance must already be set. That instance then queues an inbox fetch for the
     * activity.
     */
    public final void refreshInboxOnResume() {
        if (Encryptor.isMessagingEnabled((Context) contextRef.get())) {
            if (Encryptor.isSessionEnabled((Context) contextRef.get())) {
                if (contextRef.get() != null) {
                    if (contextRef.get() instanceof Activity) {
                        instance.inboxPending = true;
                        instance.handleInboxResume((Activity) contextRef.get());
                    }
                }
            }
        }
    }

    /**
     * Example: a count of 3 sets the text to "3", makes the badge visible and applies any colours
     * that are not white. A count of 0 hides the badge. A negative count skips the text update but
     * is still styled, and the badge keeps its current visibility.
     */
    public final void showBadge(TextView badge) {
        if (badge != null) {
            if (Encryptor.getInboxBadgeCount((Context) contextRef.get()) > 0) {
                badge.setText(String.valueOf(Encryptor.getInboxBadgeCount((Context) contextRef.get())));
                badge.setVisibility(View.VISIBLE);
            }

            if (Encryptor.getInboxBadgeCount((Context) contextRef.get()) != 0) {
                Context context = (Context) contextRef.get();
                if (Encryptor.hasPreferences(context)
                        ? context.getSharedPreferences("gcmlib_pref", 0).getBoolean("SHARED_INBOX_BADGE_ENABLED", true)
                        : true) {
                    // White counts as "not configured", so the badge keeps its own drawable
                    // colour. mutate() gives this view its own copy of the drawable, so the new
                    // colour does not spread to other views that share the same drawable state.
                    if (Encryptor.getBadgeBackground((Context) contextRef.get()) != Color.WHITE) {
                        GradientDrawable badgeBg = (GradientDrawable) badge.getBackground().mutate();
                        badgeBg.setColor(Encryptor.getBadgeBackground((Context) contextRef.get()));
                    }
                    if (Encryptor.getBadgeForeground((Context) contextRef.get()) != Color.WHITE) {
                        badge.setTextColor(Encryptor.getBadgeForeground((Context) contextRef.get()));
                    }
                    // Returning here keeps the badge visible. Every other path reaches the GONE
                    // line below.
                    return;
                }
            }
            badge.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onApplicationStart(Activity activity) {
        LogEvents.log("k", "onApplicationStart");

        // SHARED_START_SESSION_ENABLED defaults to false, so a session start is marked pending
        // only when this is switched on and no session has started yet.
        if ((Encryptor.hasPreferences(activity)
                ? activity.getSharedPreferences("gcmlib_pref", 0).getBoolean("SHARED_START_SESSION_ENABLED", false)
                : false) && !Encryptor.isSessionStarted(activity)) {
            startSessionPending = true;
        }

        if (Encryptor.isSessionEnabled(activity)) {
            // foregrounded is set only when sessions are enabled, and is never cleared in this
            // class.
            foregrounded = true;
        }
    }

    /**
     * Generates an RSA key pair and stores both halves in the shared preferences.
     */
    public final void generateKeyPair() {
        if (Encryptor.shouldGenerateKeys(((Context) contextRef.get()).getApplicationContext())) {
            Context applicationContext = ((Context) contextRef.get()).getApplicationContext();
            int count = ReportListener.count;
            KeyFactory fact;
            KeyPair keyPair;
            KeyPairGenerator keyGen;
            try {
                keyGen = KeyPairGenerator.getInstance("RSA");
                keyGen.initialize(4096);
                keyPair = keyGen.genKeyPair();
                byte[] priv = keyPair.getPrivate().getEncoded();
                byte[] pub = keyPair.getPublic().getEncoded();
                fact = KeyFactory.getInstance("RSA");

                // Base64.DEFAULT breaks the output into lines, so the stored strings contain line
                // breaks, and any code that reads them must decode them with Base64 as well.
                String privateKeyString = android.util.Base64.encodeToString(keyPair.getPrivate().getEncoded(), Base64.DEFAULT);
                String publicKeyString = android.util.Base64.encodeToString(keyPair.getPublic().getEncoded(), Base64.DEFAULT);

                // The two halves are written in separate apply() calls under different keys. If
                // preferences are unavailable, the keys are dropped, but registration still goes
                // ahead.
                if (Encryptor.hasPreferences(applicationContext)) {
                    SharedPreferences prefs = applicationContext.getSharedPreferences("gcmlib_pref", 0);
                    SharedPreferences.Editor editor = prefs.edit();
                    editor.putString("SHARED_PUSH_PRIVATE", privateKeyString);
                    editor.apply();
                }
                if (Encryptor.hasPreferences(applicationContext)) {
                    SharedPreferences prefs = applicationContext.getSharedPreferences("gcmlib_pref", 0);
                    SharedPreferences.Editor editor = prefs.edit();
                    editor.putString("SHARED_PUSH_PUBLIC", publicKeyString);
                    editor.apply();
                }
                PushService.getInstance().register(applicationContext);

            } catch (Exception e) {
                LogEvents.log("a", e.toString());
            }

        }
    }

    @Override
    public final void onApplicationForeground(Activity present) {
        LogEvents.log("k", "onApplicationForeground");

        if (Encryptor.isSessionStarted(present)) {
            startSessionPending = true;
        }

        if (Encryptor.isSessionEnabled(present)) {
            badgeRefreshPending = true;
            inboxPending = true;
        }
    }

    /**
     * Needs casinoApp to be the CasinoApplication object, because the cast fails for any other
     * callback type. If StringUtils.normalize returns exactly "Deposit", the funds screen opens
     * with action "SCFunds". Any other value, including blank or null, opens the main screen with
     * that value in the "type" extra.
     */
    public final void openCasinoScreen(String type) {
        PushCallback callback = casinoApp;
        if (callback != null) {
            Context context = (CasinoApplication) callback;
            Objects.requireNonNull(context);
            if (StringUtils.isNotBlank(type) && StringUtils.normalize(type).equals("Deposit")) {
                context.startActivity(CasinoMainActivity.createIntent(context).setAction("SCFunds"));
            } else {
                int requestCode = CasinoMainActivity.requestCode;
                // setFlags replaces every flag on the intent with this fixed set before it is
                // started from the application context.
                Intent intent = new Intent(context, CasinoMainActivity.class).setFlags(268533760);
                intent.putExtra("type", type);
                context.startActivity(intent);
            }
        }
    }

    @Override
    public final void onApplicationBackground() {
        LogEvents.log("k", "onApplicationBackground");
    }

    @Override
    public final void onApplicationStop() {
        LogEvents.log("k", "onApplicationStop");
    }

    @Subscribe
    public void handleInAppActionDelivered(InAppActionDeliveredEvent event) {
        Context context = (Context) contextRef.get();
        if (context == null) {
            return;
        }
        PushService.getInstance().trackDelivered(context, ((Message) event.getData()).id);
    }

    /**
     * Offers an ActionTask with mode 0 for the redeemed action id, then calls processQueue so the
     * service works through the queue.
     */
    @Subscribe
    public void handleInAppRedeem(WebViewRedeemEvent event) {
        Context context = (Context) contextRef.get();
        if (context == null) {
            return;
        }
        PushService service = PushService.getInstance();
        String actionId = event.mActionId;
        ((BlockingQueue) service.taskQueue).offer(new ActionTask(service, context, actionId, 0));
        service.processQueue();
    }

    /**
     * The click is tracked first. Then exactly one outcome follows, in this order: the in-app
     * message if it exists and in-app is enabled, otherwise the URL, otherwise the deep link.
     */
    @Subscribe
    public void handleWebViewActionButtonClick(WebViewActionButtonClickEvent event) {

        Message message = ((WebViewEventData) event.getData()).pm;
        Context context = (Context) contextRef.get();
        if (context == null) {
            return;
        }
        PushService.getInstance().trackAction(context, message.id, ((WebViewEventData) event.getData()).button, ((WebViewEventData) event.getData()).open, (String) null);

        if (message.inapp != null && Encryptor.isInappEnabled(context)) {
            pendingMessage = message;
            // Every "_id_" placeholder in the in-app content is replaced with the in-app user id
            // before the message is kept or shown.
            message.inapp = message.inapp.replaceAll("_id_", Encryptor.getInappUserId(context));
            // Messages that come from the inbox stay in pendingMessage instead of being shown at
            // once.
            if (!((WebViewEventData) event.getData()).inboxMessage) {
                if (inAppManager != null) {
                    inAppManager.showMessage(pendingMessage);
                    // Cleared only after showing. If inAppManager is null, the message stays
                    // pending.
                    pendingMessage = null;
                }
            }
        } else if (message.url != null) {
            NotificationHelper.openUrl(context, message.url);
        } else if (message.deeplink != null) {
            HashMap indices = NotificationHelper.carouselIndices;
            LogEvents.log("l", "Handle as deeplink");
            // Goes through the static instance, which therefore must have been assigned.
            instance.openCasinoScreen(message.deeplink);
        }
    }

    /**
     * Clears the click state first, so a null intent only resets. An "id" extra is rebuilt into a
     * button-click event from the string extras, with "open" defaulting to -1, and handled right
     * away. A "badgeRefresh" extra only raises the flag.
     */
    public final void onMockActivityResult(Intent intent) {
        LogEvents.log("k", "mockActivityResult");
        hasIntentMessage = false;
        pendingMessage = null;
        if (intent != null) {
            if (intent.hasExtra("id")) {
                hasIntentMessage = true;
                handleWebViewActionButtonClick(new WebViewActionButtonClickEvent((String) intent.getStringExtra("id"), (String) intent.getStringExtra("url"), (String) intent.getStringExtra("deeplink"), (String) intent.getStringExtra("inapp"), (String) intent.getStringExtra("button"), intent.getIntExtra("open", -1), hasIntentMessage, (String) intent.getStringExtra("payload")));
            }
            if (intent.hasExtra("badgeRefresh")) {
                badgeRefreshPending = true;
            }
        }
    }


    public final void onActivityPaused(Activity activity) {
        LogEvents.log("k", "onPause");
        // Unregistering stops every @Subscribe handler on this manager until registerSubscriber is
        // called again.
        EventBus.getInstance().unregister(this);

        if (Encryptor.isGcmEnabled(activity) || Encryptor.isInappEnabled(activity)) {
            InAppManager manager = inAppManager;
            // Throws NullPointerException if the in-app manager was not created at construction.
            Objects.requireNonNull(manager);
            // Saves which activity was paused and drops the manager's activity reference, so no
            // paused activity is held.
            manager.activityName = activity.getClass().getName();
            manager.resumed = false;
            Reference activityRef = manager.activityRef;
            if (activityRef != null) {
                activityRef.clear();
            }
            if ((manager.messageView = manager.findMessageView(activity)) != null) {
                LogEvents.log("i", "pause function called from manager");
                if (i_2.g()) {
                    i_2.j = true;
                } else {
                    i_2.j = false;
                    i_2.k = false;
                }
                // Assigning inside the condition stores the value of i_2.j in
                // InAppManager.wasShowing. savedState is copied only when that value is true.
                if (InAppManager.wasShowing = i_2.j) {
                    manager.savedState = i_2.b;
                }
            }
            EventBus.getInstance().unregister(inAppManager);
        }

        // Records the session: it loads the stored sessions, drops the one with the smallest key,
        // then adds this session keyed by its start time in seconds. Example: a start of 5,000,000
        // ms that paused 90,500 ms later is stored under 5000 with a length of 90.
        Context applicationContext = activity.getApplicationContext();
        boolean trackerReady = ViewFinder.initialized;
        SortedMap sessions = ViewFinder.loadSessions(ViewFinder.contextRef = new WeakReference(applicationContext));
        // Only one entry is removed before the put, so the map can hold maxSessions + 1 entries
        // when it is sent.
        if (sessions.size() > ViewFinder.maxSessions) {
            // A TreeSet of the keys orders them ascending, so first() is the earliest start time.
            sessions.remove(new TreeSet(sessions.keySet()).first());
        }
        JSONObject session = new JSONObject();
        try {
            session.put("start", ViewFinder.sessionStart / 1000L);
            session.put("length", (System.currentTimeMillis() - ViewFinder.sessionStart) / 1000L);
            session.put("user_id", Encryptor.getUserId(applicationContext));
            // user_tmp is added only when the current user id is not empty and differs from the
            // default id.
            if (!Encryptor.getUserId(applicationContext).equals(Encryptor.getDefaultUserId(applicationContext))
                    && !Encryptor.getUserId(applicationContext).equals("")) {
                session.put("user_tmp", "1");
            }
        } catch (JSONException e) {
            LogEvents.logException("m", e);
        }
        sessions.put(ViewFinder.sessionStart / 1000L, session.toString());
        ViewFinder.sendSessions(ViewFinder.contextRef, sessions, null, null, 0);

        // Adds an entry with code 2 and empty event data to the pending queue, then flushes the
        // queue.
        if (Encryptor.shouldFlushEvents(activity)) {
            EventQueue queue = EventQueue.getInstance();
            ((LinkedList) queue.pending).add(Pair.create(Integer.valueOf(2), new EventData("", null, null)));
            queue.flush();
        }

        // Below API 24, the session is always ended and the broadcast receiver is dropped. From
        // API 24 on, the session stays active while the activity is in multi-window mode, where it
        // can still be visible.
        if (Build.VERSION.SDK_INT < 24) {
            Encryptor.setSessionState(false, activity);
            if (Encryptor.isGcmEnabled(activity) || Encryptor.isInappEnabled(activity)) {
                LocalBroadcastManager.getInstance(activity)
                        .unregisterReceiver(receiver);
                receiver = null;
            }
        } else if (!activity.isInMultiWindowMode()) {
            Encryptor.setSessionState(false, activity);
        }

        paused = true;
    }

    /** The name the game and login flows call queueTask by: queues the event for the push service. */
    public final void sendEvent(Context context, JSONObject event) {
        queueTask(context, event);
    }

    /**
     * Nothing is queued for a null context. The task gets the application context and mode 3, and
     * processQueue then works through the queue.
     */
    public final void queueTask(Context context, JSONObject jobj) {
        PushService service = PushService.getInstance();
        Objects.requireNonNull(service);
        if (context != null) {
            ((BlockingQueue) service.taskQueue).offer(new JsonTask(service, context.getApplicationContext(), jobj, null, 3));
            service.processQueue();
        }
    }

    /**
     * Processes an intent that carries a push message.
     */
    public final void processIntent(Intent intent, String actionString) {
        try {
            LogEvents.log("k", "Processing Intent");
            Context context = (Context) contextRef.get();
            if (context == null) {
                return;
            }
            Integer openType = 1;
            String app = "click";
            String actionId = "default";
            Bundle extras = intent.getExtras();
            String action = intent.getAction();

            LogEvents.log("k", "Receive broadcast");

            Boolean isFromNotification = false;
            // A marker value: it is treated as an empty action string, and the id is then stored
            // as the last notification push id instead of the last push id.
            if (actionString.equals("is_intent_from_notification")) {
                actionString = "";
                isFromNotification = true;
            }
            // With an empty action string, any intent with extras goes ahead. Otherwise the
            // intent's action must equal actionString exactly.
            if (actionString.isEmpty()) {
                if (extras == null) {
                    LogEvents.log("k", "Process Intent: actionString is empty");
                    return;
                }
            } else if (action == null || !action.equals(actionString)) {
                LogEvents.log("k", "Process Intent: action is null or action != actionString");
                return;
            }

            Message message = extras.getParcelable("ie.nordavex.extremepush.GCMIntenService.extras_push_message");

            if (message == null) {
                LogEvents.log("k", "Process Intent: message is null");
                return;
            }

            // Example: if last_push_id is "42", a second intent for message "42" returns here, so
            // repeated delivery has no further effect. Messages with a null id are dropped as
            // well.
            if (message.id == null || message.id.equals(Encryptor.getLastPushId(context))
                    || message.id.equals(Encryptor.getLastNotificationPushId(context))) {
                if (message.id == null) {
                    LogEvents.log("k", "Process Intent: id = null");
                } else if (TextUtils.equals(message.id, Encryptor.getLastPushId(context))) {
                    LogEvents.log("k", "Process Intent: id = getLastPushId");
                } else if (TextUtils.equals(message.id, Encryptor.getLastNotificationPushId(context))) {
                    LogEvents.log("k", "Process Intent: id = getLastNotificationPushId");
                }

                return;
            }

            // Messages with a title, text or no in-app part are recorded and tracked. A pure
            // in-app message with no title and no text skips both.
            if (!TextUtils.isEmpty(message.title) || !TextUtils.isEmpty(message.text) || message.inapp == null) {
                if (isFromNotification) {
                    String id = message.id;
                    if (Encryptor.hasPreferences(context)) {
                        SharedPreferences.Editor editor = context.getSharedPreferences("gcmlib_pref", 0).edit();
                        editor.putString("last_notification_push_id", id);
                        editor.apply();
                    }
                } else {
                    Context currentContext = (Context) contextRef.get();
                    String id = message.id;
                    if (Encryptor.hasPreferences(currentContext)) {
                        SharedPreferences.Editor editor = currentContext.getSharedPreferences("gcmlib_pref", 0).edit();
                        editor.putString("last_push_id", id);
                        editor.apply();
                    }
                }

                // An open is tracked only when the intent does not name a clicked action.
                if (!intent.hasExtra("ie.nordavex.extremepush.GCMIntenService.extras_push_clicked")) {
                    PushService.getInstance().trackAction(context, message.id, (String) null, openType, (String) null);
                }
            }

            if (intent.hasExtra("ie.nordavex.extremepush.GCMIntenService.extras_push_clicked")) {
                actionId = intent.getStringExtra("ie.nordavex.extremepush.GCMIntenService.extras_push_clicked");
            }

            // The type becomes "present" for immediate processing and stays "click" otherwise.
            // notifyMessageResponse uses it to decide whether messaging must be enabled.
            if (intent.hasExtra("ie.nordavex.extremepush.extras_immediate_processing")) {
                app = "present";
            }

            if (!intent.hasExtra("XPushAlreadyUsed") && !intent.hasExtra("inapp_message_broadcast")) {
                // Writing the message to a Parcel and reading it back gives a separate Message, so
                // setting its type does not change the message that is shown below.
                Parcel parcel = Parcel.obtain();
                message.writeToParcel(parcel, 0);
                parcel.setDataPosition(0);
                Message response = Message.CREATOR.createFromParcel(parcel);
                notifyMessageResponse("push", response, app, actionId);
            }

            // In-app display takes priority. The URL or deep link is opened only when the message
            // has non-empty text, and the URL is preferred to the deep link.
            if (message.inapp != null && Encryptor.isInappEnabled(context)) {
                LogEvents.log("k", "Posting inApp message");
                inAppManager.showMessage(message);
            } else {
                LogEvents.log("k", "ReceiveMessage" + message);

                if (message.text != null && !message.text.isEmpty()) {
                    if (message.url != null) {
                        NotificationHelper.openUrl(context, message.url);
                    } else if (message.deeplink != null) {
                        HashMap indices = NotificationHelper.carouselIndices;
                        LogEvents.log("l", "Handle as deeplink");
                        instance.openCasinoScreen(message.deeplink);
                    }
                }
            }
        } catch (NullPointerException ex) {
            LogEvents.log("k", "process intent aborted due to null value");
        }

    }

    /**
     * Sets the message type and tells the listener. It then builds a payload: for a push, a
     * matching action's URL and deep link replace the message's own values and drop the in-app
     * part. Example: actionId "default" with no action of that id keeps the message's URL. A value
     * equal to the text "null" is treated as absent.
     */
    public final void notifyMessageResponse(String type, Message message, String app, String actionId) {
        message.type = type;

        if (listener != null) {
            listener.onMessage();
        }

        if (messageCallback != null) {
            String url = message.url;
            String deeplink = message.deeplink;
            String inapp = message.inapp;
            HashMap<String, String> payload = new HashMap<>();
            if (message.type.equals("push")) {
                if (actionId != null) {
                    for (int i = 0; i < message.actions.size(); ++i) {
                        if (message.actions.get(i).id.equals(actionId)) {
                            url = message.actions.get(i).url;
                            deeplink = message.actions.get(i).deeplink;
                            inapp = null;
                            break;
                        }
                    }
                }
            }

            if (url != null && !url.equals("null")) {
                payload.put("url", url);
            }

            if (deeplink != null && !deeplink.equals("null")) {
                payload.put("deeplink", deeplink);
            }

            if (inapp != null && !inapp.equals("null")) {
                payload.put("inapp", inapp);
            }

            if (actionId != null) {
                payload.put("action", actionId);
            }

            payload.put("type", app);
            boolean isActivity = this.contextRef.get() instanceof Activity;
            // The log line is always written for non-"present" types, and for "present" only when
            // messaging is enabled.
            if (app.equals("present") && Encryptor.isMessagingEnabled((Context) contextRef.get()) || !app.equals("present")) {
                Objects.requireNonNull(messageCallback);
                LogEvents.log("k", "messageResponseReceived callback: " + type + " - " + message.toString() + " - " + app + " - " + payload.toString());
            }

        }
    }


    /**
     * If an inbox fetch is pending, it clears the flag and queues an ActionTask with mode 1,
     * holding the activity weakly, and skips the badge update. Otherwise it redraws the badge at
     * once.
     */
    public final void handleInboxResume(Activity activity) {
        if (inboxPending) {
            inboxPending = false;
            PushService service = PushService.getInstance();
            Context context = (Context) contextRef.get();
            WeakReference activityRef = new WeakReference(activity);
            ((BlockingQueue) service.taskQueue).offer(new ActionTask(service, context, activityRef, 1));
            service.processQueue();
            return;
        }
        updateBadgeNumbers(new InboxBadge(new WeakReference<>(activity)));
    }

    /**
     * A null id is stored as "". The previous id is read before the new one is written. Example:
     * changing from "" to "u1" registers again and calls updateUserId. Changing from "u1" to "u2"
     * registers again and sends the current session tagged with the new id in mode 2. Setting the
     * same id only rewrites the preference.
     */
    public final void setUserId(String userId) {
        if (userId == null) {
            userId = "";
        }
        Reference reference = appContextRef;
        // Nothing happens until some manager has been built with a non-null context.
        if (reference != null) {
            String previousUserId = Encryptor.getUserId((Context) reference.get());
            Context context = (Context) appContextRef.get();
            Reference currentRef = appContextRef;
            Context currentContext;
            if (currentRef != null) {
                currentContext = (Context) currentRef.get();
            } else {
                currentContext = null;
            }
            SharedPreferences preferences;
            // The two preference lookups use the same static reference, so the second branch is a
            // fallback that sees the same context.
            if (Encryptor.hasPreferences(currentContext)) {
                preferences = currentContext.getSharedPreferences("gcmlib_pref", 0);
            } else if (Encryptor.hasPreferences(context)) {
                preferences = context.getSharedPreferences("gcmlib_pref", 0);
            } else {
                preferences = null;
            }
            if (preferences != null) {
                SharedPreferences.Editor editor = preferences.edit();
                editor.putString("SHARED_USER_ID", userId);
                editor.apply();
            }
            if (!previousUserId.equals(userId)) {
                Reference registeredRef = appContextRef;
                if (registeredRef != null && registeredRef.get() != null) {
                    PushService.getInstance().register((Context) appContextRef.get());
                    if (!previousUserId.equals("")) {
                        WeakReference sessionRef = appContextRef;
                        boolean trackerReady = ViewFinder.initialized;
                        if (sessionRef != null && sessionRef.get() != null) {
                            SortedMap sessions = ViewFinder.loadSessions(sessionRef);
                            // Same trimming as in onActivityPaused: the earliest session is
                            // dropped once the count exceeds maxSessions.
                            if (sessions.size() > ViewFinder.maxSessions) {
                                sessions.remove(new TreeSet(sessions.keySet()).first());
                            }
                            JSONObject session = new JSONObject();
                            try {
                                session.put("start", ViewFinder.sessionStart / 1000L);
                                session.put("length", (System.currentTimeMillis() - ViewFinder.sessionStart) / 1000L);
                                session.put("user_id", Encryptor.getUserId((Context) sessionRef.get()));
                                if (!Encryptor.getUserId((Context) sessionRef.get()).equals(Encryptor.getDefaultUserId((Context) sessionRef.get()))
                                        && !Encryptor.getUserId((Context) sessionRef.get()).equals("")) {
                                    session.put("user_tmp", "1");
                                }
                            } catch (JSONException e) {
                                LogEvents.logException("m", e);
                            }
                            sessions.put(ViewFinder.sessionStart / 1000L, session.toString());
                            ViewFinder.sendSessions(sessionRef, sessions, null, userId, 2);
                        }
                    } else {
                        Encryptor.updateUserId((Context) appContextRef.get(), userId);
                    }
                }
            }
        }
    }


    @Subscribe
    public void updateBadgeNumbers(InboxBadge ev) {
        // The activity is held weakly by the event, so it may already be gone, and then nothing
        // happens.
        Activity activity = (Activity) ev.mActivityHolder.get();
        if (activity != null) {
            // showBadge hides or styles this view. A null result, when the layout has no such
            // view, is ignored there.
            TextView badge = activity.findViewById(ViewIds.xp_inbox_badge);
            showBadge(badge);

            try {
                // Always ends up in the catch block below.
                throw null;
            } catch (Exception e) {
                LogEvents.log("k", "No inbox badge to update in action bar");
                // badgeListener takes priority; badgeCallback is used only when badgeListener is
                // null.
                if (badgeListener != null) {
                    Encryptor.getInboxBadgeCount((Context) contextRef.get());
                    badgeListener.onInboxBadgeUpdated();
                } else if (badgeCallback != null) {
                    Encryptor.getInboxBadgeCount((Context) contextRef.get());
                    badgeCallback.onInboxBadgeUpdated();
                    LogEvents.log("k", "Inbox badge updated: " + Encryptor.getInboxBadgeCount((Context) contextRef.get()));
                }
            }
        }
    }


    @Subscribe
    public void saveInbox(InboxMessage ev) {

        // Null events are ignored, and an empty inbox string is never written over saved data.
        if (ev == null) {
            return;
        }

        if (!TextUtils.isEmpty(ev.mInbox)) {
            Encryptor.saveInboxMessage(ev.mInbox, (Context) contextRef.get());
        }
    }

    public static void registerSubscriber(Object subscriber) {
        EventBus.getInstance().register(subscriber);
    }
}
