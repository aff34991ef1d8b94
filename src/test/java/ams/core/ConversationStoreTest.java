/*
 * Runs the chat screen against the chat service StandIns starts, makes the service's agent answer,
 * report a status or close, then queries the app's conversation, dialog and message tables through
 * the row helper. Each test sends a message whose text ends in System.nanoTime so it matches a
 * single row, waits for the service's event for it, acts as the agent, then waits until the tables
 * reflect that. The settling rule wraps each test. Stored values come back as text, so states,
 * types and statuses are parsed and compared as enum ordinals.
 */
package ams.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.callback.Database;
import app.chat2.AppContext;
import livechat.ConversationActivity;
import model.ConversationState;
import model.DialogState;
import standin.chat.ChatConversations;
import standin.chat.ChatStandIn;
import testing.LiveChat;
import testing.Screens;
import testing.StandIns;

/**
 * The chat's database: the conversation, its dialog, the agent and the messages of both sides are
 * stored as the service reports them, and a message's status only moves forward.
 */
@RunWith(RobolectricTestRunner.class)
public class ConversationStoreTest {

    /**
     * The chat service, started once and shared by all three tests.
     */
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
    public void conversationDialogAgentAndMessagesAreStored() throws Exception {
        ConversationActivity activity = LiveChat.open();
        AppContext messaging = LiveChat.messaging();
        // The nanoTime suffix keeps the text unique across tests sharing the service and the
        // tables, so row finds this message only.
        String question = "Is the casino open tonight? " + System.nanoTime();
        LiveChat.send(activity, question);
        // Waits for the service's event for the sent text before looking up the open conversation.
        assertTrue(Screens.idleUntil(() -> LiveChat.serviceEvent(chat, question) != null, 10000));
        ChatConversations.Conversation conversation = chat.conversations.openOf(messaging.brandId, LiveChat.consumerId());
        String answer = "Yes, all night " + System.nanoTime();
        chat.agentSays(conversation, answer);
        // The agent's answer counts as stored once its text shows up in the message table.
        assertTrue(Screens.idleUntil(() -> row(messaging.messageStore.database, "text", answer) != null, 10000));
        // The dialog's agent is stored apart from the agent's message: it may come a moment later.
        assertTrue(Screens.idleUntil(() -> {
            Object[] assigned = row(messaging.dialogStore.database, "dialog_id", conversation.dialogId(), "assigned_agent_id");
            return assigned != null && conversation.agentId.equals(assigned[0]);
        }, 10000));
        // The dialog table keeps a single row for the dialog after the agent was added to it.
        try (Cursor rows = messaging.dialogStore.database.query(null, "dialog_id=?", new String[]{conversation.dialogId()})) {
            assertEquals("one row per dialog", 1, rows.getCount());
        }

        Object[] stored = row(messaging.conversationStore.database, "conversation_id", conversation.id, "state", "brand_id");
        // The state column holds the enum's ordinal, read back as text and parsed.
        assertEquals(ConversationState.OPEN.ordinal(), Integer.parseInt((String) stored[0]));
        assertEquals(messaging.brandId, stored[1]);
        Object[] dialog = row(messaging.dialogStore.database, "dialog_id", conversation.dialogId(), "conversation_id", "state",
                "assigned_agent_id", "last_server_sequence");
        assertEquals(conversation.id, dialog[0]);
        assertEquals(DialogState.OPEN.ordinal(), Integer.parseInt((String) dialog[1]));
        assertEquals(conversation.agentId, dialog[2]);
        // The dialog's last sequence has reached at least the answer's sequence on the service.
        assertTrue(Integer.parseInt((String) dialog[3]) >= LiveChat.serviceEvent(chat, answer).getInt("sequence"));

        // The agent's profile is loaded by id and awaited, then checked for the names the service
        // gives its agent.
        UserProfile2 agent = (UserProfile2) messaging.loadUser(conversation.agentId).await();
        assertNotNull(agent);
        assertEquals("Alex", agent.firstName);
        assertEquals("Agent", agent.lastName);

        // The consumer's message carries the consumer id, the dialog and the sequence the service
        // gave it.
        Object[] mine = row(messaging.messageStore.database, "text", question, "originatorId", "dialogId", "serverSequence", "type");
        assertEquals(LiveChat.consumerId(), mine[0]);
        assertEquals(conversation.dialogId(), mine[1]);
        assertEquals(LiveChat.serviceEvent(chat, question).getInt("sequence"), Integer.parseInt((String) mine[2]));
        assertEquals(MessageType.CONSUMER.ordinal(), Integer.parseInt((String) mine[3]));
        // The agent's message carries the agent's id and the AGENT type.
        Object[] theirs = row(messaging.messageStore.database, "text", answer, "originatorId", "dialogId", "type");
        assertEquals(conversation.agentId, theirs[0]);
        assertEquals(conversation.dialogId(), theirs[1]);
        assertEquals(MessageType.AGENT.ordinal(), Integer.parseInt((String) theirs[2]));
    }

