/*
 * Drives the edit-account page from a signed-in main screen. Each test opens the page through the
 * settings row and waits until the email field shows the account's mail, then edits, saves and
 * checks the toast, the field error and the account object. A valid new email is saved and the
 * screen returns to settings, while an unchanged or malformed one keeps the page open. Choosing an
 * avatar opens a second page whose save writes an avatar object to the account and changes the
 * first page's avatar label.
 */
package account.edit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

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

import app.more.MoreSession;
import app.settings.SettingsFragment;
import bindings.AvatarBinding;
import testing.Screens;
import testing.StandIns;

/**
 * The Isle of Man edit-account page (the settings' "Edit account" row in this build) and the
 * avatar page it opens; both save through the server.
 */
@RunWith(RobolectricTestRunner.class)
public class EditAccountFragment2Test {
    /**
     * The account the test signs in with; the assertions read it back after a save to see what was
     * stored.
     */
    private JsonObject account;
    private CasinoMainActivity main;
    private EditAccountFragment2 page;

    @BeforeClass
    public static void servers() throws Exception {
        StandIns.appServer();
        StandIns.push();
    }

    @Before
    public void openEditAccount() throws Exception {
        account = MoreSession.newAccount("edit");
        main = MoreSession.signedIn(account);
        MoreSession.openSettings(main);
        MoreSession.tap(main.getWindow().getDecorView(), "Edit account");
        page = MoreSession.waitForPage(main, EditAccountFragment2.class);
        // Waits up to five seconds for the field to hold the account's mail, so the tests edit a
        // loaded form and not an empty one.
        Screens.idleUntil(() -> email().getTxt().equals(account.get("mail").getAsString()), 5000);
    }

    /**
     * The page's email field, cast to SettingsEditText for its getTxt and getError.
     */
    private SettingsEditText email() {
        return (SettingsEditText) page.binding.email;
    }

    private void save() {
        page.getView().findViewById(R.id.img_save).performClick();
    }

    @Test
    public void editedEmailIsSavedThroughTheServer() {
        email().setText("jane.doe@example.org");
        save();

        // A valid save leaves the page for settings before the toast and the stored mail are
        // checked.
        MoreSession.waitForPage(main, SettingsFragment.class);
        assertEquals("Your profile was saved", ShadowToast.getTextOfLatestToast());
        assertEquals("jane.doe@example.org", account.get("mail").getAsString());
    }

    @Test
    public void unchangedOrMalformedEmailIsNotSent() {
        // Saving straight after loading has nothing to send, since the field still holds the
        // stored mail.
        save();
        assertEquals("You didn't change anything", ShadowToast.getTextOfLatestToast());

        email().setText("jane.doe@");
        save();
        // A condition that never holds just runs the looper for 300 ms, giving the refused save
        // time to show its error or leave the page.
        Screens.idleUntil(() -> false, 300);
        assertEquals("The email is not correct", String.valueOf(email().getError()));
        // The page is still resumed, so the malformed address did not close it.
        assertTrue(page.isResumed());
        // The stored mail keeps its earlier form, so the malformed address was not saved.
        assertTrue(account.get("mail").getAsString().startsWith("jane"));
        assertTrue(account.get("mail").getAsString().endsWith("@example.com"));
    }

    @Test
    public void chosenAvatarIsSavedAndTheAccountPageShowsIt() {
        View avatar = (View) ((AvatarBinding) page.binding.avatar).imgAvatar;
        // An account without an avatar shows the create label.
        assertEquals("Create avatar", ((TextView) ((AvatarBinding) page.binding.avatar).tvCreateEditAvatar).getText().toString());
        avatar.performClick();
        EditAvatarFragment avatars = MoreSession.waitForPage(main, EditAvatarFragment.class);
        // The avatar choices appear only after loading, so the test waits for the second one
        // before tapping it.
        Screens.idleUntil(() -> avatars.getView().findViewById(R.id.img_2) != null, 3000);

        avatars.getView().findViewById(R.id.img_2).performClick();
        View saveAvatar = avatars.getView().findViewById(R.id.img_save);
        // Picking an avatar makes the avatar page's save button visible.
        assertEquals(View.VISIBLE, saveAvatar.getVisibility());
        saveAvatar.performClick();
        // The avatar save finishes later; the test waits until the account gains an avatar object.
        Screens.idleUntil(() -> account.has("avatar"), 3000);

        JsonObject stored = account.getAsJsonObject("avatar");
        assertEquals("ava_first", stored.get("avatarKey").getAsString());
        assertEquals("J", stored.get("initials").getAsString());
        assertTrue(stored.get("avatarValue").getAsString().contains("\u2324"));

        // The page behind heard the avatar change and shows the avatar as one to edit.
        main.onBackPressed();
        // The label is then read from the original page instance, which the back press brings to
        // the front again.
        MoreSession.waitForPage(main, EditAccountFragment2.class);
        TextView label = (TextView) ((AvatarBinding) page.binding.avatar).tvCreateEditAvatar;
        Screens.idleUntil(() -> "Edit avatar".contentEquals(label.getText()), 3000);
        assertEquals("Edit avatar", label.getText().toString());
    }
}
