/*
 * Tests the live chat's conversation screen against the chat service, through `ChatScreen`. Each
 * test first sends a consumer message and waits until its bubble shows "Read", which also returns
 * the conversation at the service. The agent's typing, answers and bursts are then driven at the
 * service side. The tests count how often the consumer acknowledged each message read, while the
 * chat is open, after closing and reopening it, and after going Home and back. Messaging state
 * outlives a test, so texts carry `System.nanoTime()` to stay unique, and earlier screens are
 * closed first.
 */
package app.conversation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import ams.core.FullMessageRow;
import ams.core.MessageType;
import app.messages.list.MessagesAsListAdapter;
import app.messages.list.MessagesAsListLoader;
import chat.ams.view.AgentBubbleViewHolder;
import chat.ams.view.ConsumerBubbleViewHolder;
import chat.ams.view.TypingIndicatorViewHolder;
import chat.ams.view.UnreadIndicatorViewHolder;
import infra.Registry;
import ui.R;
import standin.chat.ChatConversations;
import testing.Screens;
import testing.LiveChat;
import testing.StandIns;

/**
 * The conversation screen as the main screen's live chat button opens it: the consumer's message
 * reaching the chat service and its delivery state, the agent's typing state and answer, which the
 * consumer acknowledges as read once; what the agent sends while the chat is closed shows when it
 * opens again.
 */
@RunWith(RobolectricTestRunner.class)
public class ConversationFragmentTest {

    /**
     * The chat service is not kept here; each test reaches it through `ChatScreen.chat`.
     */
    @BeforeClass
    public static void servers() throws Exception {
        StandIns.appServer();
        StandIns.push();
        StandIns.chat();
    }

    @Rule
    public final TestRule settling = LiveChat.settling();

    @Test
    public void showsTheConversationAndTheAgentsState() throws Exception {
        ChatScreen live = ChatScreen.open();
        // Also waits for the open conversation the first message creates at the service.
        ChatConversations.Conversation conversation = sentAndRead(live, "Where is my bonus?");
        // `consumerMessage` returns null after waiting 8 s, so this turns a message that never
        // arrived into a failure.
        assertNotNull(live.consumerMessage(conversation, "Where is my bonus?"));

        live.chat.agentTyping(conversation, true);
        // With text null, any typing row matches.
        assertTrue("typing", live.waitFor(() -> live.row(TypingIndicatorViewHolder.class, null) != null, 5000));
        live.chat.agentSays(conversation, "It is on its way");
        assertTrue(live.waitFor(() -> live.row(AgentBubbleViewHolder.class, "It is on its way") != null, 5000));
        // Checked as soon as the answer row shows: the answer must have replaced the typing
        // indicator by then.
        assertNull("typing ends with the answer", live.row(TypingIndicatorViewHolder.class, null));
        // While the chat is open and showing the answer, no unread marker is added.
        assertNull("no unread marker beside the answer on screen", live.row(UnreadIndicatorViewHolder.class, null));
        // The answer is looked up at the service by its text, to get the sequence number that read
        // receipts refer to.
        int answer = LiveChat.serviceEvent(live.chat, "It is on its way").getInt("sequence");
        // `readAcks` counts the consumer's READ status events whose sequence list holds this
        // sequence.
        assertTrue("the answer shown is acknowledged read", live.waitFor(() -> live.readAcks(conversation, answer) > 0, 5000));
    }

    /** In the open chat, two messages back to back, one alone and a burst: each is acknowledged read once. */
    @Test
    public void eachMessageTheOpenChatShowsIsReadOnce() throws Exception {
        // Screens left open by earlier tests would also acknowledge reads and skew the counts.
        LiveChat.closeScreensLeftOpen();
        ChatScreen live = ChatScreen.open();
        ChatConversations.Conversation conversation = sentAndRead(live, "Are you there?");
        // A per-run prefix keeps these texts apart from identical ones in earlier runs, since
        // messages are looked up by text.
        String run = "Once " + System.nanoTime() + " ";
        List<Integer> sequences = new ArrayList<>();
        // Rounds of 2, 1 and 30 messages give texts such as "Once <n> 2.0", "Once <n> 1.0" and up
        // to "Once <n> 30.29": 33 messages in all.
        for (int round : new int[]{2, 1, 30}) {
            for (int i = 0; i < round; i++) {
                live.chat.agentSays(conversation, run + round + "." + i);
                sequences.add(LiveChat.serviceEvent(live.chat, run + round + "." + i).getInt("sequence"));
            }
            // Only the round's last sequence is awaited; the final loop checks every earlier one.
            int last = sequences.get(sequences.size() - 1);
            assertTrue(live.waitFor(() -> live.readAcks(conversation, last) > 0, 10000));
            // An idle second lets any repeated READ arrive before the next round starts.
            live.waitFor(() -> false, 1000);
        }
        for (int sequence : sequences) {
            // Exactly one acknowledgement per message, so both a missing and a repeated READ fail.
            assertEquals("READ for " + sequence, 1, live.readAcks(conversation, sequence));
        }
    }

