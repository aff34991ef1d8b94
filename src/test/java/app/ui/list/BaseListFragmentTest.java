package app.ui.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.evtario.sportpesa.casino.iom.R;
import com.evtario.sportpesa.casino.ui.CasinoMainActivity;
import com.evtario.sportpesa.gamesmodule.data.models.DraveNorCasino;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import casino.dravenor.DraveNorFragment;
import server.AppServer;
import testing.AppStart;
import testing.Screens;
import testing.StandIns;

/**
 * BaseListFragment and its EndlessScrollListener through the casino bet history (DraveNorFragment),
 * opened from the main screen's history tab: the refresh indicator while the first load runs, the
 * empty view with its action when there is nothing, the action loading again, and the next page
 * asked for when the list is scrolled to its end.
 */
@RunWith(RobolectricTestRunner.class)
public class BaseListFragmentTest {

    @BeforeClass
    public static void servers() throws Exception {
        StandIns.appServer();
        StandIns.push();
    }

    @Test
    public void historyShowsLoadingThenEmptyThenRetriesAndPages() throws Exception {
        AppServer server = StandIns.appServer();
        String customer = AppStart.signIn("player1", "Secret123").getUserId();
        // Count of one, released by the test once the refresh indicator has been seen, or by the
        // finally block if an assertion fails first.
        CountDownLatch answer = new CountDownLatch(1);
        // The first load waits for the test, then finds no bets.
        server.route("POST", "/casino/history", request -> {
            try {
                // The ten-second limit keeps the handler from blocking forever if the latch is
                // never released; the 404 is returned either way.
                answer.await(10, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                // Keeps the interrupt visible to the server thread rather than swallowing it.
                Thread.currentThread().interrupt();
            }
            return AppServer.Response.error(404, 404, "No bets");
        });
        JsonObject history = server.data.getAsJsonObject("casinoHistory");
        // True while the blocking route is still installed, so the finally block removes it only
        // if the test body did not.
        boolean[] held = {true};
        try {
            CasinoMainActivity main = AppStart.mainScreen();
            // Position 2 is the history tab; selecting it makes the list fragment that shown()
            // waits for.
            main.binding.tabLayout.j(2).select();
            DraveNorFragment list = shown(main, DraveNorFragment.class);

            // swipeRefresh is null until the fragment's view is built, so it is checked before
            // isRefreshing().
            assertTrue(Screens.idleUntil(() -> list.swipeRefresh != null && list.swipeRefresh.isRefreshing(), 5000));
            assertEquals(View.GONE, list.emptyView.getVisibility());
            answer.countDown();
            assertTrue(Screens.idleUntil(() -> list.emptyView.getVisibility() == View.VISIBLE, 5000));
            assertFalse(list.swipeRefresh.isRefreshing());
            assertEquals(main.getString(R.string.no_game_history_title), list.errorHolder.titleView.getText().toString());
            assertEquals(main.getString(R.string.reset_filters), list.errorHolder.actionView.getText().toString());

            // 15 bets today: the empty view's action loads again and shows the first page of 10.
            server.routes.remove(0);
            // Cleared right after the removal, so a later failure does not make the finally block
            // remove a second route.
            held[0] = false;
            JsonArray bets = new JsonArray();
            // Whole seconds, so each time string has no fraction part; bet i is i seconds older,
            // which makes T0 the newest.
            Instant now = Instant.now().truncatedTo(ChronoUnit.SECONDS);
            for (int i = 0; i < 15; i++) {
                JsonObject bet = new JsonObject();
                bet.addProperty("id", "T" + i);
                bet.addProperty("game_name", "Roulette");
                bet.addProperty("stake", 2.0);
                bet.addProperty("time", now.minusSeconds(i).toString());
                bet.addProperty("void", 0.0);
                bet.addProperty("return", 0.0);
                bets.add(bet);
            }
            // Server handlers read this data on their own thread, so writes are made under its
            // lock.
            synchronized (server.data) {
                history.add(customer, bets);
            }
            list.errorHolder.actionView.performClick();
            // Only 10 of the 15 bets arrive in the first page.
            assertTrue(Screens.idleUntil(() -> bets(list) == 10, 5000));
            assertEquals(View.GONE, list.emptyView.getVisibility());

            // Scrolled to its end, the list asks for the next page and shows it below.
            list.recyclerView.scrollBy(0, 100000);
            // The large scroll reaches the list's end; the remaining 5 bets bring the count to 15.
            assertTrue("bets shown: " + bets(list), Screens.idleUntil(() -> bets(list) == 15, 5000));
            assertEquals("T0", ((DraveNorCasino) list.getAdapter().items.get(0)).getId().toString());
        } finally {
            // A second countDown on a latch already at zero does nothing, so this is harmless when
            // the test released it earlier.
            answer.countDown();
            if (held[0]) {
                server.routes.remove(0);
            }
            synchronized (server.data) {
                history.remove(customer);
            }
        }
    }

    /**
     * Counts only bet rows, skipping any other items the adapter holds.
     */
    private static int bets(DraveNorFragment list) {
        int n = 0;
        for (Object item : list.getAdapter().items) {
            if (item instanceof DraveNorCasino) n++;
        }
        return n;
    }

    @SuppressWarnings("unchecked")
    static <T extends Fragment> T shown(androidx.fragment.app.FragmentActivity activity, Class<T> type) {
        Object[] found = new Object[1];
        Screens.idleUntil(() -> {
            for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
                if (type.isInstance(f) && f.getView() != null) found[0] = f;
            }
            return found[0] != null;
        }, 5000);
        if (found[0] == null) throw new AssertionError(type.getSimpleName() + " is not shown");
        return (T) found[0];
    }
}
