package app.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import app.auth.AuthScreens;
import app.authui.TermsPrivacyDialog;
import com.evtario.sportpesa.authmodule.ui.reset_password.ResetPasswordActivity;
import com.evtario.sportpesa.casino.iom.R;
import com.evtario.sportpesa.casino.ui.CasinoMainActivity;
import com.evtario.sportpesa.commonmodule.data.network.ApiVersionDetector;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.AppServer;
import testing.Screens;
import testing.StandIns;

/**
 * Logging in from the main screen's login button (and the keyboard's Done key), the server's
 * refusals shown, a login whose profile fails, and logging out.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginFragmentTest {

    @BeforeClass
    public static void servers() throws Exception {
        StandIns.appServer();
        StandIns.push();
    }

    /**
     * Opens the login form from the main screen's window and returns its view, waiting up to 5000
     * ms for LoginFragment to appear.
     */
    private static View openLogin(CasinoMainActivity main) {
        AuthScreens.click(main.getWindow().getDecorView(), R.id.btn_login_betslip);
        return AuthScreens.fragment(main, LoginFragment.class, 5000).getView();
    }

    /**
     * Types both fields and presses Login; nothing waits here, so callers poll for the result.
     */
    private static void submit(View login, String usr, String pwd) {
        AuthScreens.type(login, R.id.et_phone, usr);
        AuthScreens.type(login, R.id.et_pwd, pwd);
        AuthScreens.click(login, R.id.btn_login);
    }

    @Test
    public void logsInWithTheTestAccountAndOut() throws Exception {
        CasinoMainActivity main = AuthScreens.mainScreen();
        // Checked first, so a logged-in state later can only come from this test's login.
        assertFalse(main.preferences.isLoggedIn());
        View login = openLogin(main);
        // From its title down to Register, in the order a user reads them.
        assertEquals(main.getString(R.string.login_to_sport_pesa), ((TextView) login.findViewById(R.id.tv_login_title)).getText().toString());
        // The ids are listed top first; a row added to the form needs its id inserted at its place
        // here.
        AuthScreens.readsDown(login, R.id.tv_login_title, R.id.et_phone, R.id.et_pwd, R.id.cb_remember, R.id.btn_login,
                R.id.tv_forgot_you_pwd, R.id.tv_new, R.id.btn_register);

        // The keyboard's Done key on the password sends the form as the Login button does.
        AuthScreens.type(login, R.id.et_phone, AuthScreens.USER);
        // A wrong password first, so the server refuses and the Done key's path can be checked
        // without logging in.
        AuthScreens.type(login, R.id.et_pwd, "Wrong1234");
        EditText pwd = login.findViewById(R.id.et_pwd);
        assertTrue("the password is masked", pwd.getTransformationMethod() instanceof PasswordTransformationMethod);
        // IME_ACTION_DONE stands for the keyboard key; the refusal below can only appear if this
        // sent the form.
        pwd.onEditorAction(EditorInfo.IME_ACTION_DONE);
        // The refusal lands on the password field as its error, while the username field stays
        // clear.
        assertTrue(AuthScreens.waitUntil(() -> pwd.getError() != null, 5000));
        assertEquals(main.getString(R.string.err_login_credentials), pwd.getError().toString());
        assertNull(((EditText) login.findViewById(R.id.et_phone)).getError());

        assertEquals(main.getString(R.string.label_login), ((TextView) login.findViewById(R.id.btn_login)).getText().toString());
        submit(login, AuthScreens.USER, AuthScreens.PASSWORD);
        // A successful login brings up a new CasinoMainActivity, and the later checks run on that
        // instance, not on main.
        CasinoMainActivity in = (CasinoMainActivity) AuthScreens.follow(CasinoMainActivity.class, 5000);
        assertTrue(in.preferences.isLoggedIn());
        assertEquals(AuthScreens.USER, in.preferences.getUsername());
        assertEquals(View.VISIBLE, in.findViewById(R.id.img_profile_arrow).getVisibility());
        // The casino tab's own lobby comes back, with the balance in the app bar.
        assertEquals(1, in.fragmentNavigator.getSize());
        assertEquals(View.VISIBLE, in.binding.btnBalance.getVisibility());
        // The token is kept so the same session can be asked about after logout; 200 shows the
        // server holds it as live.
        String token = in.preferences.getToken();
        assertEquals(200, keepAlive(token));

        // logOut hands back the main screen that follows logging out, and the checks move to it.
        CasinoMainActivity out = AuthScreens.logOut(in);
        assertFalse(out.preferences.isLoggedIn());
        assertEquals(View.GONE, out.findViewById(R.id.img_profile_arrow).getVisibility());
        // 401 for the old token shows logout ended the session on the server too, not only in the
        // preferences.
        assertEquals("the session ended on the server", 401, keepAlive(token));
    }

    @Test
    public void aFailedProfileLoadLeavesTheAppLoggedOut() throws Exception {
        // A new account just for this test, so the failing profile route spoils no other login.
        String usr = AuthScreens.account("noprofile1", "Secret123", "+447624000107", "1990-01-01");
        AppServer server = StandIns.appServer();
        AtomicBoolean asked = new AtomicBoolean();
        // Every profile request now gets a 500 and records that it was asked, letting the test
        // wait for the request rather than guess a delay.
        server.route("GET", "/" + ApiVersionDetector.getApiVersion() + "/profile", request -> {
            asked.set(true);
            return AppServer.Response.error(500, 1, "The profile is not available");
        });
        try {
            CasinoMainActivity main = AuthScreens.mainScreen();
            View login = openLogin(main);
            submit(login, usr, "Secret123");
            assertTrue(AuthScreens.waitUntil(asked::get, 5000));
            // The condition never holds, so this is a fixed 500 ms pause, giving a login that
            // would follow the failed profile call time to happen.
            AuthScreens.waitUntil(() -> false, 500);
            assertFalse(main.preferences.isLoggedIn());
            assertTrue(login.isAttachedToWindow());
        } finally {
            // Runs even when an assertion fails; it takes out the route at index 0, relying on
            // that being the override added above, so other tests get the usual profile answer.
            server.routes.remove(0);
        }
    }

    @Test
    public void showsTheServersRefusals() throws Exception {
        CasinoMainActivity main = AuthScreens.mainScreen();
        View login = openLogin(main);

        // A blocked account: the message with the customer care e-mail replaces the form's row.
        submit(login, AuthScreens.account("blocked2", "Secret123", "+447624000102", "1990-01-01", "blocked"), "Secret123");
        // The message row is looked up once; each poll reads its current text.
        TextView message = login.findViewById(R.id.tv_log_err);
        assertTrue(AuthScreens.waitUntil(() -> message.getText().toString().startsWith(main.getString(R.string.user_blocked)), 5000));
        assertTrue(message.getText().toString().contains(main.getString(R.string.cc_email)));

        // A dormant account and one to be created again: the dialog says which.
        submit(login, AuthScreens.account("dormant2", "Secret123", "+447624000103", "1990-01-01", "dormant"), "Secret123");
        assertTrue(AuthScreens.waitUntil(() -> dialogShows(main.getString(R.string.account_locked_title)), 5000));
        // Each dialog is closed with its No button before the next submit, so the form can be used
        // again.
        Screens.showingDialog().findViewById(R.id.btn_no).performClick();
        submit(login, AuthScreens.account("closed2", "Secret123", "+447624000104", "1990-01-01", "closed"), "Secret123");
        assertTrue(AuthScreens.waitUntil(() -> dialogShows(main.getString(R.string.account_should_be_recreated_title)), 5000));
        Screens.showingDialog().findViewById(R.id.btn_no).performClick();

        // Changed terms: the terms dialog asks for them to be accepted.
        submit(login, AuthScreens.account("terms2", "Secret123", "+447624000105", "1990-01-01", "terms"), "Secret123");
        assertNotNull(AuthScreens.fragment(main, TermsPrivacyDialog.class, 5000));

        // An expired password: the password reset opens for the account.
        String expired = AuthScreens.account("expired2", "Secret123", "+447624000106", "1990-01-01", "expired");
        submit(login, expired, "Secret123");
        // The reset screen is found among the started activities; its id extra must carry the
        // username that account returned.
        Intent reset = nextActivity(ResetPasswordActivity.class);
        assertEquals(expired, reset.getStringExtra("id"));
    }

    @Test
    public void checksTheFormBeforeSending() throws Exception {
        CasinoMainActivity main = AuthScreens.mainScreen();
        View login = openLogin(main);
        // The username's errors show beside the username, the password's beside the password.
        Object[][] cases = {{"", "Secret123", R.string.field_required, R.id.et_phone},
                {AuthScreens.USER, "", R.string.err_password_empty, R.id.et_pwd},
                {AuthScreens.USER, "abc", R.string.character_long, R.id.et_pwd}};
        // Both errors are cleared before each case, so an error left by the previous case cannot
        // satisfy this one. Each row is username, password, expected message and the field showing
        // it; the second row's empty password must put err_password_empty on et_pwd.
        for (Object[] c : cases) {
            ((EditText) login.findViewById(R.id.et_phone)).setError(null);
            ((EditText) login.findViewById(R.id.et_pwd)).setError(null);
            submit(login, (String) c[0], (String) c[1]);
            EditText field = login.findViewById((Integer) c[3]);
            // The message names the inputs, so a failing row can be told apart.
            assertNotNull(c[0] + "/" + c[1], field.getError());
            assertEquals(main.getString((Integer) c[2]), field.getError().toString());
        }
        // A fixed 300 ms pause, then no login and the form still up: the checks kept the form from
        // being sent.
        AuthScreens.waitUntil(() -> false, 300);
        assertFalse(main.preferences.isLoggedIn());
        assertTrue(login.isAttachedToWindow());
    }

    /** The server's answer to a keep-alive of the session with the token. */
    private static int keepAlive(String token) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + StandIns.APP_PORT + "/auth/keepalive").openConnection();
        c.setRequestProperty("token", token);
        // getResponseCode sends the request and returns a 401 as a number instead of throwing, so
        // a closed session can be asserted.
        return c.getResponseCode();
    }

    /**
     * Returns false while no dialog is up, so it can be polled before one appears; it matches any
     * visible text in the dialog's window.
     */
    private static boolean dialogShows(String text) {
        Dialog dialog = Screens.showingDialog();
        return dialog != null && Screens.visibleTexts(dialog.getWindow().getDecorView()).contains(text);
    }

    private static Intent nextActivity(Class<?> type) {
        // A one-element array holds the match, since the lambda cannot assign a local.
        Intent[] found = new Intent[1];
        AuthScreens.waitUntil(() -> {
            // Each poll takes the next started activity and keeps it only if its class name is the
            // wanted type's; intents without a component are passed over.
            Intent next = Screens.nextStartedActivity();
            if (next != null && next.getComponent() != null && next.getComponent().getClassName().equals(type.getName())) {
                found[0] = next;
            }
            return found[0] != null;
        }, 5000);
        // If no match comes within 5000 ms, waitUntil's result goes unused and this assertion
        // fails naming the screen.
        assertNotNull(type.getSimpleName() + " was not started", found[0]);
        return found[0];
    }
}
