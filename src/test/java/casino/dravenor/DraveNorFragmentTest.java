/*
 * Runs the casino bet history tab against the app server with two tokens. With a valid token,
 * today's range shows the empty state. Widening the From date to 10 May loads a first page with a
 * load-more row, tapping that row appends the rest, and narrowing To to the same day replaces the
 * list with that day's bets. With an old token, the tab shows the fifth entry of the app's
 * error_codes array.
 */
package casino.dravenor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import com.evtario.sportpesa.casino.ui.CasinoMainActivity;
import com.evtario.sportpesa.casino.ui.base.fragment_nav.BaseNavActivity;
import com.evtario.sportpesa.gamesmodule.data.models.DraveNorCasino;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import app.auth.AuthScreens;
import app.menu.LoadMoreItem;
import testing.MainScreen;
import testing.Screens;
import testing.StandIns;

/** The casino bet history tab: its date filters and its pages from the casino history endpoint. */
@RunWith(RobolectricTestRunner.class)
public class DraveNorFragmentTest {

    @BeforeClass
    public static void servers() throws Exception {
        StandIns.appServer();
        StandIns.push();
    }

    @Test
    public void historyFiltersAndLoadsMore() throws Exception {
        // The token and user id go to the launcher. The expiredSessionIsShown test passes a
        // different token to get the error path.
        CasinoMainActivity main = MainScreen.start(MainScreen.launcher("token-1001", "1001"));
        main.binding.tabLayout.j(BaseNavActivity.TAB_HISTORY).select();
        // Opening the tab is expected to make the history fragment the navigator's current
        // fragment, so the cast here depends on the tab select above.
        DraveNorFragment history = (DraveNorFragment) main.fragmentNavigator.getCurrentFragment();
        // Today's range holds no bets.
        assertTrue("the empty state", Screens.idleUntil(() -> history.emptyView.getVisibility() == View.VISIBLE, 5000));
        // It stands below the date filter: "From" and its date show.
        assertTrue(AuthScreens.box(history.emptyView).top >= AuthScreens.box(history.binding.fromLayout).bottom);
        // The title is read from the fragment's own toolbar, found by id in its view.
        assertEquals("Casino games history", String.valueOf(((androidx.appcompat.widget.Toolbar) history.getView().findViewById(com.evtario.sportpesa.casino.iom.R.id.tb_dravenor)).getTitle()));

        // From 10 May to today: the newest ten bets and the load-more row.
        pick(history.binding.titleText, 2024, 5, 10);
        // This holds the presenter's list object, so the later size checks see each reload,
        // provided the presenter updates this same list.
        List items = history.presenter.items;
        // Eleven items: the ten newest bets plus a trailing load-more row.
        assertTrue(Screens.idleUntil(() -> items.size() == 11, 5000));
        assertEquals(View.GONE, history.emptyView.getVisibility());
        assertEquals("B012", id(items.get(0)));
        assertTrue(items.get(10) instanceof LoadMoreItem);
        // The From field shows the picked date as day/month/year.
        assertEquals("10/05/2024", history.binding.titleText.getText().toString());

        // Position 10 is the load-more row. Clicking its view should fetch the next page.
        history.recyclerView.findViewHolderForAdapterPosition(10).itemView.performClick();
        // Twelve items with no trailing load-more row means two more bets were appended and the
        // row was dropped, so nothing is left to load.
        assertTrue(Screens.idleUntil(() -> items.size() == 12 && !(items.get(11) instanceof LoadMoreItem), 5000));
        assertEquals("B003", id(items.get(9)));
        assertEquals("B001", id(items.get(11)));

        // To 10 May as well: that day's six bets, in place of the others.
        pick(history.binding.preVerifiedText, 2024, 5, 10);
        // Six items replace the previous twelve, so a new range starts a fresh list instead of
        // appending.
        assertTrue(Screens.idleUntil(() -> items.size() == 6, 5000));
        assertEquals("B006", id(items.get(0)));
    }

    @Test
    public void expiredSessionIsShown() throws Exception {
        CasinoMainActivity main = MainScreen.start(MainScreen.launcher("token-old", "1001"));
        main.binding.tabLayout.j(BaseNavActivity.TAB_HISTORY).select();
        // The expected text comes from the app's own resources rather than a literal, so it
        // follows whatever that array entry holds.
        String expired = main.getResources().getStringArray(com.evtario.sportpesa.casino.iom.R.array.error_codes)[4];
        assertTrue("the server's message shows", Screens.idleUntil(
                () -> Screens.visibleTexts(main.getWindow().getDecorView()).contains(expired), 5000));
    }

    private static String id(Object bet) {
        return String.valueOf(((DraveNorCasino) bet).getId());
    }

    /**
     * Takes a one-based month. For example, May is passed as 5 and becomes 4 for the picker.
     */
    private static void pick(TextView field, int year, int month, int day) {
        assertTrue("the date field can be tapped after a load", field.isEnabled());
        field.performClick();
        // Waits until the click has shown a date picker dialog, then works on the latest dialog.
        Screens.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof DatePickerDialog
                && ShadowDialog.getLatestDialog().isShowing(), 2000);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        Screens.readableButtons(picker);
        picker.updateDate(year, month - 1, day);
        // Pressing the positive button applies the date the way a user would, which triggers the
        // fragment's reload.
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The condition never holds, so this only lets the loop run for up to the given time
        // before the caller's own waits.
        Screens.idleUntil(() -> false, 100);
    }
}
