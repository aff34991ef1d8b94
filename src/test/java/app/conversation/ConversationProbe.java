package app.conversation;

import androidx.recyclerview.widget.RecyclerView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.chat.ChatConversations;
import testing.Screens;
import testing.StandIns;

@RunWith(RobolectricTestRunner.class)
public class ConversationProbe {
    @BeforeClass
    public static void servers() throws Exception {
        StandIns.appServer();
        StandIns.push();
        StandIns.chat();
    }

    void dump(LiveChat live, String label) {
        System.out.println("PROBE " + label + ":");
        for (RecyclerView.ViewHolder h : live.rows()) {
            System.out.println("PROBE   " + h.getClass().getSimpleName() + " " + Screens.visibleTexts(h.itemView));
        }
        for (ams.core.FullMessageRow r : live.list().S0.messages.items) {
            ams.core.ChatMessage m = r.messagingChatMessage;
            System.out.println("PROBE   item " + m.messageType + " ev=" + m.eventId + " row=" + m.rowId + " seq=" + m.serverSequence + " st=" + m.status + " ts=" + m.timeStamp + " " + m.text);
        }
    }

    void db(LiveChat live) {
        android.database.sqlite.SQLiteDatabase db = android.database.sqlite.SQLiteDatabase.openDatabase(live.activity.getDatabasePath("lp_messaging.db").getPath(), null, 0);
        android.database.Cursor c = db.rawQuery("select _id, eventId, serverSequence, text, type, status, timeStamp from messages order by timeStamp", null);
        while (c.moveToNext()) {
            System.out.println("PROBE DB " + c.getLong(0) + " " + c.getString(1) + " seq=" + c.getInt(2) + " type=" + c.getInt(4) + " status=" + c.getInt(5) + " ts=" + c.getLong(6) + " " + c.getString(3));
        }
        c.close();
    }

    @Test
    public void probe() throws Exception {
        LiveChat live = LiveChat.open();
        dump(live, "opened");
        org.robolectric.shadows.ShadowLog.stream = System.out;
        live.send("Hi there");
        ChatConversations.Conversation c = live.conversation();
        live.waitFor(() -> c.events.size() >= 3, 5000);
        live.waitFor(() -> false, 1000);
        dump(live, "first");
        db(live);
        live.send("Second one");
        live.waitFor(() -> c.events.size() >= 6, 5000);
        live.waitFor(() -> false, 1000);
        dump(live, "second");
        db(live);
        org.robolectric.Shadows.shadowOf(live.activity).clickMenuItem(ConversationMenu.URGENT);
        live.waitFor(() -> "URGENT".equals(c.ttrType), 5000);
        live.waitFor(() -> false, 1000);
        System.out.println("PROBE ttr " + c.ttrType + " texts " + Screens.visibleTexts(live.activity.getWindow().getDecorView()));
        org.robolectric.Shadows.shadowOf(live.activity).clickMenuItem(ConversationMenu.RESOLVE);
        live.waitFor(() -> "CLOSE".equals(c.state), 5000);
        live.waitFor(() -> false, 2000);
        System.out.println("PROBE state " + c.state);
        dump(live, "resolved");
        System.out.println("PROBE texts " + Screens.visibleTexts(live.activity.getWindow().getDecorView()));
        System.out.println("PROBE dialog " + (Screens.showingDialog() == null ? null : Screens.visibleTexts(Screens.showingDialog().getWindow().getDecorView())));
    }
}
