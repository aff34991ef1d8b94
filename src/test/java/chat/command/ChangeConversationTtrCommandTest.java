/*
 * Checks that each conversation menu choice changes the TTR type the chat service stores for the
 * open conversation. The test sends a message so a conversation exists, clicks the urgent item,
 * and polls the conversation's ttrType. It then clicks the normal item and polls again.
 */
package chat.command;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.conversation.ChatScreen;
import app.conversation.ConversationMenu;
import standin.chat.ChatConversations;
import testing.LiveChat;
import testing.StandIns;

/**
 * Asking for an urgent answer from the conversation screen's menu, and back to a normal one: the
 * chat service's conversation gets the answer time (TTR) type asked for.
 */
@RunWith(RobolectricTestRunner.class)
public class ChangeConversationTtrCommandTest {

    @BeforeClass
    public static void servers() throws Exception {
        StandIns.appServer();
        StandIns.push();
        StandIns.chat();
    }

    @Rule
    public final TestRule settling = LiveChat.settling();

    @Test
    public void marksTheConversationUrgentAndNormal() throws Exception {
        ChatScreen live = ChatScreen.open();
        live.send("Please hurry");
        ChatConversations.Conversation conversation = live.conversation();
        // The menu item is clicked through the activity's shadow, and the assert requires that the
        // click was handled.
        assertTrue(shadowOf(live.activity).clickMenuItem(ConversationMenu.URGENT));
        // Polls the service-side record, because the request is sent over the network.
        assertTrue("urgent", live.waitFor(() -> "URGENT".equals(conversation.ttrType), 5000));
        assertTrue(shadowOf(live.activity).clickMenuItem(ConversationMenu.NORMAL));
        assertTrue("normal again", live.waitFor(() -> "NORMAL".equals(conversation.ttrType), 5000));
    }
}