    @Test
    public void whatTheAgentSendsWhileTheChatIsClosedShowsWhenItOpensAgainAndIsReadOnce() throws Exception {
        LiveChat.closeScreensLeftOpen();
        ChatScreen live = ChatScreen.open();
        ChatConversations.Conversation conversation = sentAndRead(live, "I will be back");
        // Taken while the chat is open, for the foreground check after closing.
        String brand = LiveChat.messaging().brandId;
        live.close();
        live.waitFor(() -> false, 500);
        // After closing, the chat's brand is no longer registered, so no socket is expected.
        assertFalse("the closed chat's brand is not in the foreground", Registry.getInstance().contains(brand));
        // Closing the chat closes its connection; the agent answers meanwhile.
        assertTrue("the socket is closed", live.waitFor(() -> live.chat.openSockets().isEmpty(), 5000));
        String text = "Here is your answer " + System.nanoTime();
        // These two answers reach the service while the app has no socket open.
        live.chat.agentSays(conversation, text);
        live.chat.agentSays(conversation, "And your receipt");
        // Taken before reopening. This is every agent content event in every conversation with no
        // read acknowledgement yet, including older ones from earlier tests.
        Set<String> unread = live.unreadAtTheService();
        // A new screen over the same messaging, reached again through the main screen's button.
        ChatScreen again = ChatScreen.open();
        assertTrue("shown on opening again", again.waitFor(() -> again.row(AgentBubbleViewHolder.class, "And your receipt") != null, 10000));
        // Lets the list settle before it is read.
        again.waitFor(() -> false, 1000);
        // One marker above the first unread message counts them: these two, and any the agent
        // sent before that were never read.
        MessagesAsListLoader list = ((MessagesAsListAdapter) again.list().getAdapter()).messages;
        List<String> unreadRows = new ArrayList<>();
        // Keeps, in list order, the rows whose event was still unread at the service.
        for (FullMessageRow row : list.items) {
            if (unread.contains(row.messagingChatMessage.eventId)) {
                unreadRows.add(row.messagingChatMessage.eventId);
            }
        }
        assertTrue(unreadRows.contains(LiveChat.serviceEvent(again.chat, text).getString("eventId")));
        // The expected marker text is the plural resource for the count. For example, two unread
        // rows give the quantity string for 2, formatted with 2.
        String counted = again.activity.getResources().getQuantityString(R.plurals.lp_unread_message, unreadRows.size(), unreadRows.size());
        assertNotNull("an unread marker", list.unreadItem);
        assertEquals(counted, list.unreadItem.messagingChatMessage.text);
        // The row right after the marker must be the first unread one.
        assertEquals("right above the first of them", unreadRows.get(0), list.items.get(list.items.indexOf(list.unreadItem) + 1).messagingChatMessage.eventId);
        String next = "Anything else? " + System.nanoTime();
        again.chat.agentSays(conversation, next);
        assertTrue(again.waitFor(() -> again.row(AgentBubbleViewHolder.class, next) != null, 5000));
        int answer = LiveChat.serviceEvent(again.chat, next).getInt("sequence");
        // A message arriving while the chat is open is acknowledged read.
        assertTrue(again.waitFor(() -> again.readAcks(conversation, answer) > 0, 5000));
        // An idle second gives a repeated acknowledgement time to arrive before counting.
        again.waitFor(() -> false, 1000);
        assertEquals("acknowledged read once", 1, again.readAcks(conversation, answer));
        // The message that came while the chat was closed was acknowledged once on reopening.
        assertEquals("what came while closed too", 1, again.readAcks(conversation, LiveChat.serviceEvent(again.chat, text).getInt("sequence")));
        // The marker's count is fixed when the chat opens; messages read while it is open leave it
        // unchanged.
        assertEquals("the message read in the open chat adds no marker", counted, list.unreadItem.messagingChatMessage.text);
        // Exactly one unread indicator row exists in the list.
        assertEquals(1, list.items.stream().filter(row -> row.messagingChatMessage.messageType == MessageType.UNREAD_INDICATOR).count());
    }

    @Test
    public void whatTheAgentSendsWhileTheAppIsInTheBackgroundShowsOnReturnAndIsReadOnceShown() throws Exception {
        LiveChat.closeScreensLeftOpen();
        ChatScreen live = ChatScreen.open();
        ChatConversations.Conversation conversation = sentAndRead(live, "One moment");
        // Pauses and stops the activity, as pressing Home would; leaving the foreground closes the
        // socket.
        live.home();
        assertTrue("the socket is closed", live.waitFor(() -> live.chat.openSockets().isEmpty(), 5000));
        String first = "Bg 1 " + System.nanoTime();
        live.chat.agentSays(conversation, first);
        live.chat.agentSays(conversation, "Bg 2");
        // An idle second would let a wrong read acknowledgement arrive before the check.
        live.waitFor(() -> false, 1000);
        assertEquals("not read while the app is in the background", 0,
                live.readAcks(conversation, LiveChat.serviceEvent(live.chat, first).getInt("sequence")));
        // Restarts and resumes the same activity.
        live.returnFromHome();
        assertTrue("shown on return", live.waitFor(() -> live.row(AgentBubbleViewHolder.class, "Bg 2") != null, 10000));
        // The earlier background message shows too, not just the last.
        assertNotNull(live.row(AgentBubbleViewHolder.class, first));
        // Gives time for the reads and any repeats to reach the service.
        live.waitFor(() -> false, 1500);
        assertEquals("read once", 1, live.readAcks(conversation, LiveChat.serviceEvent(live.chat, first).getInt("sequence")));
        assertEquals(1, live.readAcks(conversation, LiveChat.serviceEvent(live.chat, "Bg 2").getInt("sequence")));
    }

    /** Sends the text and waits until the agent has read it; the conversation it went to. */
    private static ChatConversations.Conversation sentAndRead(ChatScreen live, String text) {
        // The first message of a run creates the open conversation that `conversation()` waits
        // for.
        live.send(text);
        ChatConversations.Conversation conversation = live.conversation();
        assertTrue("read by the agent", live.waitFor(() -> {
            ConsumerBubbleViewHolder row = live.row(ConsumerBubbleViewHolder.class, text);
            // "Read" in the consumer bubble means the service reported the agent read it.
            return row != null && Screens.visibleTexts(row.itemView).contains("Read");
        }, 5000));
        return conversation;
    }
}
