/*
 * Registers an HTML page with the app server, sends a message containing its address, and checks
 * the message reaches the chat server. It then checks that the message's row shows the page's
 * preview texts. The page is removed after each test.
 */
package chat.command;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import app.conversation.ChatScreen;
import chat.ams.view.UrlMessageViewHolder;
import standin.chat.ChatConversations;
import testing.Screens;
import testing.LiveChat;
import testing.StandIns;

/**
 * A message with a web address, typed in the conversation screen: the page is read for its
 * preview (title, description) and the message goes to the chat service with it.
 */
@RunWith(RobolectricTestRunner.class)
public class SendMessageWithUrlCommandTest {
    /**
     * Key under the app server's "pages" data, and also the path of the page's address.
     */
    private static final String PAGE = "web/chat-url-promo";

    @BeforeClass
    public static void servers() throws Exception {
        StandIns.appServer();
        StandIns.push();
        StandIns.chat();
    }

    @Rule
    public final TestRule settling = LiveChat.settling();

    @After
    public void dropPage() throws Exception {
        StandIns.appServer().data.getAsJsonObject("pages").remove(PAGE);
    }

    @Test
    public void sendsTheLinkWithItsPreview() throws Exception {
        JsonObject pages = StandIns.appServer().data.getAsJsonObject("pages");
        // The og:title differs from the title tag ("Promo"), so the assertion shows that the
        // preview uses the og meta values.
        pages.addProperty(PAGE, "<html><head><title>Promo</title>"
                + "<meta property=\"og:title\" content=\"Weekend promo\">"
                + "<meta property=\"og:description\" content=\"Free spins all weekend\"></head><body></body></html>");
        ChatScreen live = ChatScreen.open();
        String url = "http://127.0.0.1:" + StandIns.APP_PORT + "/" + PAGE;
        live.send("Look at " + url);
        ChatConversations.Conversation conversation = live.conversation();
        assertNotNull("at the chat service", live.consumerMessage(conversation, "Look at " + url));
        // The preview appears only after the page is fetched, so the check polls for up to 8000 ms
        // until both texts are visible in the row.
        assertTrue("the row shows the page's preview", live.waitFor(() -> {
            UrlMessageViewHolder row = live.row(UrlMessageViewHolder.class, url);
            return row != null && Screens.visibleTexts(row.itemView).containsAll(Arrays.asList("Weekend promo", "Free spins all weekend"));
        }, 8000));
    }
}
