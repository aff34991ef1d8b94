/*
 * Drives the live conversation screen from an agent's slot-list message through the appointment
 * scheduler and back. The test sends a message, has the agent post a button whose click action
 * holds a scheduleSlotList, taps it, and waits for the scheduler fragment. It then checks
 * tomorrow's slots, pages to the next week, picks the later slot, confirms it, and reads the
 * consumer answer the chat service received. The static at helper builds every slot time, and the
 * pager search helpers reuse it as a threshold. Because of that, the slot times and the day search
 * move together with the current clock.
 */
package appointments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.evdedex.lpappointmentscheduler.views.LPAppointmentDateView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;

import app.conversation.ChatScreen;
import standin.chat.ChatConversations;
import testing.Screens;
import testing.LiveChat;
import testing.StandIns;

/**
 * The appointment scheduler as the conversation opens it from an agent's slot list: the week
 * pager shows the slots' weeks, a day shows its slots, and the confirmed slot goes back to the
 * agent as the consumer's answer.
 */
@RunWith(RobolectricTestRunner.class)
public class AppointmentSchedulerFragmentTest {

    @BeforeClass
    public static void servers() throws Exception {
        StandIns.appServer();
        StandIns.push();
        StandIns.chat();
    }

    /**
     * Returns epoch seconds for the given hour on the day daysAhead from now, in the default time
     * zone, with minutes and seconds cleared. Milliseconds are not cleared, but the division by
     * 1000 drops them.
     */
    private static long at(int daysAhead, int hour) {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, daysAhead);
        day.set(Calendar.HOUR_OF_DAY, hour);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        // The slot JSON carries seconds. Callers that compare with Calendar millis multiply back
        // by 1000.
        return day.getTimeInMillis() / 1000L;
    }

    @Rule
    public final TestRule settling = LiveChat.settling();

    @Test
    public void handsTheChosenSlotBackToTheConversation() throws Exception {
        ChatScreen live = ChatScreen.open();
        live.send("Can I book a meeting?");
        ChatConversations.Conversation conversation = live.conversation();
        // Two slots fall tomorrow at 10:00 and 15:00, and "late" has no end. One slot falls eight
        // days ahead, which lands on the next week's page. Only "next-week" carries the title
        // "Bonus talk", which is what later selects it.
        JSONArray slots = new JSONArray()
                .put(new JSONObject().put("id", "early").put("start", at(1, 10)).put("end", at(1, 11)).put("title", "Account review"))
                .put(new JSONObject().put("id", "late").put("start", at(1, 15)).put("title", "Account review"))
                .put(new JSONObject().put("id", "next-week").put("start", at(8, 9)).put("end", at(8, 10)).put("title", "Bonus talk"));
        JSONObject schedule = new JSONObject().put("type", "scheduleSlotList").put("title", "Pick a time").put("slots", slots);
        // The schedule reaches the consumer only as the click action of a button inside a vertical
        // layout, so the scheduler opens on the tap rather than on arrival.
        live.agentSendsContent(conversation, new JSONObject().put("type", "vertical").put("elements", new JSONArray()
                .put(new JSONObject().put("type", "button").put("title", "Book a slot")
                        .put("click", new JSONObject().put("actions", new JSONArray().put(schedule))))));
        assertTrue(live.waitFor(() -> ChatScreen.withText(live.list(), "Book a slot") != null, 5000));
        assertTrue(live.tap("Book a slot"));

        // A one-element array lets the lambda store the fragment it finds, so later lines can use
        // it without a second lookup.
        AppointmentSchedulerFragment[] scheduler = new AppointmentSchedulerFragment[1];
        assertTrue(live.waitFor(() -> (scheduler[0] = live.fragment.getAppointmentFragment()) != null
                && scheduler[0].getView() != null, 5000));
        View screen = scheduler[0].getView();
        // The failure message gathers the visible texts and the header's text and visibility, to
        // show what appeared instead of the title.
        assertNotNull(Screens.visibleTexts(screen) + " / " + scheduler[0].getBinding().headerTitle.getText() + " " + scheduler[0].getBinding().headerTitle.getVisibility(), ChatScreen.withText(screen, "Pick a time"));
        // The first week opens on its first day with slots: tomorrow's two slots are offered.
        RecyclerView list = scheduler[0].getBinding().appointmentList;
        // Two rows, one for each of tomorrow's slots. The failure message reports both the
        // laid-out children and the adapter count.
        assertTrue("children " + list.getChildCount() + " items " + list.getAdapter().getItemCount() + " " + Screens.visibleTexts(list), live.waitFor(() -> list.getChildCount() == 2, 3000));

        // The next week's page has the other slot's day.
        scheduler[0].getBinding().appointmentWeekView.viewPager.setCurrentItem(1);
        Screens.idleUntil(() -> true, 0);
        // Clicking the found day should narrow the list to that day's single slot.
        LPAppointmentDateView day = activeDay(scheduler[0].getBinding().appointmentWeekView.viewPager);
        assertNotNull("the second week has an active day", day);
        assertTrue(day.performClick());
        assertTrue(live.waitFor(() -> list.getChildCount() == 1, 3000));
        assertNotNull(ChatScreen.withText(list, "Bonus talk"));
        // Selecting the row must come before the confirm button is checked, because the test
        // expects the button enabled only at that point.
        list.getChildAt(0).performClick();
        assertTrue(scheduler[0].getBinding().buttonConfirm.isEnabled());
        scheduler[0].getBinding().buttonConfirm.performClick();

        // Finds the consumer message carrying the slot title in the service-side conversation. Its
        // metadata describes the chosen slot.
        JSONObject answer = live.consumerMessage(conversation, "Bonus talk");
        assertNotNull("the chosen slot reaches the agent", answer);
        JSONObject chosen = answer.getJSONArray("metadata").getJSONObject(0);
        assertEquals("scheduleSlot", chosen.getString("type"));
        assertEquals("next-week", chosen.getString("id"));
        // The start comes back in the same seconds unit that at produced for the slot eight days
        // ahead at 09:00.
        assertEquals(at(8, 9), chosen.getLong("start"));
        // After confirming, the scheduler is either gone or detached.
        assertTrue(live.waitFor(() -> live.fragment.getAppointmentFragment() == null
                || !live.fragment.getAppointmentFragment().isAdded(), 3000));
    }

    /** The enabled (active) day view of the pager's current page. */
    private static LPAppointmentDateView activeDay(androidx.viewpager.widget.ViewPager pager) {
        // Searches each child the pager currently holds, in child order, and returns the first
        // match.
        for (int p = 0; p < pager.getChildCount(); p++) {
            LPAppointmentDateView found = activeDayIn(pager.getChildAt(p), pager);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static LPAppointmentDateView activeDayIn(View view, androidx.viewpager.widget.ViewPager pager) {
        // at(7, 0) is midnight seven days ahead; times 1000 and minus one day, it becomes midnight
        // six days ahead, in millis. Only an enabled day whose date is later than that passes.
        // This skips the enabled day for tomorrow on an adjacent page, and keeps the day eight
        // days ahead.
        if (view instanceof LPAppointmentDateView && view.isEnabled() && ((LPAppointmentDateView) view).getDate() != null
                && ((LPAppointmentDateView) view).getDate().calendarDay.getTimeInMillis() > at(7, 0) * 1000L - 86400000L) {
            return (LPAppointmentDateView) view;
        }
        // A non-matching view that is a ViewGroup is searched depth first. The first match
        // anywhere below it wins.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                LPAppointmentDateView found = activeDayIn(((ViewGroup) view).getChildAt(i), pager);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
