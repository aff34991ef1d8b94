package app.registration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.viewpager.widget.ViewPager;

import app.auth.AuthScreens;
import app.ui.list.TabPagerAdapter;
import com.evtario.sportpesa.authmodule.data.params.RegistrationParams;
import com.evtario.sportpesa.authmodule.ui.SuccessfullySetActivity;
import com.evtario.sportpesa.authmodule.ui.registration.RegistrationActivity;
import com.evtario.sportpesa.casino.iom.R;
import com.evtario.sportpesa.casino.ui.CasinoMainActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import testing.Screens;
import testing.StandIns;

/**
 * The ID page of the phone registration (VerifyIdFragment): the third page RegistrationActivity
 * adds in South African builds, opened as the code page opens it (showRegistrationData with the
 * registered account and the ID numbers to choose from); the chosen one goes to the server and
 * the account logs in.
 */
@RunWith(RobolectricTestRunner.class)
public class VerifyIdFragmentTest {

    @BeforeClass
    public static void servers() throws Exception {
        StandIns.appServer();
        StandIns.push();
    }

    @Test
    public void storesTheChosenIdAndLogsIn() throws Exception {
        AuthScreens.account("0712000611", "Secret123", "0712000611", "1990-01-01");
        CasinoMainActivity main = AuthScreens.mainScreen();
        RegistrationActivity rega = (RegistrationActivity) Screens.launch(new Intent(main, RegistrationActivity.class));
        assertTrue(AuthScreens.waitUntil(() -> rega.nameFragment.getView() != null, 3000));
        // The third page, as onCreate adds it in a South African build (this build is the Isle of Man's).
        ViewPager pager = rega.findViewById(R.id.vp_rega);
        ((TabPagerAdapter) pager.getAdapter()).addFragmentWithoutTitle(rega.idFragment = new VerifyIdFragment());
        AuthScreens.click(rega.nameFragment.getView(), R.id.tv_already_have);
        assertTrue(AuthScreens.waitUntil(() -> rega.idFragment.getView() != null, 3000));

        RegistrationParams params = new RegistrationParams();
        params.setUsr("0712000611");
        params.setPwd("Secret123");
        rega.detailsFragment.showRegistrationData(params, Arrays.asList("8001015009087", "8001015009088", "8001015009089"));
        assertTrue(AuthScreens.waitUntil(() -> pager.getCurrentItem() == 2, 3000));
        assertTrue(Screens.visibleTexts(rega.idFragment.getView()).contains("8001015009088"));
        AuthScreens.click(rega.idFragment.getView(), R.id.rb2);
        AuthScreens.click(rega.getWindow().getDecorView(), R.id.ll_next);
        AuthScreens.follow(SuccessfullySetActivity.class, 5000);
        assertEquals("8001015009088", AuthScreens.accountField("0712000611", "idNumber"));
    }
}
