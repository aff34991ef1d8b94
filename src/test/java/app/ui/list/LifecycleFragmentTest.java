/*
 * Checks that the casino-app download dialog shows only once. The test sets CountryConfig.appName
 * to the sports build's value, opens the main screen, and sends the lobby's web page a start
 * message through the JavaScript interface registered as "AndroidListener". It checks the dialog
 * appears among the lobby's child fragments with its presenter attached. It then checks that
 * "don't show again" detaches it and stores false under the preference key, and that a second
 * start finds no dialog. appName is static, so it is restored in finally for later tests.
 */
package app.ui.list;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import androidx.fragment.app.Fragment;

import com.evtario.sportpesa.casino.ui.CasinoMainActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.config3.CountryConfig;
import app.gardavia.CasinoWebFragment;
import app.gardavia.DownloadCasinoAppDialog;
import app.webview.bridge.JavascriptBridge;
import casinores.Ids;
import testing.AppStart;
import testing.Screens;
import testing.StandIns;

/**
 * LifecycleFragment through its one subclass, the casino-app download offer, which the lobby page
 * shows when it starts in the sports build (CountryConfig: not the casino app): shown as a dialog
 * with the presenter its lifecycle delegate binds, closed by "don't show again", and not offered
 * again.
 */
@RunWith(RobolectricTestRunner.class)
public class LifecycleFragmentTest {

    @BeforeClass
    public static void servers() throws Exception {
        StandIns.appServer();
        StandIns.push();
    }

    @Test
    public void sportsBuildOffersTheCasinoAppOnce() throws Exception {
        // Saved so the finally block can put back whatever value other tests expect.
        String build = CountryConfig.appName;
        CountryConfig.appName = "sportpesa";
        try {
            CasinoMainActivity main = AppStart.mainScreen();
            CasinoWebFragment lobby = (CasinoWebFragment) main.fragmentNavigator.getCurrentFragment();
            say(lobby, "{\"action\":\"start\"}");
            DownloadCasinoAppDialog offer = (DownloadCasinoAppDialog) find(lobby);
            assertNotNull("the download offer shows", offer);
            assertTrue(offer.getDialog().isShowing());
            assertNotNull(offer.presenter);
            assertTrue(offer.presenter.getAttachedViews().contains(offer));

            offer.getView().findViewById(Ids.tv_dont_show_again).performClick();
            // The returned result is not asserted; the checks below fail instead if the dialog is
            // still there.
            Screens.idleUntil(() -> !offer.isAdded(), 3000);
            // getDialog() can be null once the fragment is removed, hence the null guard.
            assertFalse(offer.getDialog() != null && offer.getDialog().isShowing());
            assertTrue(offer.presenter.getAttachedViews().isEmpty());
            // The default of true means a missing key would fail this check; only a stored false
            // passes.
            assertFalse(offer.presenter.settings.prefs.getBoolean("show_download_casino_app_dialog", true));

            say(lobby, "{\"action\":\"start\"}");
            assertNull("offered once only", find(lobby));
        } finally {
            CountryConfig.appName = build;
        }
    }

    private static void say(CasinoWebFragment lobby, String message) {
        ((JavascriptBridge) shadowOf(lobby.binding.webView).getJavascriptInterface("AndroidListener"))
                .receiveJavascriptObject(message);
        // A condition that never holds makes this just run the main looper for 200 ms, so work
        // posted by the bridge completes.
        Screens.idleUntil(() -> false, 200);
    }

    private static Fragment find(CasinoWebFragment lobby) {
        // Looks only in the lobby's child fragment manager, where the dialog is expected to be
        // added.
        for (Fragment f : lobby.getChildFragmentManager().getFragments()) {
            if (f instanceof DownloadCasinoAppDialog) return f;
        }
        return null;
    }
}
