/*
 * Runs the secure form flow end to end against the chat service and a form page it serves. The
 * agent posts a secure form invitation. Opening it requests one-time keys and loads the form in a
 * web view. Pressing Back closes the form and keeps the conversation. Reopening the form fetches
 * the page, scrapes its hidden fields, and posts the form directly. The redirect is then handed to
 * the web view client, which closes the screen, and the test checks that the row shows the form
 * sent and that the submission reached the conversation. Finally it closes the chat, has the agent
 * send three messages, reopens, and checks the unread marker's count and position.
 */
package chat.command;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.evtario.sportpesa.casino.iom.R;

import app.conversation.ChatScreen;
import app.conversation.SecuredFormFragment;
import app.messages.list.MessagesAsListAdapter;
import app.messages.list.MessagesAsListLoader;
import chat.ams.view.AgentBubbleViewHolder;
import chat.ams.view.SecureFormViewHolder;
import standin.chat.ChatConversations;
import testing.LiveChat;
import testing.Screens;
import testing.StandIns;

/**
 * The agent's secure form invitation: its row offers the form; a tap asks the chat service for
 * the form's one-time keys and opens the secure form screen over the conversation. Back returns to
 * the conversation, whose row offers the form again; the form filled in and submitted closes its
 * screen and the row shows it sent.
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
    public void tapOnTheInvitationOpensTheSecureFormWhichIsFilledAndSubmitted() throws Exception {
        ChatScreen live = ChatScreen.open();
        live.send("I want to update my card");
        ChatConversations.Conversation conversation = live.conversation();
        // nanoTime makes the invitation id unique. Later, the submission event is matched on this
        // id.
        String invitation = "inv-" + System.nanoTime();
        live.chat.agentEvent(conversation, new JSONObject().put("type", "ContentEvent").put("contentType", "forms/secure-invitation")
                .put("message", new JSONObject().put("formId", "77").put("invitationId", invitation).put("title", "Card details")));
        assertTrue("the invitation row", live.waitFor(() -> live.row(SecureFormViewHolder.class, "Card details") != null, 8000));
        SecuredFormFragment form = openForm(live);
        // The service logs the requests it sees. A forms/otk entry shows that opening the form
        // asked for the one-time keys.
        assertTrue(live.chat.seen.toString().contains("forms/otk"));

        // Back closes the form and stays in the conversation.
        live.activity.onBackPressed();
        // The activity must not be finishing, so Back popped only the form fragment.
        assertTrue("back to the conversation", live.waitFor(() -> formScreen(live) == null, 5000));
        assertFalse(live.activity.isFinishing());
        // After Back, the same invitation row must show its submit button again.
        assertTrue("the row offers the form again", live.waitFor(() ->
                live.row(SecureFormViewHolder.class, "Card details").submitButton.getVisibility() == View.VISIBLE, 5000));

        form = openForm(live);
        // The web view's part: the page at the form's address, filled in and posted.
        String page = read(new URL(shadowOf(form.webView).getLastLoadedUrl()).openConnection());
        assertTrue(page.contains("Card number"));
        // Resolving the absolute path against the page URL keeps its scheme, host, and port and
        // replaces only the path.
        HttpURLConnection submit = (HttpURLConnection) new URL(new URL(shadowOf(form.webView).getLastLoadedUrl()), "/pcigw/submit").openConnection();
        // Redirects are not followed, so the 302 and its Location header can be read here.
        submit.setInstanceFollowRedirects(false);
        submit.setDoOutput(true);
        // otk and redirect are copied from the page's hidden inputs. The card fields are typed
        // values, and all of them are URL-encoded.
        String fields = "otk=" + enc(field(page, "otk")) + "&redirect=" + enc(field(page, "redirect"))
                + "&cardholder=" + enc("Jane Doe") + "&cardnumber=" + enc("4111111111111111");
        try (OutputStream out = submit.getOutputStream()) {
            out.write(fields.getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(302, submit.getResponseCode());
        String redirect = submit.getHeaderField("Location");
        assertTrue(redirect.contains("pci_dynamic_submitted_le.html"));
        // Passing the redirect to the web view's client is what the page navigation would do, and
        // that is what closes the form screen.
        shadowOf(form.webView).getWebViewClient().shouldOverrideUrlLoading(form.webView, redirect);

        assertTrue("the form screen closes", live.waitFor(() -> formScreen(live) == null, 5000));
        // Takes everything after the first submissionId=. For example, ...html?submissionId=abc
        // gives abc, so this assumes the parameter comes last.
        String submissionId = redirect.substring(redirect.indexOf("submissionId=") + "submissionId=".length());
        Map<String, String> kept = live.chat.formSubmissions.get(submissionId);
        assertEquals("4111111111111111", kept.get("cardnumber"));
        String submitted = live.activity.getString(R.string.lpmessaging_ui_secure_form_submitted_message);
        boolean sent = live.waitFor(() -> live.row(SecureFormViewHolder.class, submitted) != null, 8000);
        assertTrue("the row shows the form sent; rows shown: " + Screens.visibleTexts(live.list()), sent);
        // Looks for a conversation event whose message pairs this invitation with this submission.
        assertNotNull("the submission reached the conversation", submission(conversation, invitation, submissionId));

        // Three messages while the chat is closed: on opening again, the unread marker stands
        // right above them and counts just those, not the submitted form.
        live.close();
        // Waits until no socket is open, so the next three messages arrive while the consumer is
        // away.
        assertTrue(live.waitFor(() -> live.chat.openSockets().isEmpty(), 5000));
        String first = "Card saved " + System.nanoTime();
        live.chat.agentSays(conversation, first);
        live.chat.agentSays(conversation, "Anything else?");
        live.chat.agentSays(conversation, "Bye for now");
        // The unread set is captured at the service before reopening, since opening may mark
        // messages read.
        java.util.Set<String> unread = live.unreadAtTheService();
        ChatScreen again = ChatScreen.open();
        assertTrue(again.waitFor(() -> again.row(AgentBubbleViewHolder.class, "Bye for now") != null, 10000));
        // The condition never holds, so this only lets the screen settle for up to a second before
        // the list is inspected.
        again.waitFor(() -> false, 1000);
        // Also any message the agent sent in earlier conversations that was never read.
        MessagesAsListLoader list = ((MessagesAsListAdapter) again.list().getAdapter()).messages;
        java.util.List<String> unreadRows = new java.util.ArrayList<>();
        // Collects, in list order, the event ids of loaded rows that the service counts as unread.
        // This can include unread messages from earlier conversations.
        list.items.forEach(row -> {
            if (unread.contains(row.messagingChatMessage.eventId)) {
                unreadRows.add(row.messagingChatMessage.eventId);
            }
        });
        assertTrue(unreadRows.contains(LiveChat.serviceEvent(again.chat, first).getString("eventId")));
        // The marker text is the plural resource for the number of unread rows found, with the
        // count passed both to pick the form and to format the text.
        assertEquals(again.activity.getResources().getQuantityString(R.plurals.lp_unread_message, unreadRows.size(), unreadRows.size()),
                list.unreadItem.messagingChatMessage.text);
        // The row right after the marker must be the first unread row in list order.
        assertEquals(unreadRows.get(0), list.items.get(list.items.indexOf(list.unreadItem) + 1).messagingChatMessage.eventId);
    }

    /**
     * Clicking the invitation's submit button opens the form. The wait requires both the fragment
     * and a loaded URL, so callers can read getLastLoadedUrl.
     */
    private static SecuredFormFragment openForm(ChatScreen live) {
        live.row(SecureFormViewHolder.class, "Card details").submitButton.performClick();
        assertTrue("the secure form screen", live.waitFor(() -> formScreen(live) != null
                && shadowOf(formScreen(live).webView).getLastLoadedUrl() != null, 8000));
        return formScreen(live);
    }

    private static SecuredFormFragment formScreen(ChatScreen live) {
        Object form = live.fragment.getChildFragmentManager().findFragmentByTag("SecuredFormFragment");
        // A fragment that is found but no longer added counts as closed. This lets the waits after
        // Back and after submitting observe removal.
        return form instanceof SecuredFormFragment && ((SecuredFormFragment) form).isAdded() ? (SecuredFormFragment) form : null;
    }

    private static JSONObject submission(ChatConversations.Conversation conversation, String invitation, String submissionId) {
        // Holds the conversation's lock while iterating its events, since they are read here while
        // the service side may still be adding to them.
        synchronized (conversation) {
            for (JSONObject change : conversation.events) {
                JSONObject message = change.optJSONObject("event").optJSONObject("message");
                if (message != null && invitation.equals(message.optString("invitationId")) && submissionId.equals(message.optString("submissionId"))) {
                    return change;
                }
            }
        }
        return null;
    }

    private static String field(String page, String name) {
        // Matches an input written with name before value in double quotes, and captures the
        // value. The assert fails if the field is not found.
        Matcher m = Pattern.compile("name=\"" + name + "\" value=\"([^\"]*)\"").matcher(page);
        assertTrue(name, m.find());
        return m.group(1);
    }

    private static String enc(String value) throws Exception {
        return URLEncoder.encode(value, "UTF-8");
    }

    private static String read(java.net.URLConnection connection) throws Exception {
        try (InputStream in = connection.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
