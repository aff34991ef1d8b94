/*
 * Drives the app's live chat connection against the chat service set up once for the class. Each
 * test opens the chat through `LiveChat`, reads its `AmsConnection`, and acts on the service's
 * sockets. One test checks the connected state, one drops the socket and expects a reconnection,
 * and one closes it as an expired token and expects the app to stay disconnected. The service's
 * request log `seen` grows across tests, so a test only reads the entries after an index it takes
 * first. Two small helpers find the first log entry with a given prefix or suffix.
 */
package app.connection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import ams.core.AmsConnection;
import standin.chat.ChatStandIn;
import testing.LiveChat;
import testing.Screens;
import testing.StandIns;

/**
 * The chat's connection to the chat service: the live chat button brings it up through the
 * connection state machine, which reconnects when the service drops the socket and stops when the
 * service says the token expired.
 */
@RunWith(RobolectricTestRunner.class)
public class ConnectionStateMachineTest {

    /**
     * Shared by all tests in the class: its sockets and request log carry over from one test to
     * the next.
     */
    private static ChatStandIn chat;

    /**
     * Runs once before any test, so every test talks to the same app server, push service and chat
     * service.
     */
    @BeforeClass
    public static void servers() throws Exception {
        StandIns.appServer();
        StandIns.push();
        chat = StandIns.chat();
    }

    @Rule
    public final TestRule settling = LiveChat.settling();

    @Test
    public void liveChatButtonConnectsToTheChatService() throws Exception {
        LiveChat.open();
        AmsConnection connection = LiveChat.connection();
        // Compares state objects by identity: the state machine holds one instance per state.
        assertTrue(connection.stateMachine.currentState == connection.stateMachine.connectedForegroundState);
        assertTrue(connection.isSocketReady);
        // The service keys open sockets as "brandId/consumerId".
        assertTrue(chat.openSockets().contains(connection.brandId + "/" + LiveChat.consumerId()));
    }

    @Test
    public void reconnectsWhenTheServiceDropsTheSocket() throws Exception {
        LiveChat.open();
        AmsConnection connection = LiveChat.connection();
        String consumer = LiveChat.consumerId();
        // Log entries before this index belong to earlier steps or tests; only those after it show
        // the reconnection.
        int before = chat.seen.size();
        // A close with code 0 and an empty reason is a plain drop, not the expired-token case of
        // the test below.
        chat.closeSockets(0, "");
        // The app sees the drop (the socket is not ready, or already opened again: a quick
        // reconnection can end between two looks).
        assertTrue(Screens.idleUntil(() -> {
            // The snapshot keeps `subList` from being a view over a log that is still growing.
            List<String> seen = new ArrayList<>(chat.seen);
            // Either sign shows the drop was seen. A reconnection can finish before the first
            // check, leaving the socket ready again, so a new "socket open " entry counts too.
            return !connection.isSocketReady || firstStartingWith(seen.subList(before, seen.size()), "socket open ") >= 0;
        }, 10000));
        // Waits for the state machine to report connected and for the service to hold a socket for
        // the same consumer.
        assertTrue(Screens.idleUntil(() -> LiveChat.connected() && chat.openSockets().contains(connection.brandId + "/" + consumer), 20000));
        // The reconnection runs the short flow: a new token, the site settings, the socket.
        List<String> all = new ArrayList<>(chat.seen);
        // Only the requests made since the drop.
        List<String> again = all.subList(before, all.size());
        int authorize = firstEndingWith(again, "anonymous/authorize");
        int settings = firstEndingWith(again, "configuration/setting/accountproperties");
        int socket = firstStartingWith(again, "socket open ");
        // With again = [authorize, accountproperties, socket open], the indexes are 0 < 1 < 2 and
        // the check passes. The log goes into the message so a failure shows the real order.
        assertTrue(again.toString(), 0 <= authorize && authorize < settings && settings < socket);
        // The base URI lookup of the first connection is not repeated on a reconnection.
        assertEquals(-1, firstEndingWith(again, "service/baseURI.json"));
        // The reconnection keeps the consumer's identity.
        assertEquals(consumer, LiveChat.consumerId());
        assertTrue(LiveChat.resubscribed(chat, before));
    }

    @Test
    public void staysDisconnectedWhenTheTokenExpired() throws Exception {
        LiveChat.open();
        AmsConnection connection = LiveChat.connection();
        chat.closeSockets(4401, "token expired");
        // The close with 4401 and "token expired" must end in the disconnected state.
        assertTrue(Screens.idleUntil(() -> connection.stateMachine.currentState == connection.stateMachine.disconnectedState, 10000));
        // The condition is never true, so this just idles for the full 1.5 s. Any reconnection
        // would have time to happen, and the result is ignored.
        Screens.idleUntil(() -> false, 1500);
        assertFalse(LiveChat.connected());
        // No socket was opened again during the idle time.
        assertTrue(chat.openSockets().isEmpty());
    }

    /**
     * Index of the first element starting with prefix, or -1 when none does (also for an empty
     * list).
     */
    private static int firstStartingWith(List<String> list, String prefix) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).startsWith(prefix)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Same search by suffix, returning -1 when nothing matches.
     */
    private static int firstEndingWith(List<String> list, String suffix) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).endsWith(suffix)) {
                return i;
            }
        }
        return -1;
    }
}
