package com.evtario.sportpesa.authmodule.ui.rega.registration_ke;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;

import app.auth.AuthScreens;
import com.evtario.sportpesa.authmodule.ui.rega.StartPlayingActivity;
import com.evtario.sportpesa.casino.iom.R;
import com.evtario.sportpesa.casino.ui.CasinoMainActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testing.Screens;
import testing.StandIns;

/**
 * The step-by-step registration (RegistrationKEActivity: intro, phone, password, terms, the
 * account's code), opened as the main screen's register button opens it in a Kenyan build.
 */
@RunWith(RobolectricTestRunner.class)
public class RegistrationKEActivityTest {

    @BeforeClass
    public static void servers() throws Exception {
        StandIns.appServer();
        StandIns.push();
    }

    private static View step(RegistrationKEActivity rega, int id) {
        View[] found = new View[1];
        AuthScreens.waitUntil(() -> (found[0] = rega.findViewById(id)) != null && found[0].isShown(), 3000);
        System.out.println("STEP " + Screens.visibleTexts(rega.getWindow().getDecorView()));
        return found[0];
    }

    @Test
    public void registersStepByStep() throws Exception {
        CasinoMainActivity main = AuthScreens.mainScreen();
        RegistrationKEActivity rega = (RegistrationKEActivity) Screens.launch(new Intent(main, RegistrationKEActivity.class));
        step(rega, R.id.btn_lets_get_started).performClick();
        View phone = step(rega, R.id.et_phone);
        AuthScreens.type((View) phone.getParent(), R.id.et_phone, "0712000501");
        AuthScreens.click(rega.getWindow().getDecorView(), R.id.btn_next_step);
        View pwd = step(rega, R.id.et_pwd);
        AuthScreens.type((View) pwd.getParent(), R.id.et_pwd, "Secret123");
        AuthScreens.click(rega.getWindow().getDecorView(), R.id.btn_next_step);
        View tc = step(rega, R.id.cb_tc);
        ((CheckBox) tc).setChecked(true);
        AuthScreens.click(rega.getWindow().getDecorView(), R.id.btn_complete);
        step(rega, R.id.et_code);
        AuthScreens.waitUntil(() -> false, 1000);
        System.out.println("SMS " + AuthScreens.lastSms("0712000501"));
        Intent next;
        while ((next = Screens.nextStartedActivity()) != null) System.out.println("STARTED " + next);
    }
}
