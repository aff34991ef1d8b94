// Stand-in for the push vendor SDK's connection to its push service: registers the install for an
// instance token, reports actions, events and sessions, and fetches the messages sent to this
// install. It talks HTTP/JSON to the server stored as "server_url" (the push stand-in in
// standin.push when run here).
package service;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import ie.nordavex.extremepush.api.model.InboxBadge;
import ie.nordavex.extremepush.api.model.InboxMessage;
import ie.nordavex.extremepush.api.model.Message;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;

import prefs.Encryptor;

/**
 * The push SDK's service client. Work is queued in taskQueue and run one task at a time on a
 * background thread by processQueue. Messages for this install are fetched once a second after
 * registration and handed to the app as a broadcast (ACTION_RECEIVE, the message under
 * EXTRA_MESSAGE) to this package.
 */
public final class PushService {
    public static final String TAG = "PushService";
    public static final String ACTION_RECEIVE = "ie.nordavex.extremepush.intent.RECEIVE";
    public static final String EXTRA_MESSAGE = "ie.nordavex.extremepush.GCMIntenService.extras_push_message";

    private static PushService instance;

    /** Receives the SDK's events (InboxBadge, InboxMessage ...) on the main thread. */
    public static Consumer<Object> eventSink;

    public final BlockingQueue<Runnable> taskQueue = new LinkedBlockingQueue<>();
    private final ExecutorService worker = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "push-service");
        thread.setDaemon(true);
        return thread;
    });
    private ScheduledExecutorService fetcher;

    public Context appContext;
    public int tagBatching = 3;
    public int impBatching = 3;
    public int tagStoreLimit = 1000;
    public int impStoreLimit = 1000;

    public static synchronized PushService getInstance() {
        if (instance == null) {
            instance = new PushService();
        }
        return instance;
    }

    /** Hands every queued task to the background thread, in order. */
    public void processQueue() {
        Runnable task;
        while ((task = taskQueue.poll()) != null) {
            worker.execute(task);
        }
    }

    /**
     * Takes the batching modes, the server and the store limits, then registers the install when
     * push is on and no device id is stored yet (or starts fetching when one is).
     */
    public void initialize(Context context, int tagBatching, int impBatching, String serverUrl, int tagStoreLimit, int impStoreLimit) {
        remember(context);
        this.tagBatching = tagBatching;
        this.impBatching = impBatching;
        this.tagStoreLimit = tagStoreLimit;
        this.impStoreLimit = impStoreLimit;
        if (!TextUtils.isEmpty(serverUrl)) {
            Encryptor.saveServerUrl(serverUrl, appContext);
        }
        if (!Encryptor.isGcmEnabled(appContext)) {
            return;
        }
        if (TextUtils.isEmpty(Encryptor.getDeviceId(appContext))) {
            register(appContext);
        } else {
            startFetching(appContext);
        }
    }

    private void remember(Context context) {
        if (context != null) {
            appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }
    }

    /** Queues a registration: an instance token first if none is stored, then the device record. */
    public void register(Context context) {
        remember(context);
        final Context ctx = appContext;
        taskQueue.offer(() -> {
            try {
                registerNow(ctx);
            } catch (IOException | JSONException e) {
                Log.w(TAG, "registration failed: " + e);
            }
        });
        processQueue();
    }

    /** Registers on the calling thread; returns the device id the service gave this install. */
    public String registerNow(Context context) throws IOException, JSONException {
        String token = Encryptor.getToken(context);
        if (TextUtils.isEmpty(token)) {
            JSONObject body = new JSONObject();
            body.put("app_key", Encryptor.getServerAppKey(context));
            body.put("sender_id", Encryptor.getSenderId(context));
            body.put("package", context.getPackageName());
            token = post(context, "/iid/v1/register", body).getString("token");
            Encryptor.setToken(context, token);
        }
        JSONObject device = deviceRecord(context);
        String deviceId = post(context, "/push/api/device/update", device).getString("device_id");
        Encryptor.setDeviceId(context, deviceId);
        startFetching(context);
        return deviceId;
    }

    private JSONObject deviceRecord(Context context) throws JSONException {
        JSONObject device = new JSONObject();
        device.put("app_key", Encryptor.getServerAppKey(context));
        device.put("token", Encryptor.getToken(context));
        device.put("device_id", Encryptor.getDeviceId(context));
        device.put("user_id", Encryptor.getUserId(context));
        device.put("platform", "android");
        device.put("package", context.getPackageName());
        device.put("public_key", context.getSharedPreferences("gcmlib_pref", 0).getString("SHARED_PUSH_PUBLIC", ""));
        device.put("subscription", context.getSharedPreferences("gcmlib_pref", 0).getString("SHARED_SUBSCRIPTION_STATUS", "1"));
        return device;
    }

    /** Sends the device record again, with the current subscription status. */
    public void updateSubscription(Context context) {
        remember(context);
        final Context ctx = appContext;
        queue(ctx, "/push/api/device/update", () -> deviceRecord(ctx), null);
    }

    private synchronized void startFetching(final Context context) {
        if (fetcher != null) {
            return;
        }
        fetcher = Executors.newSingleThreadScheduledExecutor(r -> {
            Thread thread = new Thread(r, "push-fetch");
            thread.setDaemon(true);
            return thread;
        });
        fetcher.scheduleWithFixedDelay(() -> {
            try {
                // the latest application context: a later one (a restarted app) owns the install
                fetchMessages(appContext != null ? appContext : context);
            } catch (IOException | JSONException e) {
                Log.w(TAG, "fetch failed: " + e);
            }
        }, 0, 1, TimeUnit.SECONDS);
    }

    /** Fetches the messages waiting for this install and delivers each; returns how many. */
    public int fetchMessages(Context context) throws IOException, JSONException {
        String deviceId = Encryptor.getDeviceId(context);
        if (TextUtils.isEmpty(deviceId)) {
            return 0;
        }
        JSONObject response = get(context, "/push/api/device/messages?device_id=" + URLEncoder.encode(deviceId, "UTF-8"));
        JSONArray messages = response.optJSONArray("messages");
        int count = messages != null ? messages.length() : 0;
        for (int i = 0; i < count; i++) {
            deliver(context, Message.fromJson(messages.getJSONObject(i)));
        }
        return count;
    }

    /** Hands one message to the app's push receiver. */
    public void deliver(Context context, Message message) {
        Intent intent = new Intent(ACTION_RECEIVE);
        intent.setPackage(context.getPackageName());
        intent.putExtra(EXTRA_MESSAGE, message);
        context.sendBroadcast(intent);
    }

    /** Reports what the user did with a message: open code 1 is an open, button the tapped one. */
    public void trackAction(Context context, String messageId, String button, Integer open, String extra) {
        remember(context);
        final Context ctx = appContext;
        queue(ctx, "/push/api/action/hit", () -> {
            JSONObject body = new JSONObject();
            body.put("device_id", Encryptor.getDeviceId(ctx));
            body.put("id", messageId);
            body.put("button", button == null ? JSONObject.NULL : button);
            body.put("open", open == null ? JSONObject.NULL : open);
            body.put("extra", extra == null ? JSONObject.NULL : extra);
            return body;
        }, null);
    }

    /** Same report as trackAction, under the name the inbox uses. */
    public void reportMessageAction(Context context, String messageId, String button, Integer open, String extra) {
        trackAction(context, messageId, button, open, extra);
    }

    public void trackDelivered(Context context, String messageId) {
        remember(context);
        final Context ctx = appContext;
        queue(ctx, "/push/api/message/delivered", () -> {
            JSONObject body = new JSONObject();
            body.put("device_id", Encryptor.getDeviceId(ctx));
            body.put("id", messageId);
            return body;
        }, null);
    }

    /** Reports a named event with a value for the registered install. */
    public void trackEvent(String title, String value) {
        final Context ctx = appContext;
        if (ctx == null) {
            return;
        }
        queue(ctx, "/push/api/event/hit", () -> {
            JSONObject body = new JSONObject();
            body.put("device_id", Encryptor.getDeviceId(ctx));
            body.put("event", title);
            body.put("value", value == null ? JSONObject.NULL : value);
            return body;
        }, null);
    }

    /** Sends one event object as given (a tag or an impression). */
    public void sendEvent(Context context, JSONObject event) {
        remember(context);
        final Context ctx = appContext;
        queue(ctx, "/push/api/event/hit", () -> {
            JSONObject body = new JSONObject(event.toString());
            body.put("device_id", Encryptor.getDeviceId(ctx));
            return body;
        }, null);
    }

    /** Sends session records; onDone runs after the service accepted them. */
    public void sendSessions(Context context, JSONObject sessions, String userId, Runnable onDone) {
        remember(context);
        final Context ctx = appContext;
        queue(ctx, "/push/api/session/hit", () -> {
            JSONObject body = new JSONObject();
            body.put("device_id", Encryptor.getDeviceId(ctx));
            body.put("user_id", userId == null ? Encryptor.getUserId(ctx) : userId);
            body.put("sessions", sessions);
            return body;
        }, onDone);
    }

    /** Reports that the user redeemed the in-app offer actionId. */
    public void redeem(Context context, String actionId) {
        remember(context);
        final Context ctx = appContext;
        queue(ctx, "/push/api/inapp/redeem", () -> {
            JSONObject body = new JSONObject();
            body.put("device_id", Encryptor.getDeviceId(ctx));
            body.put("action_id", actionId);
            return body;
        }, null);
    }

    /**
     * Fetches the inbox on the calling thread, stores its content and unread count and posts
     * InboxMessage and InboxBadge (for the activity held) to eventSink.
     */
    public void fetchInbox(Context context, WeakReference activityRef) throws IOException, JSONException {
        String deviceId = Encryptor.getDeviceId(context);
        if (TextUtils.isEmpty(deviceId)) {
            return;
        }
        JSONObject response = get(context, "/push/api/inbox/list?device_id=" + URLEncoder.encode(deviceId, "UTF-8"));
        Encryptor.setInboxBadgeCount(context, response.optInt("badge", 0));
        String inbox = response.optString("inbox", "");
        post(new InboxMessage(inbox));
        if (activityRef != null) {
            post(new InboxBadge(activityRef));
        }
    }

    /** Hands an SDK event to eventSink on the main thread. */
    public static void post(final Object event) {
        new Handler(Looper.getMainLooper()).post(() -> {
            Consumer<Object> sink = eventSink;
            if (sink != null) {
                sink.accept(event);
            }
        });
    }

    private interface Body {
        JSONObject build() throws JSONException;
    }

    private void queue(final Context context, final String path, final Body body, final Runnable onDone) {
        if (context == null) {
            return;
        }
        taskQueue.offer(() -> {
            try {
                post(context, path, body.build());
                if (onDone != null) {
                    onDone.run();
                }
            } catch (IOException | JSONException e) {
                Log.w(TAG, path + " failed: " + e);
            }
        });
        processQueue();
    }

    private static String base(Context context) throws IOException {
        String url = Encryptor.getServerUrl(context);
        if (TextUtils.isEmpty(url)) {
            throw new IOException("no push server configured");
        }
        return url.endsWith("/") ? url.substring(0, url.length() - 1) : url;
    }

    public static JSONObject post(Context context, String path, JSONObject body) throws IOException, JSONException {
        return call("POST", base(context) + path, body);
    }

    public static JSONObject get(Context context, String path) throws IOException, JSONException {
        return call("GET", base(context) + path, null);
    }

    private static JSONObject call(String method, String url, JSONObject body) throws IOException, JSONException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setRequestMethod(method);
        connection.setConnectTimeout(5000);
        connection.setReadTimeout(5000);
        connection.setRequestProperty("Accept", "application/json");
        if (body != null) {
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
        }
        int code = connection.getResponseCode();
        InputStream in = code < 400 ? connection.getInputStream() : connection.getErrorStream();
        String text = read(in);
        connection.disconnect();
        if (code >= 400) {
            throw new IOException(method + " " + url + " -> " + code + " " + text);
        }
        return text.isEmpty() ? new JSONObject() : new JSONObject(text);
    }

    private static String read(InputStream in) throws IOException {
        if (in == null) {
            return "";
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        in.close();
        return out.toString("UTF-8");
    }
}
