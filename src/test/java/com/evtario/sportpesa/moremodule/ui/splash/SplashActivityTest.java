/*
 * Drives the splash against the "config" object in the app server's data. A raised androidVersion
 * brings up an update dialog, and an androidMinVersion at the same value forces the update. A
 * missing config brings up a retry, and deep links become extras for the main screen. Tests edit
 * the config in place: config() takes a deep copy before the first edit and the @After hook puts
 * it back, so each test starts from the same config. Started activities are read through
 * MainScreen.started and startedWith, which wait for them.
 */
package com.evtario.sportpesa.moremodule.ui.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.AppOpsManager;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Environment;
import android.os.Process;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evtario.sportpesa.casino.ui.CasinoMainActivity;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import java.util.List;

import app.gardavia.CasinoWebFragment;
import app.webview.bridge.JavascriptBridge;
import presenter.ContentTypeF;
import testing.MainScreen;
import testing.Screens;
import testing.StandIns;

/** The start: the splash asks the server for the app config, then offers an update or goes on. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    /**
     * The snapshot of the server's config, taken lazily; it stays null in a test that never calls
     * config(), so restore then leaves the data alone.
     */
    private JsonObject saved;

    @BeforeClass
    public static void servers() throws Exception {
        StandIns.appServer();
        StandIns.push();
    }

    private static JsonObject data() throws Exception {
        return StandIns.appServer().data;
    }

    private JsonObject config() throws Exception {
        if (saved == null) {
            // A deep copy is needed because the tests then mutate the live JsonObject; a plain
            // reference would follow those edits and restore would put back the changed config.
            saved = data().getAsJsonObject("config").deepCopy();
        }
        return data().getAsJsonObject("config");
    }

    @After
    public void restore() throws Exception {
        if (saved != null) {
            // add replaces the "config" member, so this also brings the config back when a test
            // removed it outright.
            data().add("config", saved);
        }
    }

    private static List<String> dialogTexts() {
        // Fails the test if no dialog appears within the limit, so callers can read the dialog's
        // texts without a null check.
        assertTrue("a dialog shows", Screens.idleUntil(() -> Screens.showingDialog() != null, 15000));
        Dialog dialog = Screens.showingDialog();
        return Screens.visibleTexts(dialog.getWindow().getDecorView());
    }

    private static String text(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    @Test
    public void newerVersionOffersTheUpdate() throws Exception {
        // With androidVersion set to 2 the splash offers an update; the minimum version is left as
        // it was, so the update is optional here.
        config().addProperty("androidVersion", 2);
        Robolectric.buildActivity(SplashActivity.class).setup();
        List<String> texts = dialogTexts();
        assertTrue(texts.toString(), texts.contains(text(moreresources.MoreStringIds.app_new_version_title)));
        assertTrue(texts.contains(text(moreresources.MoreStringIds.new_version_available)));
        // A short wait that finds no main screen shows the splash is holding at the dialog.
        assertNull("no main screen while the update is offered", MainScreen.started(CasinoMainActivity.class, 300));
        ((AlertDialog) Screens.showingDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // The negative button is "later": the optional update is skipped and the start goes on.
        assertNotNull("later goes on to the main screen", MainScreen.started(CasinoMainActivity.class, 2000));

        // A config without a package address sends the user to the store instead.
        config().remove("url");
        Robolectric.buildActivity(SplashActivity.class).setup();
        texts = dialogTexts();
        // Without a package address the dialog has a different title, and its positive button goes
        // to the store instead of downloading.
        assertTrue(texts.toString(), texts.contains(text(moreresources.MoreStringIds.new_version_available_title)));
        ((AlertDialog) Screens.showingDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // (Robolectric hands out the started activities newest first.)
        assertNotNull("an optional update goes on", MainScreen.started(CasinoMainActivity.class, 2000));
        Intent store = startedWith(Intent.ACTION_VIEW);
        // The store address ends with "?id=" plus this app's package name, which is how it names
        // the app to update.
        assertTrue(store.getDataString(), store.getDataString().endsWith("?id=" + RuntimeEnvironment.getApplication().getPackageName()));

        // Below the config's minimum version the update is forced: the app closes.
        config().addProperty("androidMinVersion", 2);
        // The config now has androidVersion 2 and androidMinVersion 2, so the same dialog forces
        // the update.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        dialogTexts();
        ((AlertDialog) Screens.showingDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertNull("a forced update does not go on", MainScreen.started(CasinoMainActivity.class, 300));
        // With no main screen started, the splash finishing means the app closes.
        assertTrue(splash.isFinishing());
        // Nor does its Cancel.
        splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        dialogTexts();
        ((AlertDialog) Screens.showingDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertNull("a forced update can't be put off", MainScreen.started(CasinoMainActivity.class, 300));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void declinedAllFilesAccessGoesOnToTheMainScreen() throws Exception {
        config().addProperty("androidVersion", 2);
        // The user has not given the app all files access.
        Application app = RuntimeEnvironment.getApplication();
        // Registers an external storage directory so the splash has a shared storage location to
        // check.
        ShadowEnvironment.addExternalDir("shared");
        shadowOf(app.getPackageManager()).setPackagesForUid(Process.myUid(), app.getPackageName());
        // MODE_ERRORED for this uid and package means all files access is not granted;
        // setPackagesForUid above ties the uid to the package so the AppOps lookup finds it.
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ERRORED);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        dialogTexts();
        ((AlertDialog) Screens.showingDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Settings opens; the user comes back without granting all files access.
        Intent settings = startedWith(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
        // Simulates the user coming back from Settings with RESULT_CANCELED and without having
        // granted access.
        shadowOf(splash).receiveResult(settings, Activity.RESULT_CANCELED, null);
        assertNotNull("an optional update goes on", MainScreen.started(CasinoMainActivity.class, 2000));

        // A forced update closes the app instead.
        config().addProperty("androidMinVersion", 2);
        splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        dialogTexts();
        ((AlertDialog) Screens.showingDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(splash).receiveResult(startedWith(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION),
                Activity.RESULT_CANCELED, null);
        // With the update forced, declining access ends the start as the forced dialog does: there
        // is no main screen and the splash finishes.
        assertNull(MainScreen.started(CasinoMainActivity.class, 300));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void updateIsDownloadedAndInstalled() throws Exception {
        config().addProperty("androidVersion", 2);
        // The user has given the app all files access (the download goes to the shared Download folder).
        Application app = RuntimeEnvironment.getApplication();
        ShadowEnvironment.addExternalDir("shared");
        // With access granted, the positive button downloads straight away and never goes to
        // Settings.
        shadowOf(app).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        Robolectric.buildActivity(SplashActivity.class).setup();
        dialogTexts();
        ((AlertDialog) Screens.showingDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent install = startedWith(Intent.ACTION_INSTALL_PACKAGE);
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The file's contents must equal the server's "casino.apk" download, which shows the
        // splash saved the served bytes under the Download folder with ContentTypeF.APK_NAME.
        File apk = new File(Environment.getExternalStorageDirectory(), "Download/" + ContentTypeF.APK_NAME);
        assertEquals(data().getAsJsonObject("downloads").get("casino.apk").getAsString(),
                new String(Files.readAllBytes(apk.toPath()), StandardCharsets.UTF_8));
    }

    @Test
    public void sameVersionOpensTheMainScreen() throws Exception {
        // The config is left as served, so no dialog shows and the start goes straight to the main
        // screen with a current fragment.
        CasinoMainActivity main = MainScreen.start(MainScreen.launcher(null, null));
        assertNotNull(main.fragmentNavigator.getCurrentFragment());
    }

    @Test
    public void configErrorOffersRetry() throws Exception {
        // The snapshot is taken before the removal, so restore can put the config back; without
        // this call saved stays null and the config would be lost.
        config();
        data().remove("config");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        View[] retry = new View[1];
        // The lambda cannot assign a local variable, so the one-slot array carries the found retry
        // view out of the wait.
        assertTrue("a retry is offered", Screens.idleUntil(
                () -> (retry[0] = findText(splash.getWindow().getDecorView(), text(resources.StringIds.action_retry))) != null, 15000));
        assertNull(MainScreen.started(CasinoMainActivity.class, 200));
        // The config is back before the click, so the retry can load it and go on.
        restore();
        retry[0].performClick();
        assertNotNull("the retry loads the config and goes on", MainScreen.started(CasinoMainActivity.class, 15000));
    }

    /** Each web link's path names the page the main screen opens; the first match in the splash's order wins. */
    @Test
    public void linksAreHandedToTheMainScreen() throws Exception {
        // Each row holds the link path, the extra the main screen should get, and that extra's
        // value; for example "/virtuals/7" gives virtuals_link "7". "/casino/history" gives
        // dravenor_link, not casino_link, because the history match comes first.
        String[][] cases = {
                {"/history", "dravenor_link", "/history"},
                {"/casino/history", "dravenor_link", "/casino/history"},
                {"/account/transactions", "transactions_link", "/account/transactions"},
                {"/deposit", "deposit_link", "/deposit"},
                {"/withdraw", "withdraw_link", "/withdraw"},
                {"/casino/game/roulette", "casino_link", "/casino/game/roulette"},
                {"/virtuals/7", "virtuals_link", "7"},
                {"/affiliate?ref=abc", "sofascore_link", "ref=abc"},
                {"/referral/XYZ", "shareable_link", "XYZ"},
        };
        for (String[] c : cases) {
            // Each case builds a new splash with the link set on a launcher intent;
            // MainScreen.started then picks up the main screen it asks for.
            Robolectric.buildActivity(SplashActivity.class, MainScreen.link(MainScreen.launcher(null, null), c[0])).setup();
            Intent main = MainScreen.started(CasinoMainActivity.class, 15000);
            assertNotNull(c[0], main);
            assertEquals(c[0], c[2], main.getStringExtra(c[1]));
        }
    }

    /** A link of the site reaches the splash, and a category link opens the lobby on that category. */
    @Test
    public void siteLinkOpensTheLinkedCategory() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.betting-site.example/casino/category/slots"))
                .addCategory(Intent.CATEGORY_BROWSABLE);
        // The resolution goes through the app's declared intent filters; CATEGORY_BROWSABLE is set
        // as it is for links opened from a browser.
        ResolveInfo handler = app.getPackageManager().resolveActivity(link, 0);
        assertNotNull("the app takes the site's links", handler);
        assertEquals(SplashActivity.class.getName(), handler.activityInfo.name);

        // setClassName makes the link an explicit intent for the resolved handler, so the start
        // goes through the same splash a browser link would reach.
        CasinoMainActivity main = MainScreen.start(link.setClassName(app, handler.activityInfo.name));
        assertEquals("one lobby", 1, main.fragmentNavigator.getSize());
        assertTrue(lobbyCategory(main), lobbyCategory(main).contains("\"slots\""));

        // With the app running, its main screen opens one more lobby, on the new link's category.
        Robolectric.buildActivity(SplashActivity.class,
                new Intent(link).setData(Uri.parse("https://www.betting-site.example/casino/category/jackpots"))).setup();
        // The second link must add a lobby to the running main screen rather than start a new one,
        // so the test waits for a size of 2 and a resumed top fragment.
        assertTrue(Screens.idleUntil(() -> main.fragmentNavigator.getSize() == 2
                && main.fragmentNavigator.getCurrentFragment().isResumed(), 15000));
        assertTrue(lobbyCategory(main), lobbyCategory(main).contains("\"jackpots\""));
    }

    /** What the shown lobby posts to its page once the page has started (its queued script run). */
    private static String lobbyCategory(CasinoMainActivity main) {
        CasinoWebFragment lobby = (CasinoWebFragment) main.fragmentNavigator.getCurrentFragment();
        ((JavascriptBridge) shadowOf(lobby.binding.webView).getJavascriptInterface("AndroidListener"))
                .receiveJavascriptObject("{\"action\":\"start\"}");
        // A condition that is never true makes idleUntil run queued work for the whole period,
        // giving the lobby's queued script time to run.
        Screens.idleUntil(() -> false, 200);
        return shadowOf(lobby.binding.webView).getLastEvaluatedJavascript();
    }

    /** The next activity asked for with the action (others asked for are passed over). */
    private static Intent startedWith(String action) {
        // The one-slot array lets the lambda pass its match out of the wait.
        Intent[] found = new Intent[1];
        Screens.idleUntil(() -> {
            Intent next;
            // Each pass drains the started activities until one has the action; any others read
            // along the way are consumed and lost to later checks.
            while (found[0] == null && (next = Screens.nextStartedActivity()) != null) {
                found[0] = action.equals(next.getAction()) ? next : null;
            }
            return found[0] != null;
        }, 15000);
        assertNotNull("asked for " + action, found[0]);
        return found[0];
    }

    static View findText(View view, String text) {
        // An invisible view hides its whole subtree, so the search returns null without looking at
        // the children.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        // contentEquals compares against the CharSequence that getText returns, so styled text
        // matches when its characters match.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        // Depth first in child order: the first matching visible view found is returned.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
