/*
 * Starts the main screen as a guest or with a token, takes the lobby fragment it shows, and drives
 * the lobby's web page. Messages go in through the JavaScript object the page registers, and what
 * the lobby sends back is read as the last JavaScript the web view evaluated. The tests cover the
 * posted game list and user, game links opening the game screen, and the login and error dialogs a
 * page message opens. They also cover a guest's game kept through a login but dropped after a
 * closed login, the session-ended restart, and the deposit dialog.
 */
package app.gardavia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.evtario.sportpesa.casino.iom.R;
import com.evtario.sportpesa.casino.ui.CasinoMainActivity;
import com.evtario.sportpesa.casino.ui.base.fragment_nav.BaseNavActivity;
import com.evtario.sportpesa.gamesmodule.ui.GameActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

import app.auth.AuthScreens;
import app.funds.adapter.FundsFragment;
import app.login.LoginFragment;
import app.resources2.ViewIds;
import app.webview.bridge.JavascriptBridge;
import testing.MainScreen;
import ui.pattern.PatternDialogFragment;
import testing.Screens;
import testing.StandIns;

/** The casino lobby page on the main screen: its JavaScript bridge, its game links and its dialogs. */
@RunWith(RobolectricTestRunner.class)
public class CasinoWebFragmentTest {

    @BeforeClass
    public static void servers() throws Exception {
        StandIns.appServer();
        StandIns.push();
    }

    /**
     * Takes the navigator's current fragment and casts it; the cast fails if the tab shown is not
     * a CasinoWebFragment.
     */
    private static CasinoWebFragment lobby(CasinoMainActivity main) {
        return (CasinoWebFragment) main.fragmentNavigator.getCurrentFragment();
    }

    private static void say(CasinoWebFragment lobby, String message) {
        // The object registered under AndroidListener is what the page calls, so passing the
        // string to it is the same as the page sending it; the 200 ms idle lets the lobby's answer
        // run.
        JavascriptBridge bridge = (JavascriptBridge) shadowOf(lobby.binding.webView).getJavascriptInterface("AndroidListener");
        bridge.receiveJavascriptObject(message);
        Screens.idleUntil(() -> false, 200);
    }

    private static String posted(CasinoWebFragment lobby) {
        // The last script the web view ran, which is how the lobby posts data to its page.
        return shadowOf(lobby.binding.webView).getLastEvaluatedJavascript();
    }

    @Test
    public void guestPlaysAGame() throws Exception {
        // A null token and user id start the main screen as a guest.
        CasinoMainActivity main = MainScreen.start(MainScreen.launcher(null, null));
        CasinoWebFragment lobby = lobby(main);
        ShadowWebView page = shadowOf(lobby.binding.webView);
        String base = StandIns.appServer().base();
        assertTrue(page.getLastLoadedUrl(), page.getLastLoadedUrl().startsWith(base + "casino/lobby?app=android&lang="));

        // A start message is answered with a window.postMessage call carrying the popular games
        // and, for a guest, no token.
        say(lobby, "{\"action\":\"start\"}");
        assertTrue(posted(lobby), posted(lobby).startsWith("window.postMessage("));
        assertTrue(posted(lobby), posted(lobby).contains("\"popular\""));
        assertFalse("a guest's page gets no user", posted(lobby).contains("token"));
        assertFalse("the casino app offers no casino app", has(lobby, DownloadCasinoAppDialog.class));

        // The web view client must take over a game URL, returning true and starting the game
        // screen with the URL as its link extra.
        assertTrue(page.getWebViewClient().shouldOverrideUrlLoading(lobby.binding.webView, base + "casino/game/roulette"));
        Intent game = MainScreen.started(GameActivity.class, 5000);
        assertNotNull("the game page opens", game);
        assertEquals(base + "casino/game/roulette", game.getStringExtra("link"));
    }

