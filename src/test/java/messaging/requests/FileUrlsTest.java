/*
 * Checks files in the live chat in both directions. The consumer's picture goes through
 * fileSharingManager.uploadFile, and the test finds where its bytes landed in chat.files. It then
 * expects exactly one published message naming that path. An agent's hosted/file event with an
 * inline preview creates a local file row with no local copy. Tapping the shown picture must then
 * ask for a download URL and fetch the file exactly once, leaving the same bytes on disk. Helpers
 * search the service's files, events and seen lines, the local file table, and the view tree.
 */
package messaging.requests;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;

import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import androidx.recyclerview.widget.RecyclerView;

import app.chat2.AppContext;
import chat.ams.view.ImageMessageViewHolder;
import files.FileSharingType;
import livechat.ConversationActivity;
import standin.chat.ChatConversations;
import standin.chat.ChatStandIn;
import testing.LiveChat;
import testing.Screens;
import testing.StandIns;

/**
 * Files of the conversation: a picture the consumer sends goes to the file storage at the URL the
 * service hands out for the upload and its message names the stored file; a picture the agent
 * shares is fetched from the URL the service hands out for the download when its row is tapped.
 */
@RunWith(RobolectricTestRunner.class)
public class FileUrlsTest {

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
    public void picturesGoUpAndComeDownThroughTheServiceUrls() throws Exception {
        ConversationActivity activity = LiveChat.open();
        AppContext messaging = LiveChat.messaging();
        // The two pictures use different fill colours so their PNG bytes differ, and neither
        // storedPath nor the final comparison can mistake one for the other.
        byte[] mine = png(0xFF3366CC);
        File picture = new File(activity.getCacheDir(), "receipt-" + System.nanoTime() + ".png");
        Files.write(picture.toPath(), mine);

        // What the picture preview's send button does.
        messaging.fileSharingManager.uploadFile(FileSharingType.IMAGE, messaging.brandId, messaging.brandId,
                Uri.fromFile(picture).toString(), "");
        // The upload can take a while, so the test waits up to 15000 ms for the bytes to appear in
        // storage.
        assertTrue(Screens.idleUntil(() -> storedPath(mine) != null, 15000));
        // Storage keys have no leading slash, while messages name the path with one: key
        // "v1/x.png" is published as "/v1/x.png".
        String path = "/" + storedPath(mine);
        assertTrue(Screens.idleUntil(() -> fileMessages(path).size() == 1 && seen("socket ms.PublishEvent") > 0, 10000));
        // The extra 500 ms gives a duplicate publish time to show up before the count is checked
        // again.
        Screens.idleUntil(() -> false, 500);
        assertEquals("published once", 1, fileMessages(path).size());

        View screen = activity.getWindow().getDecorView();
        // The count of agent pictures before the event lets the new picture be recognised by the
        // count growing.
        int before = agentImages(screen).size();
        byte[] theirs = png(0xFFCC6633);
        String shared = "v1/" + messaging.brandId + "/agent-" + System.nanoTime() + ".png";
        chat.files.put(shared, theirs);
        ChatConversations.Conversation conversation = chat.conversations.openOf(messaging.brandId, LiveChat.consumerId());
        chat.agentEvent(conversation, new JSONObject().put("type", "ContentEvent").put("contentType", "hosted/file")
                .put("message", new JSONObject().put("caption", "").put("relativePath", "/" + shared).put("fileType", "PNG")
                        .put("preview", "data:image/png;base64," + Base64.encodeToString(theirs, Base64.NO_WRAP))));
        // A non-null result means the file row exists. The GET count taken now lets the test check
        // that the tap causes exactly one more fetch.
        assertTrue(Screens.idleUntil(() -> localUrl(messaging, "/" + shared) != null, 10000));
        int asked = seen("GET /files/" + shared);

        assertTrue("the agent's picture shows", Screens.idleUntil(() -> agentImages(screen).size() > before, 10000));
        List<View> images = agentImages(screen);
        // The last match in layout order is taken as the agent picture that just arrived.
        images.get(images.size() - 1).performClick();
        // A non-empty localUrl means the download has finished and the row has been updated.
        assertTrue(Screens.idleUntil(() -> !localUrl(messaging, "/" + shared).isEmpty(), 10000));
        assertTrue(seen("socket ms.GenerateURLForDownloadFile") > 0);
        assertEquals(asked + 1, seen("GET /files/" + shared));
        // localUrl holds a file URI, and getPath turns it into the path on disk.
        File downloaded = new File(Uri.parse(localUrl(messaging, "/" + shared)).getPath());
        assertArrayEquals(theirs, Files.readAllBytes(downloaded.toPath()));
    }

    private static byte[] png(int color) {
        Bitmap bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    /** The storage path the bytes were put under, or null. */
    private static String storedPath(byte[] bytes) {
        // Files are matched by content, not name, and the first key holding equal bytes is
        // returned.
        for (String key : chat.files.keySet()) {
            if (java.util.Arrays.equals(chat.files.get(key), bytes)) {
                return key;
            }
        }
        return null;
    }

    /** The service's file messages naming the storage path. */
    private static List<JSONObject> fileMessages(String path) {
        List<JSONObject> found = new ArrayList<>();
        // The scan holds the conversations object's lock while it walks their events, which the
        // service side may be changing as the test polls.
        synchronized (chat.conversations) {
            for (ChatConversations.Conversation c : chat.conversations.all()) {
                for (JSONObject change : c.events) {
                    // Changes without an "event" object, or events without a "message", are
                    // skipped rather than failing the scan.
                    JSONObject message = change.optJSONObject("event") == null ? null : change.optJSONObject("event").optJSONObject("message");
                    if (message != null && path.equals(message.optString("relativePath"))) {
                        found.add(change);
                    }
                }
            }
        }
        return found;
    }

    /**
     * Counts lines equal to the text in full, for example each "socket ms.PublishEvent" the
     * service recorded.
     */
    private static int seen(String what) {
        int count = 0;
        for (String line : chat.seen) {
            if (line.equals(what)) {
                count++;
            }
        }
        return count;
    }

    /** The local copy of the stored file row with the storage path ("" before the download), or null. */
    private static String localUrl(AppContext messaging, String path) {
        try (Cursor cursor = messaging.fileRepository.database.query(new String[]{"localUrl"}, "swiftPath=?", new String[]{path})) {
            // Three outcomes: null when no row has the path, "" when the row has no local copy,
            // otherwise the stored URL.
            return cursor.moveToFirst() ? (cursor.isNull(0) ? "" : cursor.getString(0)) : null;
        }
    }

    /** The shown pictures of the agent's rows under the view, in order. */
    private static List<View> agentImages(View view) {
        List<View> out = new ArrayList<>();
        if (view.getId() == com.evtario.sportpesa.casino.iom.R.id.lpui_message_image && view.isShown()
                && view.getParent() != null) {
            // This walks up to the nearest RecyclerView ancestor. Whether that child's view holder
            // is an ImageMessageViewHolder decides whether the image counts, and the walk stops at
            // that first RecyclerView.
            for (View child = view; child.getParent() instanceof View; child = (View) child.getParent()) {
                if (child.getParent() instanceof RecyclerView) {
                    if (((RecyclerView) child.getParent()).getChildViewHolder(child) instanceof ImageMessageViewHolder) {
                        out.add(view);
                    }
                    break;
                }
            }
        }
        // The recursion goes depth first in child order, so the list follows the layout order that
        // the last-element pick relies on.
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                out.addAll(agentImages(group.getChildAt(i)));
            }
        }
        return out;
    }
}
