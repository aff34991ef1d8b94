package app.monitoring;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import infra.InfraManager;
import standin.chat.ChatStandIn;
import testing.LiveChat;
import testing.Screens;
import testing.StandIns;

/**
 * The chat's event manager: an event of type 3 goes to the service's events endpoint at once;
 * other events wait in the log preferences until the chat authenticates again, then go out and
 * leave the cache.
 */
@RunWith(RobolectricTestRunner.class)
public class EventManagerServiceTest {

    private static ChatStandIn chat;

    @BeforeClass
    public static void servers() throws Exception {
        StandIns.appServer();
        StandIns.push();
        chat = StandIns.chat();
    }

    @Rule
    public final TestRule settling = LiveChat.settling();

    @Test
    public void eventsReachTheEventManager() throws Exception {
        LiveChat.open();
        String brand = LiveChat.messaging().brandId;
        EventManagerService events = InfraManager.instance.getContentManager();
        String now = "now-" + System.nanoTime();
        String later = "later-" + System.nanoTime();

        events.logEvent(brand, now, true, 3, null, null, RuntimeEnvironment.getApplication());
        assertTrue(Screens.idleUntil(() -> logged(now) != null, 10000));
        assertEquals(brand, logged(now).getString("accountId"));
        // The service's answer clears the brand's cache; it is taken in before the next event.
        assertTrue(Screens.idleUntil(() -> events.logPreferences.getLogs(events.logPreferences.buildLogKey(brand)) == null, 5000));

        events.logEvent(brand, later, true, 2, "E1", "late", RuntimeEnvironment.getApplication());
        Screens.idleUntil(() -> false, 500);
        assertNull("an event of another type waits for the next authentication", logged(later));
        assertTrue(events.logPreferences.getLogs(events.logPreferences.buildLogKey(brand)).toString().contains(later));

        // The service drops the socket: the chat reconnects, authenticating again.
        int before = chat.seen.size();
        chat.closeSockets(0, "");
        assertTrue(Screens.idleUntil(() -> logged(later) != null, 20000));
        assertEquals("E1", logged(later).getString("errCode"));
        assertTrue(Screens.idleUntil(() -> events.logPreferences.getLogs(events.logPreferences.buildLogKey(brand)) == null, 5000));
        assertTrue(LiveChat.resubscribed(chat, before));
    }

    /** The event with the transaction id the service's event manager got, or null. */
    private static JSONObject logged(String transactionId) {
        for (Object item : chat.loggedEvents) {
            JSONArray batch = item instanceof JSONArray ? (JSONArray) item : new JSONArray().put(item);
            for (int i = 0; i < batch.length(); i++) {
                JSONObject event = batch.optJSONObject(i);
                if (event != null && transactionId.equals(event.optString("transactionId"))) {
                    return event;
                }
            }
        }
        return null;
    }
}
