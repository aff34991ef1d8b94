package com.evtario.sportpesa.authmodule.ui.rega;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.auth.AuthScreens;
import com.evtario.sportpesa.casino.iom.R;
import com.evtario.sportpesa.casino.ui.CasinoMainActivity;
import com.evtario.sportpesa.commonmodule.data.preferences.AppPreferences;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testing.Screens;
import testing.StandIns;

/**
 * The screen that ends a registration (StartPlayingActivity), opened as the registration steps
 * open it (createIntent with the new account, to be remembered): its thanks, and its button,
 * which remembers the account and has the main screen open again for its login.
 */
@RunWith(RobolectricTestRunner.class)
public class StartPlayingActivityTest {

    @BeforeClass
    public static void servers() throws Exception {
        StandIns.appServer();
        StandIns.push();
    }

    @Test
    public void thanksAndLeadsToTheMainScreen() throws Exception {
        CasinoMainActivity main = AuthScreens.mainScreen();
        StartPlayingActivity start = (StartPlayingActivity) Screens.launch(StartPlayingActivity.createIntent(main, "0712000631", true));
        assertTrue(Screens.visibleTexts(start.getWindow().getDecorView()).contains(start.getString(R.string.thank_you_for_completing)));
        AuthScreens.click(start.getWindow().getDecorView(), R.id.btn_start_playing);
        CasinoMainActivity next = (CasinoMainActivity) AuthScreens.follow(CasinoMainActivity.class, 5000);
        assertTrue("the main screen opens for a login", next.getIntent().getBooleanExtra("token_expired", false));
        assertEquals("0712000631", new AppPreferences(start).getUsername());
    }
}
