/*
 * Tests the app's push flow under Robolectric against one push server object that the whole class
 * shares. The flow covers registering the install, turning a sent message into a notification,
 * replaying that notification's tap intent through OnclickPushActivity, following the inbox page's
 * links, and saving and restoring the settings. Registration, fetching and reporting all happen
 * asynchronously, so the tests poll with Screens.idleUntil until the device record that the server
 * keeps shows the expected events, deliveries or opens. PushManager.instance is cleared before the
 * class runs and after each test, so each application start builds its own manager.
 */
package app.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.webkit.WebViewClient;

import app.funds.adapter.FundsFragment;
import app.more.MoreSession;

import com.evtario.sportpesa.casino.iom.R;
import com.evtario.sportpesa.casino.ui.CasinoMainActivity;

import ie.nordavex.extremepush.ui.InboxActivity;
import ie.nordavex.extremepush.ui.OnclickPushActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import prefs.Encryptor;
import service.PushService;
import standin.push.PushStandIn;
import testing.AppStart;
import testing.Screens;
import testing.StandIns;

/**
 * Push: the app's start (CasinoApplication with app.push.PushSettings) registers the install with
 * the push stand-in; a message sent there is fetched, shown as a notification, and its tap opens
 * the screen it links to; the settings are saved once and read back on the next start.
 */
@RunWith(RobolectricTestRunner.class)
public class PushManagerTest {
    /**
     * Set once in servers() and shared by every test; each test looks up its own device record by
     * the install's current device id.
     */
    private static PushStandIn push;

    /** The push manager is made once per process: each test's application starts its own. */
    @BeforeClass
    public static void servers() throws Exception {
        StandIns.appServer();
        push = StandIns.push();
        // Also cleared before the first test, so a manager left by an earlier test class in the
        // same process is not reused.
        PushManager.instance = null;
    }

    @After
    public void forgetManager() {
        PushManager.instance = null;
    }

    private static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /** The install as the push service knows it, once the app has registered it. */
    private static PushStandIn.Device registered() {
        // The device id stays empty until registration has stored it, so this polls for up to 5000
        // ms before using the id as the key for the server's device lookup.
        Screens.idleUntil(() -> !Encryptor.getDeviceId(app()).isEmpty(), 5000);
        PushStandIn.Device device = push.device(Encryptor.getDeviceId(app()));
        assertNotNull("the app registered its install", device);
        return device;
    }

    @Test
    public void startRegistersTheInstallAndReportsTheMainScreenEvent() throws Exception {
        AppStart.mainScreen();
        PushStandIn.Device device = registered();

        assertEquals(app().getPackageName(), device.packageName);
        assertEquals("YOUR_APP_KEY", device.appKey);
        // The package name, app key and token the server received must equal the values the app
        // itself holds.
        assertEquals(Encryptor.getToken(app()), device.token);
        // The main screen's product and region event (CasinoMainActivity -> queueTask).
        Screens.idleUntil(() -> !device.events.isEmpty(), 3000);
        // Only the first reported event is checked, and it must carry a region field.
        assertTrue(device.events.toString(), device.events.get(0).has("region"));
    }

