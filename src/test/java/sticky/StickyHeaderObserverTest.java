package sticky;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.evdedex.infra.ui.view.sticky.StickyHeadersLinearLayoutManager;

import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.conversation.ChatScreen;
import app.messages.list.MessagesAsListAdapter;
import chat.ams.view.TimestampViewHolder;
import standin.chat.ChatConversations;
import testing.LiveChat;
import testing.StandIns;

/**
 * The conversation's sticky date headers: as rows come into the message list, the layout manager's
 * list of header positions stays in step with the date headers the adapter holds.
 */
@RunWith(RobolectricTestRunner.class)
public class StickyHeaderObserverTest {

    @BeforeClass
    public static void servers() throws Exception {
        StandIns.appServer();
        StandIns.push();
        StandIns.chat();
    }

    @Rule
    public final TestRule settling = LiveChat.settling();

    @Test
    public void headerPositionsFollowTheRows() throws Exception {
        ChatScreen live = ChatScreen.open();
        live.send("When does the match start?");
        ChatConversations.Conversation conversation = live.conversation();
        live.chat.agentSays(conversation, "At eight tonight");
        // Waiting for the agent's row lets the list take both messages in before the layout
        // manager is read.
        assertTrue(live.waitFor(() -> live.row(chat.ams.view.AgentBubbleViewHolder.class, "At eight tonight") != null, 8000));

        StickyHeadersLinearLayoutManager manager = (StickyHeadersLinearLayoutManager) live.list().getLayoutManager();
        TimestampViewHolder header = live.row(TimestampViewHolder.class, null);
        assertNotNull("a date header row", header);
        assertTrue("the header is tracked", manager.J.contains(header.getAdapterPosition()));
        // The comparison is order-sensitive, and the cast throws ClassCastException if G is not a
        // MessagesAsListAdapter.
        assertEquals(headers((MessagesAsListAdapter) manager.G), new ArrayList<>(manager.J));
    }

    private static List<Integer> headers(MessagesAsListAdapter adapter) {
        List<Integer> positions = new ArrayList<>();
        // Positions run from 0 up to getItemCount() - 1, so the list comes out ascending. For
        // example, headers at 0 and 3 in five rows give [0, 3], and an empty adapter gives [].
        for (int i = 0; i < adapter.getItemCount(); i++) {
            if (adapter.isDateHeader(i)) {
                positions.add(i);
            }
        }
        return positions;
    }
}
