package app.conversation;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evdedex.infra.messaging_ui.uicomponents.list.ChatMessageListRecyclerView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.BooleanSupplier;

import livechat.ConversationActivity;
import standin.chat.ChatConversations;
import standin.chat.ChatStandIn;
import testing.LiveChat;
import testing.Screens;
import testing.StandIns;

/**
 * The conversation screen the main screen's live chat opens ({@link LiveChat#open}), with what
 * the chat tests do on it: type and send, read its rows, tap what it shows, and act as the agent
 * at the chat service stand-in. The messaging outlives a test (the app's process would too), so
 * the consumer's open conversation may already hold earlier messages. Not a test.
 */
public final class ChatScreen {
    public final ChatStandIn chat;
    public final ConversationActivity activity;
    public final ConversationFragment fragment;

    private ChatScreen(ChatStandIn chat, ConversationActivity activity) {
        this.chat = chat;
        this.activity = activity;
        this.fragment = LiveChat.fragment(activity);
    }

    /** Splash, main screen, its live chat button: the connected conversation screen. */
    public static ChatScreen open() throws Exception {
        ChatStandIn chat = StandIns.chat();
        return new ChatScreen(chat, LiveChat.open());
    }

    public boolean waitFor(BooleanSupplier condition, long ms) {
        return Screens.idleUntil(condition, ms);
    }

    public ChatMessageListRecyclerView list() {
        return fragment.chatMessageList;
    }

    /** Back on the conversation screen: it finishes, and Android pauses, stops and destroys it. */
    public void close() {
        activity.onBackPressed();
        LiveChat.finished(activity);
    }

    /** Home: Android pauses and stops the screen. */
    public void home() {
        ReflectionHelpers.callInstanceMethod(Activity.class, activity, "performPause");
        ReflectionHelpers.callInstanceMethod(Activity.class, activity, "performStop",
                ClassParameter.from(boolean.class, false), ClassParameter.from(String.class, "home"));
    }

    /** Back to the app from Home: Android starts and resumes the screen again. */
    public void returnFromHome() {
        ReflectionHelpers.callInstanceMethod(Activity.class, activity, "performRestart", ClassParameter.from(boolean.class, true));
        ReflectionHelpers.callInstanceMethod(Activity.class, activity, "performResume",
                ClassParameter.from(boolean.class, false), ClassParameter.from(String.class, "return"));
    }

    /** Types the text and taps send. */
    public void send(String text) {
        LiveChat.send(activity, text);
    }

    /** The consumer's open conversation at the chat service (made by the first message), waited for. */
    public ChatConversations.Conversation conversation() {
        String brand = LiveChat.messaging().brandId;
        String consumer = LiveChat.consumerId();
        waitFor(() -> chat.conversations.openOf(brand, consumer) != null, 10000);
        ChatConversations.Conversation open = chat.conversations.openOf(brand, consumer);
        if (open == null) {
            throw new AssertionError("no open conversation at the chat service");
        }
        return open;
    }

    /** The agent sends structured content (its JSON) in the conversation. */
    public void agentSendsContent(ChatConversations.Conversation conversation, JSONObject content) throws Exception {
        chat.agentEvent(conversation, new JSONObject().put("type", "RichContentEvent").put("content", content));
    }

    /** The row holders of the message list, in order. */
    public List<RecyclerView.ViewHolder> rows() {
        RecyclerView list = list();
        List<RecyclerView.ViewHolder> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(list.getChildViewHolder(list.getChildAt(i)));
        }
        return rows;
    }

    /** The last row holder of the type whose view shows the text (any text: null), or null. */
    public <T> T row(Class<T> type, String text) {
        List<RecyclerView.ViewHolder> rows = rows();
        for (int i = rows.size() - 1; i >= 0; i--) {
            RecyclerView.ViewHolder holder = rows.get(i);
            if (type.isInstance(holder) && (text == null || Screens.visibleTexts(holder.itemView).toString().contains(text))) {
                return type.cast(holder);
            }
        }
        return null;
    }

    /** Taps the last view of the screen showing exactly this text; false when none shows. */
    public boolean tap(String text) {
        View view = withText(activity.getWindow().getDecorView(), text);
        return view != null && view.performClick();
    }

    /** The consumer's message at the chat service whose text starts so (its stored change), waited for. */
    public JSONObject consumerMessage(ChatConversations.Conversation conversation, String start) {
        JSONObject[] found = new JSONObject[1];
        waitFor(() -> {
            for (JSONObject change : new ArrayList<>(conversation.events)) {
                JSONObject event = change.optJSONObject("event");
                if (event != null && "CONSUMER".equals(change.optJSONObject("originatorMetadata").optString("role"))
                        && event.optString("message").startsWith(start)) {
                    found[0] = change;
                    return true;
                }
            }
            return false;
        }, 8000);
        return found[0];
    }

    /** The last visible view under view showing exactly this text, or null. */
    public static View withText(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View found = withText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        return null;
    }

    /** The event ids of the agent's messages that the consumer has not acknowledged read. */
    public Set<String> unreadAtTheService() {
        Set<String> unread = new HashSet<>();
        for (ChatConversations.Conversation conversation : chat.conversations.all()) {
            for (JSONObject change : new ArrayList<>(conversation.events)) {
                String type = change.optJSONObject("event").optString("type");
                if ("ASSIGNED_AGENT".equals(change.optJSONObject("originatorMetadata").optString("role"))
                        && type.endsWith("ContentEvent") && readAcks(conversation, change.optInt("sequence")) == 0) {
                    unread.add(change.optString("eventId"));
                }
            }
        }
        return unread;
    }

    /** How many times the consumer told the chat service that the message with this sequence was read. */
    public int readAcks(ChatConversations.Conversation conversation, int sequence) {
        int count = 0;
        synchronized (chat.conversations) {
            for (JSONObject change : conversation.events) {
                JSONObject event = change.optJSONObject("event");
                boolean consumerRead = "CONSUMER".equals(change.optJSONObject("originatorMetadata").optString("role"))
                        && "READ".equals(event.optString("status"));
                JSONArray sequences = event.optJSONArray("sequenceList");
                for (int i = 0; consumerRead && i < sequences.length(); i++) {
                    if (sequences.optInt(i) == sequence) {
                        count++;
                    }
                }
            }
        }
        return count;
    }
}