    /** After a category link, the Virtuals tab still posts the virtuals to its page. */
    @Test
    public void virtualsTabAfterACategoryLink() throws Exception {
        // The launcher carries a category deep link; the Virtuals tab is then selected by hand.
        CasinoMainActivity main = MainScreen.start(MainScreen.link(MainScreen.launcher(null, null), "/casino/category/slots"));
        main.binding.tabLayout.j(BaseNavActivity.TAB_VIRTUALS).select();
        Screens.idleUntil(() -> false, 300);
        CasinoWebFragment virtuals = lobby(main);
        assertTrue(virtuals.anyBool);
        assertTrue(posted(virtuals), posted(virtuals).contains("\"virtuals\""));
    }

    /** What the page asks for through the bridge: a login, the error dialog; a signed-in player's data. */
    @Test
    public void pageMessages() throws Exception {
        CasinoWebFragment guest = lobby(MainScreen.start(MainScreen.launcher(null, null)));
        // A guest's game request opens the login and keeps the game's payload as the presenter's
        // game link.
        say(guest, "{\"action\":\"noLogged\",\"payload\":\"roulette\"}");
        assertTrue("the login dialog opens", has(guest, LoginFragment.class));
        assertEquals("roulette", guest.presenter.gameLink);
        say(guest, "{\"action\":\"openCasinoGamesErrorModal\"}");
        assertTrue(Screens.visibleTexts(Screens.showingDialog().getWindow().getDecorView())
                .contains(guest.getString(app.resources2.StringIds.game_error_title)));
        // A message that is not JSON must not throw; the test makes no assert after it.
        say(guest, "not json");

        // With a token, the start post includes that token.
        CasinoWebFragment player = lobby(MainScreen.start(MainScreen.launcher("token-1001", "1001")));
        say(player, "{\"action\":\"start\"}");
        assertTrue(posted(player), posted(player).contains("token-1001"));
    }

    /** A guest's game asks for the login; after it the lobby posts that game to its page, once. */
    @Test
    public void guestsGameOpensAfterTheLogin() throws Exception {
        CasinoWebFragment guest = lobby(MainScreen.start(MainScreen.launcher(null, null)));
        say(guest, "{\"action\":\"noLogged\",\"payload\":\"roulette\"}");
        // Logs in through the dialog the game request opened; the app then starts a new main
        // screen, which is followed.
        View login = AuthScreens.fragment(guest.requireActivity(), LoginFragment.class, 3000).getView();
        AuthScreens.type(login, R.id.et_phone, AuthScreens.USER);
        AuthScreens.type(login, R.id.et_pwd, AuthScreens.PASSWORD);
        AuthScreens.click(login, R.id.btn_login);
        CasinoMainActivity in = (CasinoMainActivity) AuthScreens.follow(CasinoMainActivity.class, 5000);
        CasinoWebFragment game = lobby(in);
        say(game, "{\"action\":\"start\"}");
        assertTrue(posted(game), posted(game).contains("\"roulette\"") && posted(game).contains(in.preferences.getToken()));

        // A second casino start on the same session posts no roulette, so the kept game is cleared
        // once used.
        CasinoWebFragment again = casinoStart(game);
        say(again, "{\"action\":\"start\"}");
        assertFalse("the game opens once", posted(again).contains("roulette"));
    }

    /** A guest's game is not kept past a login closed without logging in: not opened after a later one. */
    @Test
    public void closedLoginForgetsTheGuestsGame() throws Exception {
        CasinoMainActivity main = MainScreen.start(MainScreen.launcher(null, null));
        say(lobby(main), "{\"action\":\"noLogged\",\"payload\":\"poker-3\"}");
        // img_close dismisses the login without logging in; the later password login and casino
        // start must not bring the game back.
        AuthScreens.click(AuthScreens.fragment(main, LoginFragment.class, 3000).getView(), R.id.img_close);
        CasinoWebFragment later = casinoStart(lobby(AuthScreens.logIn(main, AuthScreens.USER, AuthScreens.PASSWORD)));
        say(later, "{\"action\":\"start\"}");
        assertFalse(posted(later), posted(later).contains("poker-3"));
    }

