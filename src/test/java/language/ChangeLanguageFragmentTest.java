/*
 * Drives the language page end to end: a new account signs in, opens settings, taps Change
 * language and picks Español. The test then expects "es" saved on the account, an intent that
 * restarts the app, and the restarted main screen showing its menu labels in Spanish. The app
 * server and push start once for the class. Each test saves the JVM default locale beforehand and
 * restores it afterwards, because choosing a language changes it.
 */
package language;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.evtario.sportpesa.casino.ui.CasinoMainActivity;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import app.more.MoreSession;
import testing.Screens;
import testing.StandIns;

/** Changing the app's language from the settings page. */
@RunWith(RobolectricTestRunner.class)
public class ChangeLanguageFragmentTest {

    @BeforeClass
    public static void servers() throws Exception {
        StandIns.appServer();
        StandIns.push();
    }

    private Locale before;

    @Before
    public void keepLocale() {
        before = Locale.getDefault();
    }

    /** The app sets the JVM's default locale too: later tests start from the one before. */
    @After
    public void restoreLocale() {
        Locale.setDefault(before);
    }

    @Test
    public void pickedLanguageIsSavedToTheAccountAndTheAppRestartsInIt() throws Exception {
        JsonObject account = MoreSession.newAccount("lang");
        CasinoMainActivity main = MoreSession.signedIn(account);
        MoreSession.openSettings(main);
        MoreSession.tap(main.getWindow().getDecorView(), "Change language");
        ChangeLanguageFragment page = MoreSession.waitForPage(main, ChangeLanguageFragment.class);
        // The list of languages can fill in after the page appears, so the test waits up to 2000
        // ms for the Español row before looking it up.
        Screens.idleUntil(() -> MoreSession.withText(page.getView(), "Español") != null, 2000);

        // A finger on the row's radio button: pressed while it is clicked.
        View spanish = MoreSession.withText(page.getView(), "Español");
        spanish.setPressed(true);
        spanish.performClick();
        spanish.setPressed(false);

        // A one-element array lets the polling lambda keep the intent it finds, since a lambda
        // cannot assign a local variable.
        Intent[] restart = new Intent[1];
        Screens.idleUntil(() -> {
            Intent next = Screens.nextStartedActivity();
            // Started intents without a component are passed over, so only an explicit start of an
            // activity counts as the restart.
            if (next != null && next.getComponent() != null) {
                restart[0] = next;
            }
            return restart[0] != null;
        }, 5000);
        assertNotNull("the app restarts once the account has the language", restart[0]);
        assertEquals("es", account.get("lang").getAsString());

        // Launching the captured intent plays the restart. If a Spanish label is missing, the
        // assertion message lists every visible text.
        CasinoMainActivity again = (CasinoMainActivity) Screens.launch(restart[0]);
        List<String> texts = Screens.visibleTexts(again.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("Virtuales", "Historial de juegos de casino", "Fondos", "Más")));
    }
}
