/*
 * Pushes the edit-account page directly onto a signed-in main screen whose account has an email
 * and a city, waits for the city to load, then checks saving. A changed city is saved and the page
 * is left; a date under eighteen years and a name with a digit are each refused on their own field
 * and the account keeps its values. The fields are reached through EditAccountFragment.et on the
 * binding: codeInput holds the city, toolbarHolder the date of birth and appToolbar the first
 * name, as the assertions show.
 */
package account.edit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.evtario.sportpesa.casino.iom.R;
import com.evtario.sportpesa.casino.ui.CasinoMainActivity;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import app.more.MoreSession;
import testing.Screens;
import testing.StandIns;

/**
 * The edit-account page of the other countries (app.account.EditAccountPresenter). This build is
 * the Isle of Man one, so the page is pushed on the main screen as the settings' "Edit account"
 * row does in those builds.
 */
@RunWith(RobolectricTestRunner.class)
public class EditAccountFragmentTest {
    private JsonObject account;
    private CasinoMainActivity main;
    private EditAccountFragment page;

    @BeforeClass
    public static void servers() throws Exception {
        StandIns.appServer();
        StandIns.push();
    }

    @Before
    public void openEditAccount() throws Exception {
        account = MoreSession.newAccount("other");
        // The account gets an email property copied from its mail, and a city the setup can wait
        // on.
        account.addProperty("email", account.get("mail").getAsString());
        account.addProperty("city", "Douglas");
        main = MoreSession.signedIn(account);
        main.pushFragment(new EditAccountFragment());
        page = MoreSession.waitForPage(main, EditAccountFragment.class);
        // The city showing in its field marks the form as loaded.
        Screens.idleUntil(() -> "Douglas".equals(EditAccountFragment.et(page.binding.codeInput).getTxt()), 5000);
    }

    private void save() {
        page.getView().findViewById(R.id.img_save).performClick();
    }

    @Test
    public void editedDetailsAreSavedThroughTheServer() {
        EditAccountFragment.et(page.binding.codeInput).setText("Ramsey");
        save();
        // The save counts as done once another page is on top.
        Screens.idleUntil(() -> !(MoreSession.page(main) instanceof EditAccountFragment), 5000);

        assertEquals("Your profile was saved", ShadowToast.getTextOfLatestToast());
        assertEquals("Ramsey", account.get("city").getAsString());
        // The date of birth stays as it was; changing the city does not touch it.
        assertEquals("1990-05-17", account.get("dob").getAsString());
    }

    @Test
    public void underEighteenAndMalformedNamesAreRefusedOnTheirFields() {
        // A date ten years back, written as yyyy-MM-dd, is under the eighteen-year limit on
        // whatever day the test runs.
        Calendar tenYearsAgo = Calendar.getInstance();
        tenYearsAgo.add(Calendar.YEAR, -10);
        EditAccountFragment.et(page.binding.toolbarHolder)
                .setText(new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(tenYearsAgo.getTime()));
        EditAccountFragment.et(page.binding.appToolbar).setText("J4ne");
        // The emptied city is part of the same refused save, so the stored city must stay as it
        // was.
        EditAccountFragment.et(page.binding.codeInput).setText("");
        save();
        // Runs the looper for 300 ms so the field errors can appear.
        Screens.idleUntil(() -> false, 300);

        assertEquals("You must be over 18 years old", String.valueOf(EditAccountFragment.et(page.binding.toolbarHolder).getError()));
        assertEquals("The name contains invalid characters",
                String.valueOf(EditAccountFragment.et(page.binding.appToolbar).getError()));
        assertEquals("Douglas", account.get("city").getAsString());
        assertEquals("Jane", account.get("fName").getAsString());
        // No toast at all: the refusals show only as field errors.
        assertNull(ShadowToast.getTextOfLatestToast());
    }
}
