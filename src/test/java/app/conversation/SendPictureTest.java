/*
 * Sends a gallery picture through the conversation's attachment menu and follows it to the chat
 * service and back. The content resolver serves fixed PNG bytes for a unique content URI. A
 * `Gallery` provider answers the URI's type, and the gallery's result is fed back to the screen.
 * After the caption preview sends, the service's stored files and conversation events are searched
 * for the upload and its message, and tapping the shown image opens the full-size view over the
 * same bytes.
 */
package app.conversation;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import com.evtario.sportpesa.casino.iom.R;

import standin.chat.ChatConversations;
import testing.LiveChat;
import testing.StandIns;

/**
 * A picture picked from the gallery through the conversation's attachment menu: the caption
 * preview shows it, send uploads it with the caption to the chat service's storage and publishes
 * its message, and tapping its row opens it full size.
 */
@RunWith(RobolectricTestRunner.class)
public class SendPictureTest {

    /**
     * The same app server, push service and chat service as the other chat tests, set up once for
     * the class.
     */
    @BeforeClass
    public static void servers() throws Exception {
        StandIns.appServer();
        StandIns.push();
        StandIns.chat();
    }

    @Rule
    public final TestRule settling = LiveChat.settling();

    @Test
    public void aPickedPictureIsPreviewedSentAndShownFullSize() throws Exception {
        ChatScreen screen = ChatScreen.open();
        // A real PNG from the app's resources; the relative path needs the module directory as the
        // working directory.
        byte[] png = Files.readAllBytes(Paths.get("src/main/res/drawable/bg_bonus_label.png"));
        // The gallery hands back a content URI; its bytes are read through the content resolver.
        Uri picked = Uri.parse("content://media/external/images/media/" + System.nanoTime());
        // Registers `Gallery` under the authority "media", which the picked URI uses, so the app
        // can ask for its type.
        Robolectric.buildContentProvider(Gallery.class).create("media");
        // Each open of the URI gets a fresh stream over the same bytes.
        shadowOf(screen.activity.getContentResolver()).registerInputStreamSupplier(picked, () -> new ByteArrayInputStream(png));
        // An earlier test may have stored the same picture: only a file stored from here on counts.
        Set<String> earlier = new HashSet<>(screen.chat.files.keySet());

        // The attachment menu's second child is the gallery entry.
        screen.fragment.attachmentMenu.getChildAt(1).performClick();
        ShadowActivity.IntentForResult gallery = shadowOf(screen.activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, gallery.intent.getAction());
        // -1 is `Activity.RESULT_OK`, and the intent carries the picked URI as its data.
        shadowOf(screen.activity).receiveResult(gallery.intent, -1, new Intent().setData(picked));
        screen.waitFor(() -> screen.fragment.getChildFragmentManager().J("CaptionPreviewFragment") != null, 5000);
        CaptionPreviewFragment preview = (CaptionPreviewFragment) screen.fragment.getChildFragmentManager().J("CaptionPreviewFragment");
        assertNotNull("the caption preview shows", preview);
        // The preview's children by position: 0 is the image, 1 the caption field, 2 the row whose
        // second child is tapped to send.
        ViewGroup root = (ViewGroup) preview.getView();
        assertNotNull(((ImageView) root.getChildAt(0)).getDrawable());
        ((EditText) root.getChildAt(1)).setText("my receipt");
        ((ViewGroup) root.getChildAt(2)).getChildAt(1).performClick();

        // The upload may take a while, so up to 15 s are allowed.
        assertTrue("stored at the chat service", screen.waitFor(() -> stored(screen, earlier, png) != null, 15000));
        // Stored keys lack the leading "/" that the message's `relativePath` has.
        String path = "/" + stored(screen, earlier, png);
        assertTrue("stored under its kind", path.endsWith(".png"));
        // `message` finds the published message by that path.
        assertTrue("its message is published", screen.waitFor(() -> message(screen, path) != null, 10000));
        assertEquals("my receipt", message(screen, path).optString("caption"));

        // Null when the wait times out, so the next assertion reports it.
        View image = screen.waitFor(() -> lastImage(screen) != null, 5000) ? lastImage(screen) : null;
        assertNotNull("the picture shows in the conversation", image);
        image.performClick();
        assertTrue("the full-size image opens", screen.waitFor(() -> screen.fragment.getChildFragmentManager().J(FullImageFragment.TAG) != null, 5000));
        FullImageFragment full = (FullImageFragment) screen.fragment.getChildFragmentManager().J(FullImageFragment.TAG);
        // The full-size view's file holds exactly the uploaded bytes.
        assertArrayEquals(png, Files.readAllBytes(new File(full.imageUri).toPath()));
        ImageView shown = full.getView().findViewById(R.id.lpui_full_image_view);
        assertTrue(screen.waitFor(() -> shown.getDrawable() != null, 5000));
        // Closes the full-size view.
        screen.activity.onBackPressed();
    }

    /**
     * The first stored key not present before the test whose bytes equal the picture, or null when
     * none is found yet.
     */
    private static String stored(ChatScreen screen, Set<String> earlier, byte[] bytes) {
        for (String key : screen.chat.files.keySet()) {
            if (!earlier.contains(key) && Arrays.equals(screen.chat.files.get(key), bytes)) {
                return key;
            }
        }
        return null;
    }

    private static JSONObject message(ChatScreen screen, String path) {
        // Locks on the same object `ChatScreen.readAcks` uses while reading conversation events.
        synchronized (screen.chat.conversations) {
            for (ChatConversations.Conversation c : screen.chat.conversations.all()) {
                for (JSONObject change : c.events) {
                    JSONObject event = change.optJSONObject("event");
                    // Events without an event object, or without a message object, are skipped.
                    JSONObject message = event == null ? null : event.optJSONObject("message");
                    if (message != null && path.equals(message.optString("relativePath"))) {
                        return message;
                    }
                }
            }
        }
        return null;
    }

    /**
     * The last image in depth-first view order, or null when no image shows.
     */
    private static View lastImage(ChatScreen screen) {
        List<View> images = new java.util.ArrayList<>();
        collect(screen.activity.getWindow().getDecorView(), images);
        return images.isEmpty() ? null : images.get(images.size() - 1);
    }

    private static void collect(View view, List<View> out) {
        // `isShown` also requires every ancestor to be visible and attached, so hidden rows are
        // not counted.
        if (view.getId() == R.id.lpui_message_image && view.isShown()) {
            out.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** The gallery's provider as far as the app asks it: the picture's type. */
    public static class Gallery extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        /**
         * Every URI is reported as a PNG.
         */
        @Override public String getType(Uri uri) { return "image/png"; }
        /**
         * The remaining operations do nothing, returning null or 0.
         */
        @Override public Cursor query(Uri uri, String[] p, String s, String[] a, String o) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String s, String[] a) { return 0; }
    }
}
