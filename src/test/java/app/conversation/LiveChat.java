package app.conversation;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.evdedex.infra.messaging_ui.uicomponents.AmsEnterMessage;
import com.evdedex.infra.messaging_ui.uicomponents.list.ChatMessageListRecyclerView;
import com.evtario.sportpesa.casino.ui.CasinoMainActivity;
import com.evtario.sportpesa.moremodule.ui.splash.SplashActivity;

import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import livechat.ConversationActivity;
import standin.chat.ChatConversations;
import standin.chat.ChatStandIn;
import testing.Screens;
import testing.StandIns;

/**
 * The live chat as the app reaches it: the splash runs against the server stand-in, the main
 * screen's live chat button opens the conversation screen, whose input is ready once the chat
 * stand-in's socket is up. Not a test: the chat tests start from here.
 */
public final class LiveChat {
    public final ChatStandIn chat;
    public final CasinoMainActivity main;
    public final ConversationActivity activity;
    public final ConversationFragment fragment;
    /** How many conversations the chat service held before this chat opened. */
    private final int known;

    private LiveChat(ChatStandIn chat, int known, CasinoMainActivity main, ConversationActivity activity) {
        this.chat = chat;
        this.known = known;
        this.main = main;
        this.activity = activity;
        this.fragment = (ConversationFragment) activity.getSupportFragmentManager().findFragmentByTag(ConversationActivity.TAG);
    }

    /** Splash, main screen, its live chat button, the conversation screen with its input ready. */
    public static LiveChat open() throws Exception {
        if (System.getenv("CHATUI_LOG") != null) { org.robolectric.shadows.ShadowLog.stream = System.out; } // DEBUG
        ChatStandIn chat = StandIns.chat();
        int known = chat.conversations.all().size();
        CasinoMainActivity main = mainScreen();
        ((View) main.liveChatBinding.second).performClick();
        Intent[] next = new Intent[1];
        if (!Screens.idleUntil(() -> (next[0] = Screens.nextStartedActivity()) != null, 15000)) {
            throw new AssertionError("the live chat button opened nothing");
        }
        LiveChat live = new LiveChat(chat, known, main, (ConversationActivity) Screens.launch(next[0]));
        if (!live.waitFor(() -> live.input().t_3, 15000)) {
            throw new AssertionError("the conversation never connected");
        }
        return live;
    }

    /** The main screen, reached from the splash as the app starts. */
    public static CasinoMainActivity mainScreen() throws Exception {
        Activity shown = Robolectric.buildActivity(SplashActivity.class).setup().get();
        for (int step = 0; step < 3 && !(shown instanceof CasinoMainActivity); step++) {
            Intent[] next = new Intent[1];
            Screens.idleUntil(() -> (next[0] = Screens.nextStartedActivity()) != null, 15000);
            if (next[0] == null || next[0].getComponent() == null) {
                break;
            }
            shown = Screens.launch(next[0]);
        }
        if (!(shown instanceof CasinoMainActivity)) {
            throw new AssertionError("the start ended on " + shown);
        }
        return (CasinoMainActivity) shown;
    }

    public boolean waitFor(BooleanSupplier condition, long ms) {
        return Screens.idleUntil(condition, ms);
    }

    public AmsEnterMessage input() {
        return find(activity.getWindow().getDecorView(), AmsEnterMessage.class);
    }

    public ChatMessageListRecyclerView list() {
        return find(activity.getWindow().getDecorView(), ChatMessageListRecyclerView.class);
    }

    /** Types the text and taps send. */
    public void send(String text) {
        AmsEnterMessage input = input();
        input.b.setText(text);
        input.sendButton.performClick();
    }

    /** The conversation the consumer started at the chat service (with its first message), waited for. */
    public ChatConversations.Conversation conversation() {
        waitFor(() -> chat.conversations.all().size() > known, 10000);
        List<ChatConversations.Conversation> all = chat.conversations.all();
        if (all.size() <= known) {
            throw new AssertionError("no conversation at the chat service");
        }
        return all.get(known);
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

    /** The first row holder of the type whose view shows the text, or null. */
    public <T> T row(Class<T> type, String text) {
        for (RecyclerView.ViewHolder holder : rows()) {
            if (type.isInstance(holder) && (text == null || Screens.visibleTexts(holder.itemView).toString().contains(text))) {
                return type.cast(holder);
            }
        }
        return null;
    }

    public List<String> texts() {
        return Screens.visibleTexts(list());
    }

    public static <T> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = find(group.getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
