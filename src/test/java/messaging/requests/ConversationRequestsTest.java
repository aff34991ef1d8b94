/*
 * Exercises the live chat through the conversation screen against the ChatStandIn service. A typed
 * message must reach READ in the local message store under the event id the service received. The
 * urgent and resolve menu items must change the service's TTR type, state and close reason. The
 * survey shown after resolving must reach the service when submitted, and must not come back once
 * it has been answered or skipped. When closed, it must leave no answer. The servers start once
 * for the class and the settling rule wraps each test. Replies arrive asynchronously, so every
 * check polls with Screens.idleUntil.
 */
package messaging.requests;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.widget.RatingBar;

import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;

import java.util.ArrayList;
import java.util.List;

import ams.core.MessageStatus;
import app.conversation.ConversationFragment;
import app.conversation.ConversationMenu;
import app.conversation.FeedbackFragment;
import livechat.ConversationActivity;
import standin.chat.ChatConversations;
import standin.chat.ChatStandIn;
import testing.LiveChat;
import testing.Screens;
import testing.StandIns;

/**
 * The conversation's requests on the socket: the consumer's message is published and its agent's
 * accept and read come back as its status; asking for an urgent answer changes the TTR, resolving
 * closes the conversation and the satisfaction survey answered afterwards reaches the service.
 */
@RunWith(RobolectricTestRunner.class)
public class ConversationRequestsTest {

    private static ChatStandIn chat;

    @BeforeClass
    public static void servers() throws Exception {
        StandIns.appServer();
        StandIns.push();
        chat = StandIns.chat();
    }

    @Rule
    public final TestRule settling = LiveChat.settling();

    @Test
    public void typedMessageIsPublishedAndShownRead() throws Exception {
        ConversationActivity activity = LiveChat.open();
        // The nanoTime suffix makes the text unique, so rows and serviceEvent match only this
        // message even if earlier ones are still stored.
        String text = "Where is my withdrawal? " + System.nanoTime();
        LiveChat.send(activity, text);
        boolean read = Screens.idleUntil(() -> {
            List<Object[]> rows = rows(text);
            // Exactly one row is required, because a second row would mean the message was stored
            // twice. The status column is an int, so it is compared with the enum's ordinal.
            return rows.size() == 1 && (int) rows.get(0)[1] == MessageStatus.READ.ordinal();
        }, 10000);
        assertTrue("rows " + rowsText(text), read);
        // The service got it under the event id the app stored it with (so it is stored once).
        JSONObject event = LiveChat.serviceEvent(chat, text);
        // Column 0 of the row is the event id. If it equals the service's eventId, the local row
        // and the published event are the same message.
        assertEquals(event.getString("eventId"), rows(text).get(0)[0]);
        assertEquals("ContentEvent", event.getJSONObject("event").getString("type"));
        assertTrue(Screens.idleUntil(() -> Screens.visibleTexts(activity.getWindow().getDecorView()).contains(text), 5000));
    }

    @Test
    public void urgentAnswerThenResolveThenSurvey() throws Exception {
        ConversationActivity activity = LiveChat.open();
        ChatConversations.Conversation conversation = sent(activity, "Please call me back ");

        // A RoboMenuItem carries only the item id, which is all onOptionsItemSelected needs to
        // pick the urgent action.
        activity.onOptionsItemSelected(new RoboMenuItem(ConversationMenu.URGENT));
        // The service updates the conversation's fields as requests arrive, so they are polled
        // rather than read once.
        assertTrue(Screens.idleUntil(() -> "URGENT".equals(conversation.ttrType), 5000));

        activity.onOptionsItemSelected(new RoboMenuItem(ConversationMenu.RESOLVE));
        assertTrue(Screens.idleUntil(() -> "CLOSE".equals(conversation.state), 5000));
        assertEquals("CONSUMER", conversation.closeReason);

        ConversationFragment screen = LiveChat.fragment(activity);
        // The survey fragment can exist before its views do, so the test waits for its submit
        // button too before touching anything in it.
        assertTrue(Screens.idleUntil(() -> screen.getFeedbackFragment() != null && screen.getFeedbackFragment().submitButton != null, 5000));
        FeedbackFragment survey = screen.getFeedbackFragment();
        ((RatingBar) survey.contentView).setRating(4);
        survey.yesButton.performClick();
        survey.submitButton.performClick();
        assertTrue(Screens.idleUntil(() -> conversation.csat != null, 5000));
        assertEquals(4, conversation.csat.getInt("csatRate"));
        assertEquals(1, conversation.csat.getInt("csatResolutionConfirmation"));
        assertEquals("FILLED", conversation.csat.getString("status"));

        assertFalse("the answered survey does not show again", surveyShowsOnReopening(activity, conversation));
    }

