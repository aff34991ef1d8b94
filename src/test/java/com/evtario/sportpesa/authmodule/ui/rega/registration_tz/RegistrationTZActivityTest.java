package com.evtario.sportpesa.authmodule.ui.rega.registration_tz;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.auth.AuthScreens;
import com.evtario.sportpesa.casino.iom.R;
import com.evtario.sportpesa.casino.ui.CasinoMainActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import registration.PasswordFragment;
import registration.PhoneFragment;
import registration.RegaIntroFragment;
import testing.Screens;
import testing.StandIns;

/**
 * Tanzania's step-by-step registration (RegistrationTZActivity), opened as the main screen's
 * register button opens it in a Tanzanian build: the intro and the phone step hand on to the
 * password step. The password step hands on (to the referral number, then the terms) only in a
 * Tanzanian, Kenyan or South African build; this build is the Isle of Man's, so the walk ends there.
 */
@RunWith(RobolectricTestRunner.class)
public class RegistrationTZActivityTest {

    @BeforeClass
    public static void servers() throws Exception {
        StandIns.appServer();
        StandIns.push();
    }

    /** The shown page of the step's type, with the step counter checked. */
    private static View step(RegistrationTZActivity rega, Class<? extends Fragment> type, int number) {
        Fragment page = AuthScreens.fragment(rega, type, 3000);
        assertTrue("step " + number + " shows", AuthScreens.waitUntil(() -> page.getView() != null && page.getView().isShown(), 3000));
        assertTrue(Screens.visibleTexts(rega.getWindow().getDecorView()).contains("Step " + number + " of 5"));
        return page.getView();
    }

    @Test
    public void walksFromTheIntroToThePassword() throws Exception {
        CasinoMainActivity main = AuthScreens.mainScreen();
        RegistrationTZActivity rega = (RegistrationTZActivity) Screens.launch(new Intent(main, RegistrationTZActivity.class));
        AuthScreens.click(step(rega, RegaIntroFragment.class, 1), R.id.btn_lets_get_started);
        View phone = step(rega, PhoneFragment.class, 2);
        AuthScreens.type(phone, R.id.et_phone, "0712000641");
        AuthScreens.click(phone, R.id.btn_next_step);
        View pwd = step(rega, PasswordFragment.class, 3);
        AuthScreens.type(pwd, R.id.et_pwd, "Secret123");
        AuthScreens.click(pwd, R.id.btn_next_step);
        assertTrue("the Isle of Man build stays on the password step",
                Screens.visibleTexts(rega.getWindow().getDecorView()).contains("Step 3 of 5"));
    }
}
