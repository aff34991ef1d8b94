package app.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.database.Cursor;
import android.os.Looper;

import org.json.JSONObject;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.List;

import ams.core.AmsConnection;
import ams.core.MessageStatus;
import analytics.Analytics;
import app.messages.list.MessagesAsListAdapter;
import livechat.ConversationActivity;
import standin.chat.ChatStandIn;
import testing.LiveChat;
import testing.Screens;
import testing.StandIns;

/**
 * The tasks that bring the chat up, in the order the connection flow gives them (service lookup,
 * identity, site settings, socket, then clock and conversations), the pending-messages task
 * that sends again what got no answer before the socket dropped, and the identity step's switch
 * to a new consumer.
 */
@RunWith(RobolectricTestRunner.class)
public class ConnectionTasksTest {

    private static ChatStandIn chat;

    @BeforeClass
    public static void servers() throws Exception {
        StandIns.appServer();
        StandIns.push();
        chat = StandIns.chat();
    }

    @Rule
    public final TestRule settling = LiveChat.settling();

    @After
    public void answerAgain() {
        chat.holdPublishes = false;
    }

    @Test
    public void tasksRunInTheOrderOfTheConnectionFlow() throws Exception {
        LiveChat.open();
        List<String> seen = chat.seen;
        String brand = "/api/account/" + LiveChat.messaging().brandId + "/";
        int lookup = seen.indexOf("GET " + brand + "service/baseURI.json");
        int signup = seen.indexOf("POST " + brand + "anonymous/signup");
        int authorize = seen.indexOf("POST " + brand + "anonymous/authorize");
        int settings = seen.indexOf("GET " + brand + "configuration/setting/accountproperties");
        int socket = -1;
        for (int i = 0; i < seen.size() && socket < 0; i++) {
            socket = seen.get(i).startsWith("socket open ") ? i : -1;
        }
        int clock = seen.indexOf("socket GetClock");
        int subscribe = seen.indexOf("socket cqm.SubscribeExConversations");
        assertTrue(seen.toString(), 0 <= lookup && lookup < signup && signup < authorize && authorize < settings
                && settings < socket && socket < clock && clock < subscribe);
    }

    @Test
    public void unansweredMessageIsSentAgainAfterReconnecting() throws Exception {
        ConversationActivity activity = LiveChat.open();
        // A conversation is open first, so the message goes straight to its dialog.
        String first = "Hello " + System.nanoTime();
        LiveChat.send(activity, first);
        assertTrue(Screens.idleUntil(() -> LiveChat.serviceEvent(chat, first) != null, 10000));

        chat.holdPublishes = true;
        int published = count("socket ms.PublishEvent");
        String text = "Are you there? " + System.nanoTime();
        LiveChat.send(activity, text);
        assertTrue(Screens.idleUntil(() -> count("socket ms.PublishEvent") > published, 5000));
        assertEquals(MessageStatus.PENDING.ordinal(), status(text));

        chat.holdPublishes = false;
        int before = chat.seen.size();
        chat.closeSockets(0, "");
        assertTrue(Screens.idleUntil(() -> LiveChat.serviceEvent(chat, text) != null, 20000));
        assertTrue(Screens.idleUntil(() -> status(text) == MessageStatus.READ.ordinal(), 10000));
        assertTrue(LiveChat.resubscribed(chat, before));
    }

    /**
     * The service forgot the anonymous consumer: the app signs up again, the consumer switch
     * deletes the old consumer's messages, and the chat goes on for the new consumer.
     */
    @Test
    public void aForgottenConsumerIsReplacedAndItsMessagesDeleted() throws Exception {
        ConversationActivity activity = LiveChat.open();
        String old = LiveChat.consumerId();
        String first = "Hello " + System.nanoTime();
        LiveChat.send(activity, first);
        assertTrue(Screens.idleUntil(() -> status(first) == MessageStatus.READ.ordinal(), 10000));

        int before = chat.seen.size();
        chat.forgetConsumers();
        // The stored consumer token is refused; the app tries again after its back-off delay.
        AmsConnection connection = LiveChat.connection();
        assertTrue(Screens.idleUntil(() -> chat.seen.subList(before, chat.seen.size()).toString().contains("anonymous/authorize")
                && connection.stateMachine.currentState == connection.stateMachine.disconnectedState, 10000));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(40));
        assertTrue(Screens.idleUntil(() -> LiveChat.connected() && !old.equals(LiveChat.consumerId()), 20000));
        assertEquals(-1, status(first));
        // The new consumer stays the app's one across a reconnection, and its chat works.
        String replaced = LiveChat.consumerId();
        int again = chat.seen.size();
        chat.closeSockets(0, "");
        assertTrue(LiveChat.resubscribed(chat, again));
        assertEquals(replaced, LiveChat.consumerId());
        String text = "Hello again " + System.nanoTime();
        LiveChat.send(activity, text);
        assertTrue(Screens.idleUntil(() -> status(text) == MessageStatus.READ.ordinal(), 10000));
    }

    /** The site setting "SDK analytics enabled" off: the chat's usage events are not recorded. */
    @Test
    public void analyticsSettingTurnsTheUsageEventsOff() throws Exception {
        chat.analyticsEnabled = false;
        try {
            MessagesAsListAdapter list = LiveChat.fragment(LiveChat.open()).chatMessageList.S0;
            // A reconnection reads the site settings again (the chat may have connected before).
            int before = chat.seen.size();
            chat.closeSockets(0, "");
            assertTrue(LiveChat.resubscribed(chat, before));
            Object last = lastEvent();
            MessagesAsListAdapter.sendStructuredContentClick(list, true, "reply");
            assertSame("a quick reply's click is not recorded", last, lastEvent());

            // (The same click with the analytics on is recorded.)
            Analytics.tracker.enabled = true;
            MessagesAsListAdapter.sendStructuredContentClick(list, true, "reply");
            assertNotSame(last, lastEvent());
        } finally {
            chat.analyticsEnabled = true;
            Analytics.tracker.enabled = true;
        }
    }

    private static Object lastEvent() {
        List<?> events = Analytics.tracker.events;
        return events.isEmpty() ? null : events.get(events.size() - 1);
    }

    private static int count(String what) {
        int count = 0;
        for (String line : chat.seen) {
            if (line.equals(what)) {
                count++;
            }
        }
        return count;
    }

    private static int status(String text) {
        try (Cursor cursor = LiveChat.messaging().messageStore.database.query(new String[]{"status"}, "text=?", new String[]{text})) {
            return cursor.moveToFirst() ? cursor.getInt(0) : -1;
        }
    }
}
