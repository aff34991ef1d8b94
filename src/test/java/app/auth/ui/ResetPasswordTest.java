/*
 * Drives the password reset end to end under Robolectric. Each test makes its own account, opens
 * the login fragment from the main screen, follows its forgot-password link into
 * ResetPasswordActivity, then types into the first and second page's views and taps Next, polling
 * for each result with timed waits. The first test changes the server's shared "auth" JSON (code
 * lifetime, sms list) to force an expired code and restores the lifetime in finally. Outcomes are
 * checked on screen and in the account's stored "pwd" field.
 */
package app.auth.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.auth.AuthScreens;
import app.login.LoginFragment;
import com.evtario.sportpesa.authmodule.ui.reset_password.ResetPasswordActivity;
import com.evtario.sportpesa.authmodule.ui.reset_password.SuccessfullyResetActivity;
import com.evtario.sportpesa.casino.iom.R;
import com.evtario.sportpesa.casino.ui.CasinoMainActivity;
import com.google.gson.JsonObject;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testing.Screens;
import testing.StandIns;

/**
 * The password reset from the login dialog's "forgot password": the account, then the code sent
 * by SMS with the new password, then the success screen; with the refusals on the way (unknown
 * account, expired code, wrong code) and the code sent again.
 */
@RunWith(RobolectricTestRunner.class)
public class ResetPasswordTest {

    /**
     * Runs once before either test; both tests send their requests to these servers.
     */
    @BeforeClass
    public static void servers() throws Exception {
        StandIns.appServer();
        StandIns.push();
    }

    @Test
    public void resetsThePasswordWithTheSmsCode() throws Exception {
        // Each test uses its own username and phone number, so lastCode for that number returns
        // only this test's codes even though the server data is shared.
        String usr = AuthScreens.account("reset1", "Secret123", "+447624000301", "1990-01-01");
        CasinoMainActivity main = AuthScreens.mainScreen();
        AuthScreens.click(main.getWindow().getDecorView(), R.id.btn_login_betslip);
        AuthScreens.click(AuthScreens.fragment(main, LoginFragment.class, 5000).getView(), R.id.tv_forgot_you_pwd);
        // The cast is needed because follow returns a plain Activity; the wait is up to 3000 ms.
        ResetPasswordActivity reset = (ResetPasswordActivity) AuthScreens.follow(ResetPasswordActivity.class, 3000);
        View step1 = reset.firstFragment.getView();
        View step2 = reset.secondFragment.getView();
        View decor = reset.getWindow().getDecorView();

        // The title in the bar, the username asked for; the South African ID is not.
        assertTrue(Screens.visibleTexts(decor.findViewById(R.id.toolbar)).contains(reset.getString(R.string.reset_pwd_title)));
        assertEquals(reset.getString(R.string.label_username), String.valueOf(((EditText) step1.findViewById(R.id.et_pin)).getHint()));
        // "nobody" matches no account, so the first page must stay and show the not-correct
        // message.
        AuthScreens.type(step1, R.id.et_pin, "nobody");
        AuthScreens.tap(decor, R.id.ll_next, "Next");
        assertTrue(AuthScreens.waitUntil(() -> Screens.visibleTexts(step1).contains(reset.getString(R.string.information_not_correct)), 5000));
        assertFalse(step1.findViewById(R.id.et_za_id).isShown());

        // A code that has expired when it comes back is refused.
        JsonObject auth = StandIns.appServer().data.getAsJsonObject("auth");
        // The original lifetime is kept so the finally block can put it back.
        int expiry = auth.get("codeExpirationSeconds").getAsInt();
        // A negative lifetime means the code issued for this request is already past its expiry
        // when it is submitted.
        auth.addProperty("codeExpirationSeconds", -1);
        try {
            AuthScreens.type(step1, R.id.et_pin, usr);
            AuthScreens.tap(decor, R.id.ll_next, "Next");
            // Page index 1 is the code page; reaching it means the username was accepted and a
            // code was issued.
            assertTrue(AuthScreens.waitUntil(() -> ((com.evtario.sportpesa.commonmodule.utils.views.ViewPagerNonSwipeable) reset.binding.p).getCurrentItem() == 1, 5000));
            fillStep2(step2, AuthScreens.lastCode("+447624000301"), "Newpass123");
            AuthScreens.tap(decor, R.id.ll_next, "Next");
            assertTrue(AuthScreens.waitUntil(() -> Screens.visibleTexts(step2).contains(reset.getString(R.string.err_code_expired)), 5000));
        } finally {
            // Restored even when an assertion above fails, because later requests in this test and
            // the other test read the same auth object.
            auth.addProperty("codeExpirationSeconds", expiry);
        }

        // A new code is asked for; a wrong one is refused, the right one sets the password.
        com.google.gson.JsonArray sms = auth.getAsJsonArray("sms");
        // The count before the resend; waiting for it to grow shows that a new SMS was recorded.
        int sent = sms.size();
        AuthScreens.click(step2, R.id.tv_resend_reset_code);
        assertTrue(AuthScreens.waitUntil(() -> sms.size() > sent, 5000));
        String code = AuthScreens.lastCode("+447624000301");
        // The wrong code always differs from the real one: a real "482913" gives "000000", and a
        // real "000000" gives "111111".
        String wrong = code.equals("000000") ? "111111" : "000000";
        fillStep2(step2, wrong, "Newpass123");
        AuthScreens.tap(decor, R.id.ll_next, "Next");
        EditText codeField = step2.findViewById(R.id.et_code);
        // A wrong code is reported on the code field itself, not in the banner.
        assertTrue(AuthScreens.waitUntil(() -> codeField.getError() != null, 5000));
        assertEquals(reset.getString(R.string.err_wrong_code), codeField.getError().toString());

        fillStep2(step2, code, "Newpass123");
        AuthScreens.tap(decor, R.id.ll_next, "Next");
        Activity done = AuthScreens.follow(SuccessfullyResetActivity.class, 5000);
        // The bar, the title, the words that say the password was changed, then the button.
        AuthScreens.readsDown(done.getWindow().getDecorView(), R.id.toolbar, R.id.tv_modal_title, R.id.tv_check_your_sms, R.id.btn_go_home_page);
        assertEquals(done.getString(R.string.reset_pwd_success_desc), ((TextView) done.findViewById(R.id.tv_check_your_sms)).getText().toString());
        // The stored password proves the change reached the account, not only the success screen.
        assertEquals("Newpass123", AuthScreens.accountField(usr, "pwd"));
    }

