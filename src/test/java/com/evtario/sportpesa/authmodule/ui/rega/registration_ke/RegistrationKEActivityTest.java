package com.evtario.sportpesa.authmodule.ui.rega.registration_ke;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import app.auth.AuthScreens;
import com.evtario.sportpesa.casino.iom.R;
import com.evtario.sportpesa.casino.ui.CasinoMainActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testing.Screens;
import testing.StandIns;

/**
 * The step-by-step registration (RegistrationKEActivity), opened as the main screen's register
 * button opens it in a Kenyan build: the intro and the phone step hand on to the password step.
 * The password step hands on (to the terms) only in a Kenyan, Tanzanian or South African build;
 * this build is the Isle of Man's, so the walk ends there.
 */
@RunWith(RobolectricTestRunner.class)
public class RegistrationKEActivityTest {

    @BeforeClass
    public static void servers() throws Exception {
        StandIns.appServer();
        StandIns.push();
    }

    /** Waits for the step's view to show and checks the step counter. */
    private static View step(RegistrationKEActivity rega, int id, int number) {
        View[] found = new View[1];
        assertTrue("step " + number + " shows", AuthScreens.waitUntil(() ->
                (found[0] = rega.findViewById(id)) != null && found[0].isShown(), 3000));
        assertTrue(Screens.visibleTexts(rega.getWindow().getDecorView()).contains("Step " + number + " of 5"));
        return found[0];
    }

    @Test
    public void walksFromTheIntroToThePassword() throws Exception {
        CasinoMainActivity main = AuthScreens.mainScreen();
        RegistrationKEActivity rega = (RegistrationKEActivity) Screens.launch(new Intent(main, RegistrationKEActivity.class));
        step(rega, R.id.btn_lets_get_started, 1).performClick();
        View phone = step(rega, R.id.et_phone, 2);
        AuthScreens.type((View) phone.getParent(), R.id.et_phone, "0712000501");
        AuthScreens.click(rega.getWindow().getDecorView(), R.id.btn_next_step);
        View pwd = step(rega, R.id.et_pwd, 3);
        View page = (View) pwd.getParent();
        AuthScreens.type(page, R.id.et_pwd, "Secret123");
        AuthScreens.click(page, R.id.btn_next_step);
        assertTrue("the Isle of Man build stays on the password step",
                Screens.visibleTexts(rega.getWindow().getDecorView()).contains("Step 3 of 5"));
    }
}
