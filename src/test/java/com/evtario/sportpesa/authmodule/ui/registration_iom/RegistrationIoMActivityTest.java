package com.evtario.sportpesa.authmodule.ui.registration_iom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import app.auth.AuthScreens;
import com.evtario.sportpesa.casino.iom.R;
import com.evtario.sportpesa.casino.ui.CasinoMainActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testing.Screens;
import testing.StandIns;

/** Registering from the main screen's register button (the Isle of Man form of this build). */
@RunWith(RobolectricTestRunner.class)
public class RegistrationIoMActivityTest {

    @BeforeClass
    public static void servers() throws Exception {
        StandIns.appServer();
        StandIns.push();
    }

    @Test
    public void registersFromTheMainScreen() throws Exception {
        CasinoMainActivity main = AuthScreens.mainScreen();
        AuthScreens.click(main.getWindow().getDecorView(), R.id.btn_register_betslip);
        RegistrationIoMActivity rega = (RegistrationIoMActivity) AuthScreens.follow(RegistrationIoMActivity.class, 5000);
        AuthScreens.waitUntil(() -> false, 500);
        View page = rega.firstFragment.getView();
        assertNotNull(page);
        Spinner prefix = page.findViewById(R.id.s_prefixnumber);
        Spinner country = page.findViewById(R.id.sp_country_res);
        System.out.println("PREFIX " + prefix.getCount() + " " + prefix.getSelectedItem());
        System.out.println("COUNTRY " + country.getCount() + " " + country.getSelectedItem());
        System.out.println("TEXTS " + Screens.visibleTexts(rega.getWindow().getDecorView()));
        select(prefix, "(+44)");
        select(country, "United Kingdom");
        AuthScreens.type(page, R.id.et_username, "newplayer1");
        AuthScreens.type(page, R.id.et_email, "new1@example.com");
        AuthScreens.type(page, R.id.et_pwd, "Secret123");
        AuthScreens.type(page, R.id.et_phonenumber, "7624000301");
        AuthScreens.click(rega.getWindow().getDecorView(), R.id.ll_next);
        ViewPager pager = rega.findViewById(R.id.vp_rega);
        AuthScreens.waitUntil(() -> pager.getCurrentItem() == 1, 5000);
        System.out.println("TEXTS2 " + Screens.visibleTexts(rega.getWindow().getDecorView()));
        assertEquals(1, pager.getCurrentItem());
        View details = rega.secondFragment.getView();
        AuthScreens.type(details, R.id.et_first_name, "Anna");
        AuthScreens.type(details, R.id.et_last_name, "Kerr");
        AuthScreens.type(details, R.id.et_dob, "01/02/1990");
        AuthScreens.type(details, R.id.et_email, "new1@example.com");
        AuthScreens.type(details, R.id.et_mobile, "447624000301");
        ((android.widget.CheckBox) details.findViewById(R.id.cb_terms_conds)).setChecked(true);
        AuthScreens.click(rega.getWindow().getDecorView(), R.id.ll_next);
        AuthScreens.waitUntil(() -> false, 3000);
        System.out.println("TEXTS3 " + Screens.visibleTexts(rega.getWindow().getDecorView()));
        Intent next;
        while ((next = Screens.nextStartedActivity()) != null) System.out.println("STARTED " + next);
        System.out.println("ACCOUNT " + AuthScreens.accountField("newplayer1", "fName"));
    }

    private static void select(Spinner spinner, String part) {
        for (int i = 0; i < spinner.getCount(); i++) {
            if (String.valueOf(spinner.getItemAtPosition(i)).contains(part)) {
                spinner.setSelection(i);
                return;
            }
        }
        throw new AssertionError("No item " + part);
    }
}
