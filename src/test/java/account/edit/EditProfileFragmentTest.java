/*
 * Pushes the edit-profile page onto a signed-in main screen whose account is filled with profile
 * fields, waits until the occupation loads, and checks saving. A changed occupation is saved and
 * the untouched values kept. An under-age date, a malformed email and a city with digits are
 * refused on their fields, and the account keeps its occupation and date of birth. As the
 * assertions show, passwordField holds the occupation, addressField the date, phoneField the email
 * and cityField the city.
 */
package account.edit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.evtario.sportpesa.casino.iom.R;
import com.evtario.sportpesa.casino.ui.CasinoMainActivity;
import com.evtario.sportpesa.commonmodule.utils.views.SettingsEditText;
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
 * The Kenyan edit-profile page. This build is the Isle of Man one, so the page is opened the way
 * the settings' "Edit account" row opens it in a Kenyan build: pushed on the main screen.
 */
@RunWith(RobolectricTestRunner.class)
public class EditProfileFragmentTest {
    private JsonObject account;
    private CasinoMainActivity main;
    private EditProfileFragment page;

    @BeforeClass
    public static void servers() throws Exception {
        StandIns.appServer();
        StandIns.push();
    }

    @Before
    public void openEditProfile() throws Exception {
        account = MoreSession.newAccount("kenya");
        // Each pair is a property name and its value, added to the account before sign-in so the
        // form has a value for each of these fields, the middle name empty.
        String[][] fields = {{"mName", ""}, {"idNumber", "12345678"}, {"occupation", "Teacher"},
                {"streetName", "Moi Avenue"}, {"streetNumber", "12"}, {"addressBlock", "B"}, {"city", "Nairobi"},
                {"county", "Nairobi"}, {"subCounty", "Westlands"}, {"postalAddress", "PO Box 100"},
                {"postalCode", "00100"}, {"phone1", "0712000000"}, {"phone2", "0733000000"}};
        for (String[] field : fields) {
            account.addProperty(field[0], field[1]);
        }
        main = MoreSession.signedIn(account);
        main.pushFragment(new EditProfileFragment());
        page = MoreSession.waitForPage(main, EditProfileFragment.class);
        // The occupation showing in its field marks the form as loaded.
        Screens.idleUntil(() -> "Teacher".equals(page.binding.passwordField.getTxt()), 5000);
    }

    private void save() {
        page.getView().findViewById(R.id.img_save).performClick();
    }

    @Test
    public void editedProfileIsSavedThroughTheServer() {
        page.binding.passwordField.setText("Engineer");
        save();
        Screens.idleUntil(() -> !(MoreSession.page(main) instanceof EditProfileFragment), 5000);

        assertEquals("Your profile was saved", ShadowToast.getTextOfLatestToast());
        assertEquals("Engineer", account.get("occupation").getAsString());
        // A field the test did not touch keeps its value through the save.
        assertEquals("Nairobi", account.get("city").getAsString());
    }

    @Test
    public void underEighteenAndMalformedFieldsAreRefusedOnTheirFields() {
        Calendar tenYearsAgo = Calendar.getInstance();
        tenYearsAgo.add(Calendar.YEAR, -10);
        // Ten years back is under eighteen on any day the test runs.
        page.binding.addressField.setText(new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(tenYearsAgo.getTime()));
        page.binding.phoneField.setText("jane@");
        page.binding.cityField.setText("N41r0b1");
        // The occupation is changed too, so an unchanged stored occupation shows that the whole
        // save was held back.
        page.binding.passwordField.setText("Engineer");
        save();
        // Runs the looper for 300 ms so the field errors can appear.
        Screens.idleUntil(() -> false, 300);

        assertEquals("You must be over 18 years old", String.valueOf(page.binding.addressField.getError()));
        assertEquals("The email is not correct", String.valueOf(page.binding.phoneField.getError()));
        // Only that the city has an error is checked, not its text.
        assertTrue(page.binding.cityField.getError() != null);
        assertEquals("nothing is sent", "Teacher", account.get("occupation").getAsString());
        assertEquals("1990-05-17", account.get("dob").getAsString());
    }
}