    @Test
    public void skippedSurveyDoesNotShowAgain() throws Exception {
        ConversationActivity activity = LiveChat.open();
        ChatConversations.Conversation conversation = sent(activity, "Thanks, that is all ");
        ConversationFragment screen = resolvedToSurvey(activity);
        assertTrue(app.conversation.ChatScreen.withText(activity.getWindow().getDecorView(), "Skip").performClick());
        assertTrue("the survey goes", Screens.idleUntil(() -> screen.getFeedbackFragment() == null, 5000));

        assertFalse("the skipped survey does not show again", surveyShowsOnReopening(activity, conversation));
    }

    /** The survey's Close leaves it without an answer. */
    @Test
    public void closedSurveyGoesWithoutAnAnswer() throws Exception {
        ConversationActivity activity = LiveChat.open();
        ChatConversations.Conversation conversation = sent(activity, "No survey for me ");
        ConversationFragment screen = resolvedToSurvey(activity);
        assertTrue(app.conversation.ChatScreen.withText(activity.getWindow().getDecorView(), "Close").performClick());
        assertTrue("the survey goes", Screens.idleUntil(() -> screen.getFeedbackFragment() == null, 5000));
        // Waiting 500 ms on a condition that is never true gives a late answer time to reach the
        // service, so the null check that follows means something.
        Screens.idleUntil(() -> false, 500);
        assertNull("no answer", conversation.csat);
    }

    /** Sends a message (the text and a unique number) and waits for the service: its conversation. */
    private static ChatConversations.Conversation sent(ConversationActivity activity, String start) {
        String text = start + System.nanoTime();
        LiveChat.send(activity, text);
        // After waiting up to 10000 ms for the service to receive the text, the helper returns the
        // open conversation of this brand and consumer, the one the message went into.
        assertTrue(Screens.idleUntil(() -> LiveChat.serviceEvent(chat, text) != null, 10000));
        return chat.conversations.openOf(LiveChat.messaging().brandId, LiveChat.consumerId());
    }

    /** Resolves the open conversation from the menu: the chat screen, once it shows the survey. */
    private static ConversationFragment resolvedToSurvey(ConversationActivity activity) {
        activity.onOptionsItemSelected(new RoboMenuItem(ConversationMenu.RESOLVE));
        ConversationFragment screen = LiveChat.fragment(activity);
        assertTrue(Screens.idleUntil(() -> screen.getFeedbackFragment() != null && screen.getFeedbackFragment().submitButton != null, 5000));
        return screen;
    }

    /** Leaves the chat with Back and opens it again: whether the conversation's survey shows there. */
    private static boolean surveyShowsOnReopening(ConversationActivity activity, ChatConversations.Conversation conversation) throws Exception {
        // Back, and then waiting for the activity to finish, makes the next open build a fresh
        // screen instead of reusing this one.
        activity.onBackPressed();
        LiveChat.finished(activity);
        ConversationFragment again = LiveChat.fragment(LiveChat.open());
        // If no survey for this conversation appears within 3000 ms, the result is false.
        return Screens.idleUntil(() -> surveyShownFor(again, conversation), 3000);
    }

    /** Whether the chat screen shows the satisfaction survey of the conversation. */
    private static boolean surveyShownFor(ConversationFragment screen, ChatConversations.Conversation conversation) {
        FeedbackFragment survey = screen.getFeedbackFragment();
        // Only a survey whose form id is this conversation's id counts, so a survey for another
        // conversation reads as not shown.
        return survey != null && conversation.id.equals(survey.formId);
    }

    /** The stored messages with the text: {eventId, status}. */
    static List<Object[]> rows(String text) {
        List<Object[]> rows = new ArrayList<>();
        // The query matches the exact text, and try-with-resources closes the cursor even when
        // reading fails.
        try (Cursor cursor = LiveChat.messaging().messageStore.database.query(new String[]{"eventId", "status"}, "text=?", new String[]{text})) {
            while (cursor.moveToNext()) {
                rows.add(new Object[]{cursor.getString(0), cursor.getInt(1)});
            }
        }
        return rows;
    }

    /**
     * Builds the assertion message, with each row written by Arrays.toString as "[eventId,
     * status]" and the rows run together.
     */
    static String rowsText(String text) {
        StringBuilder out = new StringBuilder();
        for (Object[] row : rows(text)) {
            out.append(java.util.Arrays.toString(row));
        }
        return out.toString();
    }
}