    @Test
    public void lateAcceptDoesNotLowerARead() throws Exception {
        ConversationActivity activity = LiveChat.open();
        AppContext messaging = LiveChat.messaging();
        String text = "Thanks " + System.nanoTime();
        LiveChat.send(activity, text);
        // The message first reaches READ; only then is the older ACCEPT status sent.
        assertTrue(Screens.idleUntil(() -> status(messaging, text) == MessageStatus.READ.ordinal(), 10000));
        ChatConversations.Conversation conversation = chat.conversations.openOf(messaging.brandId, LiveChat.consumerId());
        // The agent's device reports the message accepted again, after it was read.
        JSONObject late = chat.agentEvent(conversation, new JSONObject().put("type", "AcceptStatusEvent")
                .put("status", "ACCEPT").put("sequenceList", new JSONArray().put(LiveChat.serviceEvent(chat, text).getInt("sequence"))));
        // The late event's own sequence: once the dialog's last sequence reaches it, the event has
        // been handled.
        int lateSequence = late.getInt("sequence");
        assertTrue(Screens.idleUntil(() -> Integer.parseInt((String) row(messaging.dialogStore.database, "dialog_id",
                conversation.dialogId(), "last_server_sequence")[0]) >= lateSequence, 10000));
        // A short idle lets anything the event started finish before the status is read.
        Screens.idleUntil(() -> false, 300);
        // The status is still READ, not lowered to the accepted one.
        assertEquals(MessageStatus.READ.ordinal(), status(messaging, text));
    }

    @Test
    public void agentCloseIsStoredAndTheNextMessageOpensANewConversation() throws Exception {
        ConversationActivity activity = LiveChat.open();
        AppContext messaging = LiveChat.messaging();
        String before = "Before the close " + System.nanoTime();
        LiveChat.send(activity, before);
        assertTrue(Screens.idleUntil(() -> LiveChat.serviceEvent(chat, before) != null, 10000));
        ChatConversations.Conversation closed = chat.conversations.openOf(messaging.brandId, LiveChat.consumerId());
        // The agent closes it on the service's side (its own HTTP API).
        HttpURLConnection http = (HttpURLConnection) new URL("https://127.0.0.1:" + StandIns.CHAT_PORT
                + "/agent/conversations/" + closed.id + "/close").openConnection();
        http.setRequestMethod("POST");
        http.setDoOutput(true);
        http.getOutputStream().write("{}".getBytes(StandardCharsets.UTF_8));
        // The close request must answer 200.
        assertEquals(200, http.getResponseCode());
        // The closed conversation's row turns to the CLOSE ordinal.
        assertTrue(Screens.idleUntil(() -> String.valueOf(ConversationState.CLOSE.ordinal()).equals(
                row(messaging.conversationStore.database, "conversation_id", closed.id, "state")[0]), 10000));

        String after = "After the close " + System.nanoTime();
        LiveChat.send(activity, after);
        // The message sent after the close must reach the service within 15 seconds.
        assertTrue(Screens.idleUntil(() -> LiveChat.serviceEvent(chat, after) != null, 15000));
        // The service's event names the conversation the message went to, which must differ from
        // the closed one.
        String reopened = LiveChat.serviceEvent(chat, after).getString("conversationId");
        assertTrue(!closed.id.equals(reopened));
        // The new conversation gets its own row stored as open; the null check comes first because
        // the row may not exist yet.
        assertTrue(Screens.idleUntil(() -> row(messaging.conversationStore.database, "conversation_id", reopened, "state") != null
                && String.valueOf(ConversationState.OPEN.ordinal()).equals(
                row(messaging.conversationStore.database, "conversation_id", reopened, "state")[0]), 10000));
    }

    /**
     * The status ordinal of the message with the text, or -1 while no row has it, so waits can
     * poll before the message is stored.
     */
    private static int status(AppContext messaging, String text) {
        Object[] row = row(messaging.messageStore.database, "text", text, "status");
        return row == null ? -1 : Integer.parseInt((String) row[0]);
    }

    /** The first row whose column holds the value: the other columns' values (as text), or null. */
    private static Object[] row(Database table, String column, String value, String... columns) {
        // With no column names the columns argument is null and values has no entries, so a
        // non-null result only says that a row exists.
        try (Cursor cursor = table.query(columns.length == 0 ? null : columns, column + "=?", new String[]{value})) {
            if (!cursor.moveToFirst()) {
                return null;
            }
            Object[] values = new Object[columns.length];
            for (int i = 0; i < columns.length; i++) {
                // Each requested column is read with getString, so numbers come back as text and
                // callers parse them.
                values[i] = cursor.getString(i);
            }
            return values;
        }
    }
}
