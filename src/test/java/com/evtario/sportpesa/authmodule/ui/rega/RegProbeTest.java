package com.evtario.sportpesa.authmodule.ui.rega;

import android.app.Activity;
import android.content.Intent;

import app.auth.AuthScreens;
import com.evtario.sportpesa.casino.ui.CasinoMainActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testing.Screens;
import testing.StandIns;

@RunWith(RobolectricTestRunner.class)
public class RegProbeTest {
    @BeforeClass
    public static void servers() throws Exception {
        StandIns.appServer();
        StandIns.push();
    }

    private void probe(Class<? extends Activity> type) throws Exception {
        try {
            CasinoMainActivity main = AuthScreens.mainScreen();
            Activity a = Screens.launch(new Intent(main, type));
            AuthScreens.waitUntil(() -> false, 500);
            System.out.println("PROBE " + type.getSimpleName() + " " + Screens.visibleTexts(a.getWindow().getDecorView()));
        } catch (Throwable t) {
            System.out.println("PROBE " + type.getSimpleName() + " FAILED " + t);
            t.printStackTrace(System.out);
        }
    }

    @Test
    public void probeAll() throws Exception {
        probe(com.evtario.sportpesa.authmodule.ui.registration.RegistrationActivity.class);
        probe(com.evtario.sportpesa.authmodule.ui.rega.registration_ke.RegistrationKEActivity.class);
        probe(com.evtario.sportpesa.authmodule.ui.rega.registration_tz.RegistrationTZActivity.class);
        probe(com.evtario.sportpesa.authmodule.ui.rega.registration_za.RegistrationZAActivity.class);
    }
}
