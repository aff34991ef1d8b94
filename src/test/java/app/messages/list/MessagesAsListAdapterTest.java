package app.messages.list;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.conversation.ChatScreen;
import chat.ams.view.AgentBubbleViewHolder;
import chat.ams.view.ConsumerBubbleViewHolder;
import chat.ams.view.StructuredContentViewHolder;
import chat.ams.view.TimestampViewHolder;
import standin.chat.ChatConversations;
import testing.LiveChat;
import testing.StandIns;

/**
 * The conversation's message list binds each kind of row to its holder: the day's date header,
 * the consumer's and the agent's text bubbles and the agent's structured content.
 */
@RunWith(RobolectricTestRunner.class)
public class MessagesAsListAdapterTest {

    @BeforeClass
    public static void servers() throws Exception {
        StandIns.appServer();
        StandIns.push();
        StandIns.chat();
    }

    @Rule
    public final TestRule settling = LiveChat.settling();

    @Test
    public void bindsEachKindOfRow() throws Exception {
        ChatScreen live = ChatScreen.open();
        live.send("Is my bonus ready?");
        ChatConversations.Conversation conversation = live.conversation();
        live.chat.agentSays(conversation, "Let me check");
        // A vertical container holding one text element, the smallest structured content whose
        // text row can be looked up.
        live.agentSendsContent(conversation, new JSONObject().put("type", "vertical").put("elements", new JSONArray()
                .put(new JSONObject().put("type", "text").put("text", "Your bonus is ready"))));

        // Only the last-sent item is awaited; the earlier rows are then checked at once.
        assertTrue("structured content", live.waitFor(() -> live.row(StructuredContentViewHolder.class, "Your bonus is ready") != null, 5000));
        assertNotNull("consumer bubble", live.row(ConsumerBubbleViewHolder.class, "Is my bonus ready?"));
        assertNotNull("agent bubble", live.row(AgentBubbleViewHolder.class, "Let me check"));
        // Null text: the date header is matched by its holder type alone.
        assertNotNull("date header", live.row(TimestampViewHolder.class, null));
    }
}
