/*
 * Checks that the splash opens the shutdown screen when the app server's data holds a "shutdown"
 * flag, and that the screen is started with FLAG_ACTIVITY_CLEAR_TASK. One test first runs a normal
 * launch so a config is already stored, then checks that the screen lists a call line and that
 * tapping the call row asks to dial that number. The other test starts with nothing stored and
 * checks only that the call label shows, with no number in it. The flag lives in server data
 * shared by every test, so each test sets it and the @After hook removes it.
 */
package com.evtario.sportpesa.commonmodule.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.evtario.sportpesa.moremodule.ui.splash.SplashActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import app.resources2.ViewIds;
import testing.MainScreen;
import testing.Screens;
import testing.StandIns;

/** The server answers 503 while the service is shut down: the splash opens the shutdown screen. */
@RunWith(RobolectricTestRunner.class)
public class TemporalyShutdownActivityTest {

    @BeforeClass
    public static void servers() throws Exception {
        StandIns.appServer();
        StandIns.push();
    }

    @After
    public void reopen() throws Exception {
        // The server's data outlives a single test, so without this removal any later test that
        // starts the splash would land on the shutdown screen too.
        StandIns.appServer().data.remove("shutdown");
    }

    @Test
    public void shutDownServiceShowsTheContacts() throws Exception {
        // A config stored by an earlier start gives the screen its contacts.
        MainScreen.start(MainScreen.launcher(null, null));
        // The flag is set only after the first launch, so that launch runs normally and stores the
        // config whose contacts the shutdown screen shows.
        StandIns.appServer().data.addProperty("shutdown", true);

        Robolectric.buildActivity(SplashActivity.class).setup();
        // started gives null when no such activity was asked for within the limit, so the
        // assertNotNull carries the failure message.
        Intent shown = MainScreen.started(TemporalyShutdownActivity.class, 15000);
        assertNotNull("the shutdown screen opens", shown);
        // The flag is one bit of getFlags(), so a nonzero AND means the shutdown screen clears the
        // task instead of stacking on the splash.
        assertTrue((shown.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        TemporalyShutdownActivity screen = (TemporalyShutdownActivity) Screens.launch(shown);
        List<String> texts = Screens.visibleTexts(screen.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("Call +441624000000"));

        screen.findViewById(ViewIds.ll_call).performClick();
        // The click does not open a dialer under Robolectric; it only records the intent, which
        // getNextStartedActivity hands back.
        Intent call = org.robolectric.Shadows.shadowOf(screen).getNextStartedActivity();
        assertNotNull(call);
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        // getSchemeSpecificPart is the data URI after its scheme, so this compares the bare number
        // against the call line the screen showed.
        assertEquals("+441624000000", call.getData().getSchemeSpecificPart());
    }

    @Test
    public void shutDownAtTheFirstStartShowsTheScreen() throws Exception {
        // A fresh install: no config stored yet.
        StandIns.appServer().data.addProperty("shutdown", true);
        Robolectric.buildActivity(SplashActivity.class).setup();
        Intent shown = MainScreen.started(TemporalyShutdownActivity.class, 15000);
        assertNotNull("the shutdown screen opens", shown);
        TemporalyShutdownActivity screen = (TemporalyShutdownActivity) Screens.launch(shown);
        List<String> texts = Screens.visibleTexts(screen.getWindow().getDecorView());
        // With no stored config there is no number, so the label is za_call formatted with an
        // empty string; trim drops the space that the empty number leaves.
        assertTrue(texts.toString(), texts.contains(screen.getString(app.resources2.StringIds.za_call, "").trim()));
    }
}
