package app.password.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import account.edit.EditAccountFragment2;
import app.auth.AuthScreens;
import app.settings.SettingsFragment;
import com.evtario.sportpesa.casino.iom.R;
import com.evtario.sportpesa.casino.ui.CasinoMainActivity;
import com.evtario.sportpesa.commonmodule.data.models.LoggedMenuItem;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testing.Screens;
import testing.StandIns;

/** Changing the password from the settings' account page, with the rules and the server's refusal. */
@RunWith(RobolectricTestRunner.class)
public class ChangePasswordFragmentTest {

    @BeforeClass
    public static void servers() throws Exception {
        StandIns.appServer();
        StandIns.push();
    }

    @Test
    public void changesThePasswordOnTheServer() throws Exception {
        String usr = AuthScreens.account("change1", "Secret123", "+447624000201", "1990-01-01");
        CasinoMainActivity main = AuthScreens.logIn(AuthScreens.mainScreen(), usr, "Secret123");
        View screen = openChangePassword(main);
        // isShown is false when the field or any parent of it is hidden.
        assertFalse("the Isle of Man asks for no repeated password", screen.findViewById(R.id.et_repeat_new_password).isShown());
        // Each show/hide image stands beside its own field; save stands at the bar's end.
        for (int[] pair : new int[][] {{R.id.et_old_password, R.id.img_show_pwd}, {R.id.et_new_password, R.id.img_show_new_pwd}}) {
            // The toggle must start at or past the field's right edge and overlap it vertically,
            // that is, sit on the same row to its right.
            Rect field = AuthScreens.box(screen.findViewById(pair[0]));
            Rect toggle = AuthScreens.box(screen.findViewById(pair[1]));
            assertTrue(toggle.left >= field.right && toggle.top < field.bottom && toggle.bottom > field.top);
        }
        // Equal right edges put save at the end of the toolbar.
        assertEquals(AuthScreens.box(screen.findViewById(R.id.toolbar)).right, AuthScreens.box(screen.findViewById(R.id.img_save)).right);

        // The new password's rules are checked before anything is sent.
        AuthScreens.type(screen, R.id.et_old_password, "Secret123");
        AuthScreens.type(screen, R.id.et_new_password, "short");
        AuthScreens.click(screen, R.id.img_save);
        // The summary error appears and the stored password stays Secret123, so the too short
        // password was refused before any request.
        assertTrue(Screens.visibleTexts(screen).contains(main.getString(R.string.please_review_the_following_err)));
        assertEquals("Secret123", AuthScreens.accountField(usr, "pwd"));

        // A wrong current password: the server's refusal is shown on that field.
        EditText old = screen.findViewById(R.id.et_old_password);
        AuthScreens.type(screen, R.id.et_old_password, "Wrong1234");
        AuthScreens.type(screen, R.id.et_new_password, "Secret456");
        AuthScreens.click(screen, R.id.img_save);
        // The server's refusal lands on the current password field as its error text.
        assertTrue(AuthScreens.waitUntil(() -> old.getError() != null, 5000));
        assertEquals("The current password is wrong", old.getError().toString());
        assertEquals("Secret123", AuthScreens.accountField(usr, "pwd"));

        // Only the current password is retyped; Secret456 is still in the new password field from
        // the step before.
        AuthScreens.type(screen, R.id.et_old_password, "Secret123");
        AuthScreens.click(screen, R.id.img_save);
        assertTrue(AuthScreens.waitUntil(() -> "Secret456".equals(accountPassword(usr)), 5000));
        // Done: the screen goes back to the account page.
        assertTrue(AuthScreens.waitUntil(() -> main.getSupportFragmentManager().getFragments().stream()
                .noneMatch(f -> f instanceof ChangePasswordFragment), 3000));
    }

    @Test
    public void refusesNewPasswordsThatBreakTheRules() throws Exception {
        String usr = AuthScreens.account("change2", "Secret123", "+447624000202", "1990-01-01");
        View screen = openChangePassword(AuthScreens.logIn(AuthScreens.mainScreen(), usr, "Secret123"));
        AuthScreens.type(screen, R.id.et_old_password, "Secret123");
        // The Isle of Man's rules: an upper and a lower case letter and a number; not the old one.
        Object[][] cases = {{"secret456", R.string.uppercase_letter}, {"SECRET456", R.string.lowercase_letter},
                {"Secretabc", R.string.add_number}, {"Secret123", R.string.err_old_and_new_pass_same}};
        // The rule text sits inside the v_error view; it is looked up once and read after each
        // try.
        TextView rule = screen.findViewById(R.id.v_error).findViewById(R.id.tv_err_desc);
        // Each case breaks one rule: no upper case letter, no lower case letter, no number, or the
        // same as the old password. For example, Secretabc must show add_number.
        for (Object[] c : cases) {
            AuthScreens.type(screen, R.id.et_new_password, (String) c[0]);
            AuthScreens.click(screen, R.id.img_save);
            assertEquals((String) c[0], screen.getContext().getString((Integer) c[1]), rule.getText().toString());
            assertEquals(View.VISIBLE, rule.getVisibility());
        }
        // After a 300 ms pause the stored password is unchanged, so none of the cases was sent.
        AuthScreens.waitUntil(() -> false, 300);
        assertEquals("Secret123", AuthScreens.accountField(usr, "pwd"));
    }

    private static View openChangePassword(CasinoMainActivity main) {
        // Runs the menu item with id 5 directly, as MoreSession.openSettings does for the settings
        // row.
        main.onLoggedMenuItemClick(new LoggedMenuItem("", 0, 5));
        // Each step waits up to 3000 ms for the next screen before tapping on it.
        AuthScreens.click(AuthScreens.fragment(main, SettingsFragment.class, 3000).getView(), R.id.v_edit_account);
        AuthScreens.click(AuthScreens.fragment(main, EditAccountFragment2.class, 3000).getView(), R.id.ll_change_pwd);
        return AuthScreens.fragment(main, ChangePasswordFragment.class, 3000).getView();
    }

    /**
     * Rethrows anything the read throws as an AssertionError, so the read fits inside a polling
     * lambda.
     */
    private static String accountPassword(String usr) {
        try {
            return AuthScreens.accountField(usr, "pwd");
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
