package chat.command;

import static org.junit.Assert.assertTrue;

import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.conversation.ChatScreen;
import app.conversation.SecuredFormFragment;
import chat.ams.view.SecureFormViewHolder;
import standin.chat.ChatConversations;
import testing.LiveChat;
import testing.StandIns;

/**
 * The agent's secure form invitation: its row offers the form; a tap asks the chat service for
 * the form's one-time keys and opens the secure form screen over the conversation.
 */
@RunWith(RobolectricTestRunner.class)
public class FormMessageCommandTest {

    @BeforeClass
    public static void servers() throws Exception {
        StandIns.appServer();
        StandIns.push();
        StandIns.chat();
    }

    @Rule
    public final TestRule settling = LiveChat.settling();

    @Test
    public void tapOnTheInvitationOpensTheSecureForm() throws Exception {
        ChatScreen live = ChatScreen.open();
        live.send("I want to update my card");
        ChatConversations.Conversation conversation = live.conversation();
        String invitation = "inv-" + System.nanoTime();
        live.chat.agentEvent(conversation, new JSONObject().put("type", "ContentEvent").put("contentType", "forms/secure-invitation")
                .put("message", new JSONObject().put("formId", "77").put("invitationId", invitation).put("title", "Card details")));
        assertTrue("the invitation row", live.waitFor(() -> live.row(SecureFormViewHolder.class, "Card details") != null, 8000));
        live.row(SecureFormViewHolder.class, "Card details").submitButton.performClick();
        assertTrue("the secure form screen", live.waitFor(() -> {
            return live.fragment.getChildFragmentManager().findFragmentByTag("SecuredFormFragment") instanceof SecuredFormFragment;
        }, 8000));
        assertTrue(live.chat.seen.toString().contains("forms/otk"));
    }
}
