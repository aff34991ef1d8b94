package testing;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.ActivityThread;
import android.app.Instrumentation;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.evtario.sportpesa.casino.ui.CasinoMainActivity;

import ams.core.AmsConnection;
import app.chat2.AppContext;
import app.chat2.ChatDispatcher;
import app.conversation.ConversationFragment;
import livechat.ConversationActivity;

import org.junit.rules.TestRule;
import org.junit.runners.model.Statement;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * Opens the live chat the way a user does: the splash hands on to the main screen, its live chat
 * button starts the messaging and opens the conversation screen, which connects to the chat
 * service stand-in (start it with {@link StandIns#chat()} in {@code @BeforeClass}). The messaging
 * lives in static state, so within one test JVM a later open finds the chat of an earlier test
 * still up (as the app's process would) and reuses it.
 */
public final class LiveChat {

    /** Conversation screens opened, for closeScreensLeftOpen. */
    private static final List<ConversationActivity> opened = new ArrayList<>();

    private LiveChat() {
    }

    /** Opens the conversation screen from the main screen and waits until the chat is connected. */
    public static ConversationActivity open() throws Exception {
        CasinoMainActivity main = AppStart.mainScreen();
        ((View) main.liveChatBinding.second).performClick();
        Intent intent = MainScreen.started(ConversationActivity.class, 15000);
        assertNotNull("the live chat button opens the conversation screen", intent);
        ConversationActivity activity = (ConversationActivity) Screens.launch(intent);
        opened.add(activity);
        assertTrue("the chat connects", Screens.idleUntil(() -> connected() && fragment(activity).enterMessageView.t_3, 20000));
        return activity;
    }

    /** The conversation screen's fragment. */
    public static ConversationFragment fragment(FragmentActivity activity) {
        return (ConversationFragment) activity.getSupportFragmentManager().findFragmentByTag(ConversationActivity.TAG);
    }

    /** The app's messaging core. */
    public static AppContext messaging() {
        return (AppContext) ChatDispatcher.getInstance().owner;
    }

    /** The brand's connection (its state machine, socket flags). */
    public static AmsConnection connection() {
        AppContext messaging = messaging();
        return messaging.clientSettings.getConnection(messaging.brandId);
    }

    /** Whether the brand's connection is up and its data updated. */
    public static boolean connected() {
        AppContext messaging = messaging();
        return messaging != null && messaging.clientSettings != null && messaging.clientSettings.isConnected(messaging.brandId);
    }

    /** The consumer id the chat service knows this app by. */
    public static String consumerId() {
        AppContext messaging = messaging();
        return messaging.getConsumerId(messaging.brandId);
    }

    /** Types the text in the conversation screen's input and taps send. */
    public static void send(FragmentActivity activity, String text) {
        ConversationFragment fragment = fragment(activity);
        fragment.enterMessageView.b.setText(text);
        fragment.enterMessageView.sendButton.performClick();
    }
    /**
     * After the service dropped the socket: waits until the reconnected chat has subscribed to its
     * conversations again and taken the answer in. A request still queued on the socket's thread
     * when a test ends is dropped with that test's loopers, leaving the next test's chat waiting.
     */
    public static boolean resubscribed(standin.chat.ChatStandIn chat, int seenBefore) {
        boolean sent = Screens.idleUntil(() -> {
            java.util.List<String> seen = new java.util.ArrayList<>(chat.seen);
            return seen.subList(Math.min(seenBefore, seen.size()), seen.size()).contains("socket cqm.SubscribeExConversations");
        }, 10000);
        Screens.idleUntil(() -> false, 300);
        return sent;
    }

    /**
     * Lets the chat come to rest at a test's end. The service stand-in answers a message a moment
     * later (the agent reads it after half a second, an auto-reply follows), and an answer the app
     * takes in after the test's loopers are reset would run in the next test's start, before its
     * application exists. The rule runs the loopers after each test until a second has passed since
     * the service's last change.
     */
    public static TestRule settling() {
        return (base, description) -> new Statement() {
            @Override
            public void evaluate() throws Throwable {
                try {
                    base.evaluate();
                } finally {
                    settle();
                }
            }
        };
    }

    private static void settle() throws Exception {
        standin.chat.ChatStandIn chat = StandIns.chat();
        Screens.idleUntil(() -> System.currentTimeMillis() - lastChange(chat) > 1000, 5000);
    }

    /**
     * Closes the conversation screens that earlier tests left open (as a user leaving them does,
     * so their receivers go): a test that counts what one screen does starts with it alone.
     */
    public static void closeScreensLeftOpen() {
        for (ConversationActivity activity : opened) {
            if (!activity.isDestroyed()) {
                activity.finish();
                finished(activity);
            }
        }
        opened.clear();
    }

    /** A screen that finishes: Android pauses, stops and destroys it. */
    public static void finished(Activity activity) {
        Instrumentation instrumentation = ((ActivityThread) RuntimeEnvironment.getActivityThread()).getInstrumentation();
        instrumentation.callActivityOnPause(activity);
        instrumentation.callActivityOnStop(activity);
        instrumentation.callActivityOnDestroy(activity);
    }

    private static long lastChange(standin.chat.ChatStandIn chat) {
        long last = 0;
        synchronized (chat.conversations) {
            for (standin.chat.ChatConversations.Conversation c : chat.conversations.all()) {
                for (org.json.JSONObject change : c.events) {
                    last = Math.max(last, change.optLong("serverTimestamp"));
                }
            }
        }
        return last;
    }

    /** The chat service's change carrying the text (the consumer's or the agent's), or null. */
    public static org.json.JSONObject serviceEvent(standin.chat.ChatStandIn chat, String text) {
        synchronized (chat.conversations) {
            for (standin.chat.ChatConversations.Conversation c : chat.conversations.all()) {
                for (org.json.JSONObject change : c.events) {
                    org.json.JSONObject event = change.optJSONObject("event");
                    if (event != null && text.equals(event.optString("message"))) {
                        return change;
                    }
                }
            }
        }
        return null;
    }
}
