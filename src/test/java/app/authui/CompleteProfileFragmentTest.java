/*
 * Tests open the dialog through open(), which calls showCompleteUserProfileDialog and polls the
 * fragment manager until a CompleteProfileFragment appears whose presenter holds a loaded profile.
 * They then set text on SettingsEditText fields and click btn_action. Keys removed from the
 * account before sign-in are the fields the dialog must ask for. After a save the tests read the
 * same account object back, expecting it to hold what was sent. The checks cover a save with date
 * conversion, which fields are shown, validation errors, and that a refused save sends nothing.
 */
package app.authui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.Fragment;

import app.more.MoreSession;

import com.evtario.sportpesa.casino.iom.R;
import com.evtario.sportpesa.casino.ui.CasinoMainActivity;
import com.evtario.sportpesa.commonmodule.utils.views.SettingsEditText;
import com.google.gson.JsonObject;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import testing.Screens;
import testing.StandIns;

/**
 * The complete-profile dialog. The main screen's profile check (AccountPresenter.loadUserProfile)
 * asks for it only in the Tanzanian build; this build is the Isle of Man one, so the test calls
 * the main screen's showCompleteUserProfileDialog as that check does.
 */
@RunWith(RobolectricTestRunner.class)
public class CompleteProfileFragmentTest {

    @BeforeClass
    public static void servers() throws Exception {
        StandIns.appServer();
        StandIns.push();
    }

    /**
     * Returns only once the profile has loaded, so field visibility already reflects the account.
     */
    private static CompleteProfileFragment open(CasinoMainActivity main) {
        main.showCompleteUserProfileDialog();
        // A one-element array lets the polling lambda, which can only capture effectively final
        // locals, hand the fragment back.
        CompleteProfileFragment[] dialog = new CompleteProfileFragment[1];
        Screens.idleUntil(() -> {
            for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                if (f instanceof CompleteProfileFragment && ((CompleteProfileFragment) f).presenter.profile != null) {
                    dialog[0] = (CompleteProfileFragment) f;
                }
            }
            return dialog[0] != null;
        }, 5000);
        // The result of idleUntil is not checked; this assertion reports a dialog that never
        // appeared.
        assertNotNull("the dialog shows with the account's profile", dialog[0]);
        return dialog[0];
    }

    private static SettingsEditText field(CompleteProfileFragment dialog, int id) {
        return dialog.getView().findViewById(id);
    }

    @Test
    public void missingNamesAndBirthDateAreSavedThroughTheServer() throws Exception {
        JsonObject account = MoreSession.newAccount("complete");
        account.remove("fName");
        account.remove("lName");
        account.remove("dob");
        CasinoMainActivity main = MoreSession.signedIn(account);
        CompleteProfileFragment dialog = open(main);

        field(dialog, R.id.et_first_name).setText("Jane");
        field(dialog, R.id.et_last_name).setText("Doe");
        // The date is typed as dd/MM/yyyy and must be stored as 1990-05-17 (yyyy-MM-dd).
        field(dialog, R.id.et_dob).setText("17/05/1990");
        dialog.getView().findViewById(R.id.btn_action).performClick();
        // dob is awaited as the sign that the save reached the account.
        Screens.idleUntil(() -> account.has("dob"), 5000);

        assertEquals("Jane", account.get("fName").getAsString());
        assertEquals("Doe", account.get("lName").getAsString());
        assertEquals("1990-05-17", account.get("dob").getAsString());
        // The toast is read only after the dialog has gone, so the save has finished.
        Screens.idleUntil(() -> !dialog.isAdded(), 3000);
        assertEquals("Your profile was saved", ShadowToast.getTextOfLatestToast());
        assertFalse("the dialog closes once saved", dialog.isAdded());
    }

    @Test
    public void onlyMissingFieldsAreAskedAndBadValuesAreRefused() throws Exception {
        JsonObject account = MoreSession.newAccount("incomplete");
        account.remove("lName");
        account.remove("dob");
        CasinoMainActivity main = MoreSession.signedIn(account);
        CompleteProfileFragment dialog = open(main);
        // fName was left on this account, so its field is hidden.
        assertEquals("a first name on file is not asked", View.GONE, field(dialog, R.id.et_first_name).getVisibility());
        assertEquals(View.VISIBLE, field(dialog, R.id.et_last_name).getVisibility());
        assertEquals(View.VISIBLE, field(dialog, R.id.et_dob).getVisibility());

        View save = dialog.getView().findViewById(R.id.btn_action);
        save.performClick();
        assertNotNull("an empty last name is refused", field(dialog, R.id.et_last_name).getError());
        assertNotNull("an empty birth date is refused", field(dialog, R.id.et_dob).getError());

        // The date is exactly ten years back from today, well under 18, and is formatted with
        // Locale.US in the dialog's dd/MM/yyyy form.
        Calendar tenYearsAgo = Calendar.getInstance();
        tenYearsAgo.add(Calendar.YEAR, -10);
        // The zero digit in "D0e" should trigger the invalid-characters message.
        field(dialog, R.id.et_last_name).setText("D0e");
        field(dialog, R.id.et_dob).setText(new SimpleDateFormat("dd/MM/yyyy", Locale.US).format(tenYearsAgo.getTime()));
        save.performClick();
        // A fixed 300 ms pause lets any request the click started complete before the checks.
        Screens.idleUntil(() -> false, 300);
        assertEquals("The last name contains invalid characters", String.valueOf(field(dialog, R.id.et_last_name).getError()));
        assertEquals("You must be over 18 years old", String.valueOf(field(dialog, R.id.et_dob).getError()));
        assertFalse("nothing is sent", account.has("lName"));
        assertNull(ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isAdded());
    }

    @Test
    public void aBirthDateClearedAfterARefusedSaveIsAskedForAgain() throws Exception {
        JsonObject account = MoreSession.newAccount("cleared");
        account.remove("lName");
        account.remove("dob");
        CasinoMainActivity main = MoreSession.signedIn(account);
        CompleteProfileFragment dialog = open(main);
        View save = dialog.getView().findViewById(R.id.btn_action);

        // Only the name is bad here; the birth date is valid.
        field(dialog, R.id.et_last_name).setText("D0e");
        field(dialog, R.id.et_dob).setText("17/05/1990");
        save.performClick();
        assertEquals("The last name contains invalid characters", String.valueOf(field(dialog, R.id.et_last_name).getError()));

        field(dialog, R.id.et_last_name).setText("Doe");
        // Clearing the birth date after the refused save must bring back the required-field error.
        field(dialog, R.id.et_dob).setText("");
        save.performClick();
        // lName should never appear, so this acts as a 1 s wait for any request.
        Screens.idleUntil(() -> account.has("lName"), 1000);
        assertEquals("This field is required", String.valueOf(field(dialog, R.id.et_dob).getError()));
        assertFalse("nothing is sent without a birth date", account.has("lName"));
        assertTrue(dialog.isAdded());
    }
}
