/*
 * Tests the game screen, which is reached when the casino lobby's WebViewClient takes a game link.
 * The lobby records an intent for GameActivity, and openGame builds the activity from that intent.
 * The first test signs in, checks that the game page loads the link and receives the stored casino
 * category as a message event, and checks that closing the game makes the lobby post a message
 * carrying the user's token. The second test checks the game page's own link handling, and that an
 * error action sent through the "AndroidListener" JavaScript bridge shows a dialog whose button
 * closes the game.
 */
package com.evtario.sportpesa.gamesmodule.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.webkit.WebView;

import com.evtario.sportpesa.casino.ui.CasinoMainActivity;
import com.evtario.sportpesa.commonmodule.data.models.auth.LoginResponse;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowWebView;

import app.gardavia.CasinoWebFragment;
import app.resources2.StringIds;
import app.resources2.ViewIds;
import app.webview.bridge.JavascriptBridge;
import testing.AppStart;
import testing.MainScreen;
import testing.Screens;
import testing.StandIns;

/** The game page, opened from the casino lobby's game link on the main screen. */
@RunWith(RobolectricTestRunner.class)
public class GameActivityTest {

    @BeforeClass
    public static void servers() throws Exception {
        StandIns.appServer();
        StandIns.push();
    }

    /** Opens the lobby's game link and starts the game page the lobby asks for. */
    private static ActivityController<GameActivity> openGame(CasinoWebFragment lobby, String link) {
        // A true result means the lobby's client handles the link itself instead of loading it in
        // the lobby view; this is what makes it ask for the game activity.
        assertTrue(shadowOf(lobby.binding.webView).getWebViewClient().shouldOverrideUrlLoading(lobby.binding.webView, link));
        Intent game = MainScreen.started(GameActivity.class, 5000);
        assertNotNull("the game page opens", game);
        // setup() takes the activity through create, start and resume, so its page has loaded and
        // its scripts are queued by the time the test reads them.
        return Robolectric.buildActivity(GameActivity.class, game).setup();
    }

    private static ShadowWebView page(GameActivity game) {
        // The game's web view is the binding field named third; the shadow exposes the last URL
        // loaded and the last script evaluated.
        return shadowOf((WebView) game.binding.third);
    }

    /**
     * A signed-in player with chips: the lobby's game link opens the game's page, with the lobby's
     * category posted to it; closing it hands the player's data to the lobby again.
     */
    @Test
    public void playerPlaysAGame() throws Exception {
        LoginResponse user = AppStart.signIn("player1", "Secret123");
        CasinoMainActivity main = MainScreen.start(MainScreen.launcher(user.getToken(), user.getUserId()));
        CasinoWebFragment lobby = (CasinoWebFragment) main.fragmentNavigator.getCurrentFragment();
        String link = StandIns.appServer().base() + "casino/game/roulette";
        ActivityController<GameActivity> game = openGame(lobby, link);
        assertEquals(link, page(game.get()).getLastLoadedUrl());
        String category = main.preferences.getCasinoCategory();
        // The category script runs after the page loads, not during setup, so the test waits for
        // some evaluated script before it compares the exact text.
        Screens.idleUntil(() -> page(game.get()).getLastEvaluatedJavascript() != null, 2000);
        assertEquals("javascript:window.parent.dispatchEvent(new CustomEvent('message', " + category + "));",
                page(game.get()).getLastEvaluatedJavascript());

        // This overwrites the lobby's last evaluated script with a known value, so the following
        // wait only passes on a postMessage made after the game closes.
        lobby.binding.webView.evaluateJavascript("marker", null);
        // Destroying the game is what makes the lobby post the player's data again; the check
        // below finds the token in that posted script.
        game.pause().stop().destroy();
        Screens.idleUntil(() -> shadowOf(lobby.binding.webView).getLastEvaluatedJavascript().startsWith("window.postMessage("), 2000);
        String posted = shadowOf(lobby.binding.webView).getLastEvaluatedJavascript();
        assertTrue(posted, posted.startsWith("window.postMessage(") && posted.contains(user.getToken()));
    }

    /**
     * The game page's rules: other pages' links load in the game's view, a link back to the casino
     * closes the game; the game's error message shows the error dialog, whose button closes it.
     */
    @Test
    public void gameLinksAndErrors() throws Exception {
        // Null token and user id launch the main screen without a signed-in player; the link rules
        // and the error path need no account.
        CasinoMainActivity main = MainScreen.start(MainScreen.launcher(null, null));
        CasinoWebFragment lobby = (CasinoWebFragment) main.fragmentNavigator.getCurrentFragment();
        String base = StandIns.appServer().base();
        GameActivity game = openGame(lobby, base + "casino/game/roulette").get();
        WebView view = (WebView) game.binding.third;

        // The rules page is not a casino link, so the client takes it and loads it in the game's
        // own view, and the game stays open.
        assertTrue(page(game).getWebViewClient().shouldOverrideUrlLoading(view, base + "rules/roulette"));
        assertEquals(base + "rules/roulette", page(game).getLastLoadedUrl());
        assertFalse(game.isFinishing());
        // A casino home path makes the client finish the game instead of loading the page.
        page(game).getWebViewClient().shouldOverrideUrlLoading(view, base + "kentech/casino/home");
        assertTrue("a link back to the casino closes the game", game.isFinishing());

        GameActivity failing = openGame(lobby, base + "casino/game/poker").get();
        JavascriptBridge bridge = (JavascriptBridge) page(failing).getJavascriptInterface("AndroidListener");
        // The bridge gets the same JSON the page would send; the action name selects the generic
        // error dialog.
        bridge.receiveJavascriptObject("{\"action\":\"openCasinoGamesErrorModal\"}");
        Screens.idleUntil(() -> Screens.showingDialog() != null, 2000);
        Dialog dialog = Screens.showingDialog();
        assertTrue(Screens.visibleTexts(dialog.getWindow().getDecorView()).contains(failing.getString(StringIds.err_generic_request)));
        // The game stays open while the dialog shows; only the dialog's button closes it.
        assertFalse(failing.isFinishing());
        dialog.findViewById(ViewIds.btn_action).performClick();
        assertFalse(dialog.isShowing());
        assertTrue("the error's button closes the game", failing.isFinishing());
    }
}