    @Test
    public void sentMessageIsNotifiedAndItsTapOpensTheDepositPage() throws Exception {
        // Signing in brings up the main screen, so the application starts and registers without a
        // separate AppStart call.
        MoreSession.signedIn(MoreSession.newAccount("push"));
        PushStandIn.Device device = registered();
        // send returns the message id as a string, and the notification is posted under that id
        // parsed as an int: an id of "17" is looked up as notification 17.
        String id = push.send(new JSONObject().put("device_id", device.id),
                new JSONObject().put("title", "Bonus").put("text", "Top up today").put("deeplink", "Deposit"));

        NotificationManager manager = (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
        // The message is fetched asynchronously, so this polls until the notification manager
        // holds it.
        Screens.idleUntil(() -> shadowOf(manager).getNotification(Integer.parseInt(id)) != null, 5000);
        Notification shown = shadowOf(manager).getNotification(Integer.parseInt(id));
        assertNotNull("the fetched message is shown", shown);
        assertEquals("Bonus", shown.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Top up today", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        Screens.idleUntil(() -> device.delivered.contains(id), 3000);
        assertTrue("its delivery is reported", device.delivered.contains(id));

        // getSavedIntent recovers the Intent wrapped in the notification's PendingIntent, and
        // building OnclickPushActivity with it replays the tap without a real click.
        Intent tap = shadowOf(shown.contentIntent).getSavedIntent();
        Robolectric.buildActivity(OnclickPushActivity.class, tap).setup();
        Intent[] opened = new Intent[1];
        // nextStartedActivity takes each started intent off the queue, so the one-element array
        // keeps the intent that the polling lambda found.
        Screens.idleUntil(() -> (opened[0] = Screens.nextStartedActivity()) != null, 3000);
        assertNotNull("the tap opens the app", opened[0]);
        // The message's deeplink "Deposit" arrives as an intent with the action "SCFunds".
        assertEquals("SCFunds", opened[0].getAction());
        CasinoMainActivity again = (CasinoMainActivity) Screens.launch(opened[0]);
        assertNotNull("the deposit page shows", MoreSession.waitForPage(again, FundsFragment.class));
        Screens.idleUntil(() -> device.opened.contains(id), 3000);
        assertTrue("the open is reported", device.opened.contains(id));

        // The same message handed on twice (a second tap) is dropped.
        while (Screens.nextStartedActivity() != null) {
            // what the funds page started
        }
        // The queue was drained just above, so any intent found after this second replay of the
        // same tap could only have come from it.
        Robolectric.buildActivity(OnclickPushActivity.class, tap).setup();
        // The condition never holds, so the looper simply runs for 300 ms, which gives the second
        // tap time to act before the test checks that nothing started.
        Screens.idleUntil(() -> false, 300);
        assertNull(Screens.nextStartedActivity());
    }

    /** A tap follows a message's link only when the message has a text; a url opens the browser. */
    @Test
    public void tapFollowsTheLinkOfMessagesWithText() throws Exception {
        AppStart.mainScreen();
        PushStandIn.Device device = registered();
        JSONObject to = new JSONObject().put("device_id", device.id);
        // This message has a title but no text, so tapping it must not follow its deeplink.
        String titleOnly = push.send(to, new JSONObject().put("title", "Hello").put("deeplink", "Deposit"));
        String withUrl = push.send(to, new JSONObject().put("text", "See the offer").put("url", "https://www.example.com/offer"));
        NotificationManager manager = (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
        Screens.idleUntil(() -> shadowOf(manager).getNotification(Integer.parseInt(withUrl)) != null, 5000);
        // The main screen's own started intents are drained so that each tap below is judged only
        // by what it starts.
        while (Screens.nextStartedActivity() != null) {
            // what the main screen started
        }

        // Asserting null here also relies on the drained queue; any intent would mean the link was
        // followed.
        tap(shadowOf(manager).getNotification(Integer.parseInt(titleOnly)));
        assertNull("no text: the link is not followed", Screens.nextStartedActivity());

        tap(shadowOf(manager).getNotification(Integer.parseInt(withUrl)));
        Intent browser = Screens.nextStartedActivity();
        assertNotNull(browser);
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://www.example.com/offer", browser.getDataString());
    }

    /**
     * The inbox screen shows the push service's inbox page; the app's client takes the page's
     * links: a message's action reports it opened, the subscription link stops the messages and
     * close ends the screen.
     */
    @Test
    public void inboxPageLinksAreHandledByTheAppsClient() throws Exception {
        AppStart.mainScreen();
        PushStandIn.Device device = registered();
        String id = push.send(new JSONObject().put("device_id", device.id), new JSONObject().put("title", "Bonus").put("deeplink", "Deposit"));
        InboxActivity inbox = Robolectric.buildActivity(InboxActivity.class).setup().get();
        // The inbox URL must carry the device id as its query, so the server returns this
        // install's page.
        String url = shadowOf(inbox.b).getLastLoadedUrl();
        assertEquals(push.url() + "/push/inbox?device_id=" + device.id, url);
        String page;
        // The page is fetched over HTTP to read the same links the WebView would show.
        try (InputStream in = new URL(url).openStream()) {
            page = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        Matcher links = Pattern.compile("href=\"(inbox://[^\"]+)\"").matcher(page);
        WebViewClient client = shadowOf(inbox.b).getWebViewClient();

        assertTrue(page, links.find() && links.group(1).startsWith("inbox://action"));
        // true means the app's client handled the link itself instead of letting it load as a
        // page.
        assertTrue(client.shouldOverrideUrlLoading(inbox.b, links.group(1)));
        assertEquals(id, inbox.k);
        assertTrue("the open is reported", Screens.idleUntil(() -> device.opened.contains(id), 3000));

        assertTrue(links.find() && links.group(1).startsWith("inbox://subscription"));
        assertTrue(client.shouldOverrideUrlLoading(inbox.b, links.group(1)));
        // The server marks the stopped subscription as "0".
        assertTrue("the messages stop", Screens.idleUntil(() -> "0".equals(device.subscription), 3000));

        assertTrue(links.find() && links.group(1).equals("inbox://close"));
        assertTrue(client.shouldOverrideUrlLoading(inbox.b, links.group(1)));
        assertTrue(inbox.isFinishing());
    }

    /**
     * Replays a notification's tap and runs the looper for 200 ms without asserting anything;
     * callers then check nextStartedActivity.
     */
    private static void tap(Notification notification) {
        Robolectric.buildActivity(OnclickPushActivity.class, shadowOf(notification.contentIntent).getSavedIntent()).setup();
        Screens.idleUntil(() -> false, 200);
    }

    @Test
    public void settingsAreSavedOnceAndReadBackOnTheNextStart() throws Exception {
        // The push settings are read straight from the "gcmlib_pref" preferences file; 0 is the
        // private mode.
        SharedPreferences stored = app().getSharedPreferences("gcmlib_pref", 0);
        // Before anything else, the application's start has already saved the server URL taken
        // from the app's resources.
        assertEquals("the app's start saved the push server", app().getString(R.string.push_server_url), Encryptor.getServerUrl(app()));
        // commit() writes synchronously, so the restore below sees empty storage and behaves as a
        // first start.
        stored.edit().clear().commit();

        PushManager.instance = null;
        PushSettings first = new PushSettings();
        first.serverUrl = push.url();
        first.tagBatching = 1;
        first.impBatching = 2;
        first.tagStoreLimit = 50;
        // restoreConnector reads the settings from this static field.
        PushManager.settings = first;
        PushSettings.restoreConnector(app());
        // The app key is not set on these settings but is still saved.
        assertEquals("YOUR_APP_KEY", Encryptor.getServerAppKey(app()));
        // A tagBatching of 1 is stored as the boolean flag true.
        assertTrue(stored.getBoolean("SHARED_PROPERTY_TAG_BATCHING", false));
        assertEquals(50, stored.getInt("SHARED_TAG_STORE_LIMIT", 0));

        // The next start brings other settings: the stored ones stay and are read back.
        PushManager.instance = null;
        // This value is set on the service beforehand so the check below can show that the stored
        // 1 replaces it.
        PushService.getInstance().tagBatching = 3;
        PushSettings next = new PushSettings();
        // This URL differs from the stored one; the check below expects the stored URL to be kept
        // and this one ignored.
        next.serverUrl = "http://127.0.0.1:1";
        PushManager.settings = next;
        PushSettings.restoreConnector(app());
        assertEquals(push.url(), Encryptor.getServerUrl(app()));
        assertEquals(1, PushService.getInstance().tagBatching);
        assertEquals("only mode 1 is kept as batched", 3, PushService.getInstance().impBatching);
        assertEquals(50, PushService.getInstance().tagStoreLimit);
    }
}
