/*
 * Resolves the open conversation through the activity's menu, then waits up to 8000 ms for the
 * chat server's conversation state to read "CLOSE". It then waits up to 5000 ms for a separator
 * row to appear in the list.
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
import chat.ams.view.SeparatorViewHolder;
import standin.chat.ChatConversations;
import testing.LiveChat;
import testing.StandIns;

/**
 * Resolving the conversation from the conversation screen's menu: the chat service closes it and
 * the list shows the "resolved" divider after the last message.
 */
@RunWith(RobolectricTestRunner.class)
public class ResolveConversationCommandTest {

    @BeforeClass
    public static void servers() throws Exception {
        StandIns.appServer();
        StandIns.push();
        StandIns.chat();
    }

    @Rule
    public final TestRule settling = LiveChat.settling();

    @Test
    public void resolvesTheOpenConversation() throws Exception {
        ChatScreen live = ChatScreen.open();
        live.send("Thanks, that is all");
        ChatConversations.Conversation conversation = live.conversation();
        // clickMenuItem returns true only when the activity handled the RESOLVE item.
        assertTrue(shadowOf(live.activity).clickMenuItem(ConversationMenu.RESOLVE));
        assertTrue("closed at the chat service", live.waitFor(() -> "CLOSE".equals(conversation.state), 8000));
        // Passing null as the text matches any SeparatorViewHolder row, not one with particular
        // text.
        assertTrue("the resolved divider", live.waitFor(() -> live.row(SeparatorViewHolder.class, null) != null, 5000));
    }
}
