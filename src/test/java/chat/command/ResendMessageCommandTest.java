/*
 * Drives the conversation screen under Robolectric against the StandIns chat server and checks
 * that a refused message can be sent again. Each test first sends a plain message so a
 * conversation exists. It then sets rejectPublishes so the next send fails, waits for that row's
 * error icon, clears the flag and taps the icon. The text test looks the resent text up in the
 * conversation. The picture test goes through the gallery pick and caption preview, then scans the
 * conversation's events for a file message carrying the caption and compares the uploaded bytes.
 */
package chat.command;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import java.io.ByteArrayInputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.conversation.ChatScreen;
import app.conversation.SendPictureTest;
import chat.ams.view.ConsumerBubbleViewHolder;
import chat.ams.view.ConsumerFileViewHolder;
import standin.chat.ChatConversations;
import testing.LiveChat;
import testing.StandIns;

/**
 * A message the chat service refused shows its error mark; a tap on the mark sends it again (a
 * picture as a picture).
 */
@RunWith(RobolectricTestRunner.class)
public class ResendMessageCommandTest {

    /**
     * Runs once before any test of the class, so the app server, push and chat setups are in place
     * before the first screen opens.
     */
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
        // The first message goes out while publishes are accepted, so the conversation exists
        // before rejection starts; a non-null consumerMessage confirms it arrived.
        live.send("Hi there");
        ChatConversations.Conversation conversation = live.conversation();
        assertNotNull(live.consumerMessage(conversation, "Hi there"));

        live.chat.rejectPublishes = true;
        // nanoTime makes the text unique, so the row lookup and consumerMessage cannot match a
        // message from another run.
        String text = "Did my deposit arrive? " + System.nanoTime();
        live.send(text);
        // The row may not exist yet while the list updates, hence the null check inside the
        // up-to-8000 ms wait.
        assertTrue("the error mark", live.waitFor(() -> {
            ConsumerBubbleViewHolder row = live.row(ConsumerBubbleViewHolder.class, text);
            return row != null && row.errorIcon.getVisibility() == View.VISIBLE;
        }, 8000));
        // The flag is cleared before the tap; otherwise the resend would be refused too.
        live.chat.rejectPublishes = false;
        live.row(ConsumerBubbleViewHolder.class, text).errorIcon.performClick();
        assertNotNull("sent again", live.consumerMessage(conversation, text));
    }

    @Test
    public void aFailedPictureIsSentAgainAsAPicture() throws Exception {
        ChatScreen live = ChatScreen.open();
        live.send("Here is my receipt");
        ChatConversations.Conversation conversation = live.conversation();
        assertNotNull(live.consumerMessage(conversation, "Here is my receipt"));

        // Real PNG bytes are read so the uploaded file can be compared byte for byte after the
        // resend.
        byte[] png = Files.readAllBytes(Paths.get("src/main/res/drawable/bg_bonus_label.png"));
        Uri picked = Uri.parse("content://media/external/images/media/" + System.nanoTime());
        Robolectric.buildContentProvider(SendPictureTest.Gallery.class).create("media");
        // The shadow resolver answers the unique content URI with the PNG bytes, so the app reads
        // the picture as if the gallery had supplied it.
        shadowOf(live.activity.getContentResolver()).registerInputStreamSupplier(picked, () -> new ByteArrayInputStream(png));
        live.chat.rejectPublishes = true;
        // Publishing is refused before the attachment is chosen, so the first send of the picture
        // fails.
        live.fragment.attachmentMenu.getChildAt(1).performClick();
        ShadowActivity.IntentForResult gallery = shadowOf(live.activity).getNextStartedActivityForResult();
        // -1 is Activity.RESULT_OK, and the result data carries the registered URI.
        shadowOf(live.activity).receiveResult(gallery.intent, -1, new Intent().setData(picked));
        assertTrue(live.waitFor(() -> live.fragment.getChildFragmentManager().J("CaptionPreviewFragment") != null, 5000));
        ViewGroup preview = (ViewGroup) live.fragment.getChildFragmentManager().J("CaptionPreviewFragment").getView();
        String caption = "bank receipt March " + System.nanoTime();
        ((EditText) preview.getChildAt(1)).setText(caption);
        ((ViewGroup) preview.getChildAt(2)).getChildAt(1).performClick();
        assertTrue("the error mark", live.waitFor(() -> {
            ConsumerFileViewHolder row = live.row(ConsumerFileViewHolder.class, caption);
            return row != null && row.errorIcon.getVisibility() == View.VISIBLE;
        }, 15000));

        live.chat.rejectPublishes = false;
        live.row(ConsumerFileViewHolder.class, caption).errorIcon.performClick();
        // A one-element array lets the lambda hand the matched message out, because a lambda
        // cannot assign a local variable.
        JSONObject[] file = new JSONObject[1];
        assertTrue("sent again as a picture", live.waitFor(() -> {
            // The loop walks a copy of events, so messages added while it runs do not disturb the
            // iteration.
            for (JSONObject change : new ArrayList<>(conversation.events)) {
                JSONObject message = change.optJSONObject("event").optJSONObject("message");
                if (message != null && caption.equals(message.optString("caption"))) {
                    file[0] = message;
                    return true;
                }
            }
            return false;
        }, 15000));
        // The first character of relativePath is dropped to form the key under which the chat
        // server stored the file.
        assertArrayEquals(png, live.chat.files.get(file[0].optString("relativePath").substring(1)));
        assertEquals("the type of the first send", "png", file[0].optString("fileType"));
        // A null here shows the caption was not also sent as a plain text message.
        assertNull("not as text", live.consumerMessage(conversation, caption));
    }
}
