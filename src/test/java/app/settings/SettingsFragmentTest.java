/*
 * Opens the settings page on a new signed-in account in each test and works its toolbar and
 * switches. It checks the stored preference after each click and the switch's state after the main
 * screen is launched again. switchOf finds a row by its id and then the sw_dark_mode switch inside
 * it, because the rows reuse that switch id.
 */
package app.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.CompoundButton;

import androidx.appcompat.widget.Toolbar;

import com.evtario.sportpesa.casino.iom.R;
import com.evtario.sportpesa.casino.ui.CasinoMainActivity;
import com.evtario.sportpesa.commonmodule.data.preferences.AppPreferences;
import com.evtario.sportpesa.commonmodule.data.preferences.SecurePreferences;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.more.MoreSession;
import testing.Screens;
import testing.StandIns;
import ui.pattern.PatternDialogFragment;

/** The settings page of the signed-in menu: its switches are saved and read back. */
@RunWith(RobolectricTestRunner.class)
public class SettingsFragmentTest {

    @BeforeClass
    public static void servers() throws Exception {
        StandIns.appServer();
        StandIns.push();
    }

    private static CompoundButton switchOf(CasinoMainActivity main, int row) {
        // Searching inside the row first picks the right switch, since every row contains a view
        // with the id sw_dark_mode.
        return main.findViewById(row).findViewById(R.id.sw_dark_mode);
    }

    @Test
    public void barShowsTheTitleAndItsBackControlLeavesThePage() throws Exception {
        CasinoMainActivity main = MoreSession.signedIn(MoreSession.newAccount("bar"));
        MoreSession.openSettings(main);
        Toolbar bar = main.findViewById(R.id.tb_settings);
        assertNotNull(MoreSession.withText(bar, "Settings"));
        // The back control must both be shown and have an icon.
        assertTrue("the back control shows", bar.getNavigationView().isShown() && bar.getNavigationIcon() != null);

        bar.getNavigationView().performClick();
        // Leaving the page is asynchronous, so the test polls until a different page is current.
        Screens.idleUntil(() -> !(MoreSession.page(main) instanceof SettingsFragment), 2000);
        assertFalse(MoreSession.page(main) instanceof SettingsFragment);
    }

    @Test
    public void darkModeSwitchIsSavedAndReadBackAfterTheRestart() throws Exception {
        CasinoMainActivity main = MoreSession.signedIn(MoreSession.newAccount("settings"));
        MoreSession.openSettings(main);
        CompoundButton dark = switchOf(main, R.id.v_change_theme);
        // A new account starts with the dark theme, so the switch is checked before any click.
        assertTrue("the dark theme is the default", dark.isChecked());

        // Clicking turns the dark theme off, saves "t_light" at once and restarts the main screen.
        dark.performClick();
        assertEquals("t_light", new AppPreferences(main).getTheme());
        Intent restart = Screens.nextStartedActivity();
        assertNotNull("the main screen restarts in the new theme", restart);

        // Launching the captured restart intent builds a new main screen, so the switch state is
        // read back from storage.
        CasinoMainActivity again = (CasinoMainActivity) Screens.launch(restart);
        MoreSession.openSettings(again);
        assertFalse(switchOf(again, R.id.v_change_theme).isChecked());
    }

    @Test
    public void patternLoginSwitchShowsTheStoredPatternAndForgetsIt() throws Exception {
        SecurePreferences secure = new SecurePreferences(RuntimeEnvironment.getApplication());
        // The pattern is stored before signing in so that the settings page reads it when it
        // opens.
        secure.setPatternKey("encrypted-password");
        secure.setPatternIv("check");
        CasinoMainActivity main = MoreSession.signedIn(MoreSession.newAccount("pattern"));
        SettingsFragment settings = (SettingsFragment) MoreSession.openSettings(main);
        CompoundButton login = switchOf(main, R.id.v_login_with_fingerprint_pattern);
        assertTrue("a stored pattern shows the switch on", login.isChecked());

        // Turning the switch off removes the stored pattern.
        login.performClick();
        assertFalse(secure.hasPattern());

        login.performClick();
        // Turning the switch on again opens the pattern dialog as a child fragment, so the test
        // polls until one is added.
        Screens.idleUntil(() -> !settings.getChildFragmentManager().getFragments().isEmpty(), 2000);
        assertTrue("turning it on asks for a pattern",
                settings.getChildFragmentManager().getFragments().get(0) instanceof PatternDialogFragment);
    }
}
