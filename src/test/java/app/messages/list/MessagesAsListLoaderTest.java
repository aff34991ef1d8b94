/*
 * Robolectric test that fills one chat conversation with more messages than a page holds and opens
 * the conversation screen a second time. It checks that the reopened screen shows only the latest
 * page until the list is scrolled up to its first rows, which brings in the older messages. Rows
 * are found by scanning the message items the list holds.
 */
package app.messages.list;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

import ams.core.FullMessageRow;
import app.conversation.ChatScreen;
import standin.chat.ChatConversations;
import testing.LiveChat;
import testing.StandIns;

/**
 * Older history: a reopened conversation screen shows the latest page of messages; scrolling up
 * to the first rows loads the older ones.
 */
@RunWith(RobolectricTestRunner.class)
public class MessagesAsListLoaderTest {

    @BeforeClass
    public static void servers() throws Exception {
        StandIns.appServer();
        StandIns.push();
        StandIns.chat();
    }

    @Rule
    public final TestRule settling = LiveChat.settling();

    @Test
    public void scrollingUpLoadsOlderMessages() throws Exception {
        ChatScreen live = ChatScreen.open();
        // nanoTime makes the first message unique, so no row left by another test can match it.
        String first = "Where did it start? " + System.nanoTime();
        live.send(first);
        ChatConversations.Conversation conversation = live.conversation();
        // Five more answers than a page, so with the first message there are PAGE_SIZE + 6 rows
        // and the first falls outside the latest page.
        int more = MessagesAsListLoader.PAGE_SIZE + 5;
        for (int i = 0; i < more; i++) {
            live.chat.agentSays(conversation, "Answer " + i);
        }
        assertTrue(live.waitFor(() -> shows(live, "Answer " + (more - 1)), 15000));

        // The second screen has seen none of the sending, so it shows only what it loads.
        ChatScreen again = ChatScreen.open();
        assertTrue("the latest page", again.waitFor(() -> shows(again, "Answer " + (more - 1)), 8000));
        assertFalse(shows(again, first));
        // The list opens at its latest message; scrolled up to its first rows it loads older ones.
        assertTrue("opens at the end", again.waitFor(() -> again.list().canScrollVertically(-1)
                && !again.list().canScrollVertically(1), 5000));
        assertTrue("older rows come as the list scrolls up", again.waitFor(() -> {
            // Scrolls far up on every poll; each load adds older rows, so this repeats until the
            // first message is there or 10000 ms pass.
            again.list().scrollBy(0, -100000);
            return shows(again, first);
        }, 10000));
    }

    private static boolean shows(ChatScreen screen, String text) {
        // A copy of the items is scanned, so rows added by a load during the scan don't break the
        // loop.
        for (FullMessageRow row : new ArrayList<>(screen.list().S0.messages.items)) {
            if (text.equals(row.messagingChatMessage.text)) {
                return true;
            }
        }
        return false;
    }
}
