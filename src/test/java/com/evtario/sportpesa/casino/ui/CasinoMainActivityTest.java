/*
 * Tests CasinoMainActivity, started through MainScreen with a launcher intent built from a token
 * and a user. A null token gives a guest session. Some tests add a deep link path or an action.
 * The tests then inspect the header buttons, the profile menu popup, and the top fragment of
 * fragmentNavigator. linked() builds and starts the link variants, top() returns the navigator's
 * current fragment, and has() searches the support fragment manager for a fragment type.
 */
package com.evtario.sportpesa.casino.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.evtario.sportpesa.authmodule.ui.registration_iom.RegistrationIoMActivity;
import com.evtario.sportpesa.commonmodule.data.models.auth.LoginResponse;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import app.funds.adapter.FundsFragment;
import app.gardavia.CasinoWebFragment;
import app.login.LoginFragment;
import app.transactions.TransactionsFragment;
import com.evtario.sportpesa.casino.ui.base.fragment_nav.BaseNavActivity;
import casino.dravenor.DraveNorFragment;
import testing.AppStart;
import testing.MainScreen;
import testing.Screens;
import testing.StandIns;

/** The main screen: the guest's and the signed-in user's menus, and the links it opens. */
@RunWith(RobolectricTestRunner.class)
public class CasinoMainActivityTest {

    /**
     * These constants serve as the signed-in session. USER is also passed for guest links, where
     * the token is null.
     */
    static final String TOKEN = "token-1001";
    static final String USER = "1001";

    @BeforeClass
    public static void servers() throws Exception {
        StandIns.appServer();
        StandIns.push();
    }

    @Test
    public void guestLogsInOrRegisters() throws Exception {
        CasinoMainActivity main = MainScreen.start(MainScreen.launcher(null, null));
        assertTrue(main.fragmentNavigator.getCurrentFragment() instanceof CasinoWebFragment);
        assertEquals(View.VISIBLE, main.binding.btnLoginBetslip.getVisibility());
        assertEquals(View.VISIBLE, main.binding.btnRegisterBetslip.getVisibility());
        assertEquals(View.GONE, main.binding.imgProfileArrow.getVisibility());

        main.binding.btnLoginBetslip.performClick();
        // Runs main looper tasks due within 600 ms so the login dialog can be added. The failure
        // message lists the fragments present and the dialog showing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertTrue("the login dialog opens: " + main.getSupportFragmentManager().getFragments() + " " + Screens.showingDialog(), has(main, LoginFragment.class));

        main.binding.btnRegisterBetslip.performClick();
        assertNotNull(MainScreen.started(RegistrationIoMActivity.class, 5000));
    }

    @Test
    public void signedInMenuOpensItsPages() throws Exception {
        CasinoMainActivity main = MainScreen.start(MainScreen.launcher(TOKEN, USER));
        assertEquals(View.VISIBLE, main.binding.imgProfileArrow.getVisibility());
        assertEquals(View.GONE, main.binding.btnLoginBetslip.getVisibility());
        assertEquals(View.GONE, main.binding.btnRegisterBetslip.getVisibility());
        assertEquals(View.VISIBLE, main.binding.btnBalance.getVisibility());

        main.binding.imgProfileArrow.performClick();
        assertTrue("the menu opens", Screens.idleUntil(() -> main.menuPopup.isShowing(), 5000));
        // The signed-in menu has exactly five entries, with the games history at index 2. getView
        // with a null convertView builds a fresh row, so clicking it exercises the row's own click
        // handler.
        assertEquals(5, main.menuAdapter.getCount());
        View history = main.menuAdapter.getView(2, null, main.menuPopup.getListView());
        assertTrue(Screens.visibleTexts(history).contains(main.getString(com.evtario.sportpesa.casino.iom.R.string.label_casino_games_history)));
        history.performClick();
        // The condition is never true, so this is a 200 ms pause before the top fragment is
        // checked.
        Screens.idleUntil(() -> false, 200);
        assertTrue(main.fragmentNavigator.getCurrentFragment() instanceof DraveNorFragment);
    }