    @Test
    public void checksTheNewPasswordFormBeforeSending() throws Exception {
        String usr = AuthScreens.account("reset2", "Secret123", "+447624000302", "1990-01-01");
        CasinoMainActivity main = AuthScreens.mainScreen();
        AuthScreens.click(main.getWindow().getDecorView(), R.id.btn_login_betslip);
        AuthScreens.click(AuthScreens.fragment(main, LoginFragment.class, 5000).getView(), R.id.tv_forgot_you_pwd);
        ResetPasswordActivity reset = (ResetPasswordActivity) AuthScreens.follow(ResetPasswordActivity.class, 3000);
        View decor = reset.getWindow().getDecorView();
        AuthScreens.type(reset.firstFragment.getView(), R.id.et_pin, usr);
        AuthScreens.tap(decor, R.id.ll_next, "Next");
        // The code page must be showing before the second fragment's view is read below.
        assertTrue(AuthScreens.waitUntil(() -> ((com.evtario.sportpesa.commonmodule.utils.views.ViewPagerNonSwipeable) reset.binding.p).getCurrentItem() == 1, 5000));
        View step2 = reset.secondFragment.getView();
        // The real code is used in the loop below, so only the password can be refused there.
        String code = AuthScreens.lastCode("+447624000302");

        // No code: the code field says so.
        fillStep2(step2, "", "Newpass123");
        AuthScreens.tap(decor, R.id.ll_next, "Next");
        EditText codeField = step2.findViewById(R.id.et_code);
        // String.valueOf turns a missing error into "null", so the assertion fails instead of
        // throwing.
        assertEquals(reset.getString(R.string.err_input_empty), String.valueOf(codeField.getError()));

        // No password, then one too short: the banner names the rule.
        TextView rule = step2.findViewById(R.id.v_error).findViewById(R.id.tv_err_desc);
        // Each row pairs the typed password with the string resource id of the expected banner
        // text.
        Object[][] cases = {{"", R.string.err_password_empty}, {"abc", R.string.character_long}};
        for (Object[] c : cases) {
            fillStep2(step2, code, (String) c[0]);
            AuthScreens.tap(decor, R.id.ll_next, "Next");
            // Asserted straight after the tap with no wait, so these rules must be checked on the
            // screen before any request.
            assertEquals(reset.getString((Integer) c[1]), rule.getText().toString());
        }
        // The condition is never true, so this just lets 300 ms pass for any stray request to
        // land.
        AuthScreens.waitUntil(() -> false, 300);
        assertEquals("Secret123", AuthScreens.accountField(usr, "pwd"));
    }

    /**
     * The same password goes into both password fields, so a confirmation mismatch never causes a
     * refusal.
     */
    private static void fillStep2(View step2, String code, String pwd) {
        AuthScreens.type(step2, R.id.et_code, code);
        AuthScreens.type(step2, R.id.et_pwd, pwd);
        AuthScreens.type(step2, R.id.et_confirm_pwd, pwd);
    }
}
