package chat.command;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.conversation.ChatScreen;
import chat.ams.view.ConsumerBubbleViewHolder;
import standin.chat.ChatConversations;
import testing.LiveChat;
import testing.StandIns;

/**
 * A message the chat service refused shows its error mark; a tap on the mark sends it again.
 */
@RunWith(RobolectricTestRunner.class)
public class ResendMessageCommandTest {

    @BeforeClass
    public static void servers() throws Exception {
        StandIns.appServer();
        StandIns.push();
        StandIns.chat();
    }

    @Rule
    public final TestRule settling = LiveChat.settling();

    @After
    public void acceptAgain() throws Exception {
        StandIns.chat().rejectPublishes = false;
    }

    @Test
    public void tapOnTheErrorMarkSendsTheFailedMessageAgain() throws Exception {
        ChatScreen live = ChatScreen.open();
        live.send("Hi there");
        ChatConversations.Conversation conversation = live.conversation();
        assertNotNull(live.consumerMessage(conversation, "Hi there"));

        live.chat.rejectPublishes = true;
        String text = "Did my deposit arrive? " + System.nanoTime();
        live.send(text);
        assertTrue("the error mark", live.waitFor(() -> {
            ConsumerBubbleViewHolder row = live.row(ConsumerBubbleViewHolder.class, text);
            return row != null && row.errorIcon.getVisibility() == View.VISIBLE;
        }, 8000));
        live.chat.rejectPublishes = false;
        live.row(ConsumerBubbleViewHolder.class, text).errorIcon.performClick();
        assertNotNull("sent again", live.consumerMessage(conversation, text));
    }
}