    /** The same when the login is left through its pattern image and Back on the pattern dialog. */
    @Test
    public void patternBackForgetsTheGuestsGame() throws Exception {
        CasinoMainActivity main = MainScreen.start(MainScreen.launcher(null, null));
        say(lobby(main), "{\"action\":\"noLogged\",\"payload\":\"slots-7\"}");
        LoginFragment login = AuthScreens.fragment(main, LoginFragment.class, 3000);
        // A stored, enabled pattern makes the pattern image open the pattern dialog, whose Back
        // ends the login.
        login.presenter.secureStore.setPatternKey("a stored pattern login");
        login.presenter.secureStore.setPatternEnabled(true);
        AuthScreens.click(login.getView(), R.id.img_fingerprint_pattern);
        AuthScreens.fragment(main, PatternDialogFragment.class, 3000).getDialog().onBackPressed();
        Screens.idleUntil(() -> false, 200);
        // The game id kept in the preferences must be gone after that Back.
        assertNull("a casino start opens no stored game", main.preferences.getCasinoGameId());
    }

    /** A casino start as the app makes one: the page's session-expired OK restarts the main screen with "SCCasino". */
    private static CasinoWebFragment casinoStart(CasinoWebFragment lobby) throws Exception {
        // An empty payload carries no game; the OK on the session dialog starts the main screen
        // again, which is launched here and its lobby returned.
        say(lobby, "{\"action\":\"sessionExpired\",\"payload\":\"\"}");
        ((android.app.AlertDialog) Screens.showingDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        return lobby((CasinoMainActivity) Screens.launch(MainScreen.started(CasinoMainActivity.class, 2000)));
    }

    /**
     * The page says the player's session ended (here: logged in on another device): the message
     * shows, and its OK opens the main screen again as a token-expired start that comes back to
     * the lobby after the login.
     */
    @Test
    public void endedSessionSendsBackToLogin() throws Exception {
        CasinoWebFragment lobby = lobby(MainScreen.start(MainScreen.launcher("token-1001", "1001")));
        // Marks the session invalid and keeps the payload as the game link for after the login.
        say(lobby, "{\"action\":\"loggedFromOtherDevice\",\"payload\":\"roulette\"}");
        assertTrue(lobby.sessionInvalid);
        assertEquals("roulette", lobby.presenter.gameLink);
        android.app.AlertDialog dialog = (android.app.AlertDialog) Screens.showingDialog();
        assertEquals(lobby.getString(casinores.Strings.logged_other_device),
                shadowOf(dialog).getMessage().toString());
        dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        Intent again = MainScreen.started(CasinoMainActivity.class, 2000);
        assertNotNull("the main screen starts again", again);
        // The restart is flagged with the token_expired extra and the SCCasino action.
        assertTrue(again.getBooleanExtra("token_expired", false));
        assertEquals("SCCasino", again.getAction());
    }

    @Test
    public void emptyWalletOffersDeposit() throws Exception {
        CasinoMainActivity main = MainScreen.start(MainScreen.launcher("token-1001", "1001"));
        CasinoWebFragment lobby = lobby(main);
        // A transfer message opens the deposit dialog as a child of the lobby, waited for up to
        // 5000 ms.
        say(lobby, "{\"action\":\"transfer\"}");
        assertTrue("the deposit dialog opens", Screens.idleUntil(() -> has(lobby, DepositFundsDialog.class), 5000));
        DepositFundsDialog dialog = (DepositFundsDialog) find(lobby, DepositFundsDialog.class);
        // Its go-funds view switches the main screen to the Funds tab.
        dialog.getView().findViewById(ViewIds.ll_go_funds).performClick();
        Screens.idleUntil(() -> false, 200);
        assertTrue(main.fragmentNavigator.getCurrentFragment() instanceof FundsFragment);
    }

    /**
     * Looks only at the host's direct child fragments and returns the first of the type, or null.
     */
    private static Fragment find(Fragment host, Class<?> type) {
        for (Fragment f : host.getChildFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f;
            }
        }
        return null;
    }

    private static boolean has(Fragment host, Class<?> type) {
        return find(host, type) != null;
    }
}
