package com.evtario.sportpesa.authmodule.ui.forgot_user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import app.auth.AuthScreens;
import app.login.LoginFragment;
import com.evtario.sportpesa.casino.iom.R;
import com.evtario.sportpesa.casino.ui.CasinoMainActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testing.Screens;
import testing.StandIns;

/**
 * The forgotten username from the login dialog: phone number and date of birth, the username sent
 * by SMS and the success screen; a number and date that match no account are refused, and after
 * too many recoveries the service asks to wait.
 */
@RunWith(RobolectricTestRunner.class)
public class ForgotUserActivityTest {

    @BeforeClass
    public static void servers() throws Exception {
        StandIns.appServer();
        StandIns.push();
    }

    @Test
    public void sendsTheUsernameBySms() throws Exception {
        String usr = AuthScreens.account("forgot1", "Secret123", "+447624000401", "1988-03-09");
        CasinoMainActivity main = AuthScreens.mainScreen();
        AuthScreens.click(main.getWindow().getDecorView(), R.id.btn_login_betslip);
        AuthScreens.click(AuthScreens.fragment(main, LoginFragment.class, 5000).getView(), R.id.tv_forgot_you_usr);
        ForgotUserActivity forgot = (ForgotUserActivity) AuthScreens.follow(ForgotUserActivity.class, 3000);
        View screen = forgot.getWindow().getDecorView();
        // The title in the bar, the phone number above the date of birth.
        assertTrue(Screens.visibleTexts(screen.findViewById(R.id.toolbar)).contains(forgot.getString(R.string.forgot_user_title)));
        assertTrue(AuthScreens.box(screen.findViewById(R.id.et_phonenumber)).bottom <= AuthScreens.box(screen.findViewById(R.id.et_dob)).top);
        Spinner prefix = screen.findViewById(R.id.sp_prefix_number);
        for (int i = 0; i < prefix.getAdapter().getCount(); i++) {
            if (String.valueOf(prefix.getAdapter().getItem(i)).contains("(+44)")) {
                prefix.setSelection(i);
                break;
            }
        }

        // The wrong date of birth for the number: no account.
        submit(screen, "7624000401", 1988, 2, 10);
        assertTrue(AuthScreens.waitUntil(() -> Screens.visibleTexts(screen).contains(forgot.getString(R.string.information_not_correct)), 5000));

        submit(screen, "7624000401", 1988, 2, 9);
        Activity done = AuthScreens.follow(SuccessfullySetUsernameActivity.class, 5000);
        AuthScreens.readsDown(done.getWindow().getDecorView(), R.id.toolbar, R.id.tv_modal_title, R.id.tv_all_set, R.id.tv_text, R.id.btn_go_home_page);
        assertEquals(done.getString(R.string.forgot_user_success_desc), ((TextView) done.findViewById(R.id.tv_all_set)).getText().toString());
        assertEquals("Your username is " + usr, AuthScreens.lastSms("+447624000401"));

        // The service allows a few recoveries per number, then the screen says how long to wait.
        submit(screen, "7624000401", 1988, 2, 9);
        submit(screen, "7624000401", 1988, 2, 9);
        AuthScreens.waitUntil(() -> false, 500);
        submit(screen, "7624000401", 1988, 2, 9);
        String wait = forgot.getString(R.string.too_many_recovers_desc, 60);
        assertTrue(AuthScreens.waitUntil(() -> Screens.visibleTexts(screen).contains(wait), 5000));
    }

    /** The number, the date picked in the date picker (month from 0), and next. */
    private static void submit(View screen, String number, int year, int month, int day) {
        AuthScreens.type(screen, R.id.et_phonenumber, number);
        AuthScreens.click(screen, R.id.et_dob);
        DatePickerDialog picker = (DatePickerDialog) Screens.showingDialog();
        picker.updateDate(year, month, day);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The dialog hands the date on through its handler, then closes.
        AuthScreens.waitUntil(() -> !picker.isShowing(), 2000);
        AuthScreens.tap(screen, R.id.ll_next, "Next");
        AuthScreens.waitUntil(() -> false, 200);
    }
}