    /**
     * A signed-in user's links open their pages on top of the lobby; a guest's account links open
     * nothing. A casino link from the start opens one lobby, which reads the game from the link; a
     * virtuals link shows the virtuals tab.
     */
    @Test
    public void linksOpenTheirPages() throws Exception {
        CasinoMainActivity casino = linked(null, "/casino/game/roulette");
        // A size of 1 means the casino link did not push a second fragment. The lobby itself takes
        // the game id from the path's last segment.
        assertEquals("one lobby", 1, casino.fragmentNavigator.getSize());
        assertEquals("roulette", ((CasinoWebFragment) top(casino)).gameId);
        // For a guest, an account link such as /deposit leaves the lobby on top.
        assertTrue(top(linked(null, "/deposit")) instanceof CasinoWebFragment);
        assertEquals(BaseNavActivity.TAB_VIRTUALS, linked(null, "/virtuals/keno").selectedTab);

        assertTrue(top(linked(TOKEN, "/history")) instanceof DraveNorFragment);
        assertTrue(top(linked(TOKEN, "/transactions")) instanceof TransactionsFragment);
        Fragment deposit = top(linked(TOKEN, "/deposit"));
        assertTrue(deposit instanceof FundsFragment);
        // Both money links use the same "id" argument to tell them apart. The value is 0 for
        // /deposit and 1 for /withdraw.
        assertEquals(0, deposit.getArguments().getInt("id"));
        assertEquals(1, top(linked(TOKEN, "/withdraw")).getArguments().getInt("id"));
    }

    /**
     * The launcher's history shortcut: a guest is asked to log in (the login keeps the shortcut to
     * come back to); a signed-in user gets the history page once the session is checked.
     */
    @Test
    public void historyShortcutAsksAGuestToLogIn() throws Exception {
        CasinoMainActivity guest = MainScreen.start(MainScreen.launcher(null, null).setAction("SCDraveNor"));
        assertTrue("the login dialog opens", Screens.idleUntil(() -> has(guest, LoginFragment.class), 3000));
        // The check above guarantees at least one LoginFragment. Each one found must carry the
        // shortcut's action as accountType.
        for (Fragment f : guest.getSupportFragmentManager().getFragments()) {
            if (f instanceof LoginFragment) {
                assertEquals("SCDraveNor", ((LoginFragment) f).accountType);
            }
        }
    }

    @Test
    public void historyShortcutOpensThePlayersHistory() throws Exception {
        // Uses a token returned by AppStart.signIn instead of TOKEN, since this path checks the
        // session before opening the history.
        LoginResponse user = AppStart.signIn("player1", "Secret123");
        CasinoMainActivity player = MainScreen.start(MainScreen.launcher(user.getToken(), user.getUserId()).setAction("SCDraveNor"));
        assertTrue("the history opens", Screens.idleUntil(() -> top(player) instanceof DraveNorFragment, 3000));
    }

    private static CasinoMainActivity linked(String token, String path) throws Exception {
        CasinoMainActivity main = MainScreen.start(MainScreen.link(MainScreen.launcher(token, USER), path));
        // Waits up to 300 ms for a page on top of the lobby but ignores the result. That way,
        // links that open nothing return after the wait, and the caller asserts what is on top.
        Screens.idleUntil(() -> main.fragmentNavigator.getSize() > 1, 300);
        return main;
    }

    private static Fragment top(CasinoMainActivity main) {
        return main.fragmentNavigator.getCurrentFragment();
    }

    private static boolean has(CasinoMainActivity main, Class<?> type) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            // isInstance also matches subclasses, and the method returns true at the first
            // fragment that matches.
            if (type.isInstance(f)) {
                return true;
            }
        }
        return false;
    }
}
