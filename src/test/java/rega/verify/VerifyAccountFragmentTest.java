package rega.verify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import app.auth.AuthScreens;
import com.evtario.sportpesa.authmodule.data.params.RegistrationParams;
import com.evtario.sportpesa.authmodule.ui.rega.StartPlayingActivity;
import com.evtario.sportpesa.authmodule.ui.rega.registration_ke.RegistrationKEActivity;
import com.evtario.sportpesa.casino.iom.R;
import com.evtario.sportpesa.casino.ui.CasinoMainActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import testing.Screens;
import testing.StandIns;

/**
 * Confirming a new account with the code sent to it (VerifyAccountFragment), the last step of the
 * step-by-step registration (RegistrationKEActivity), opened as the terms step opens it once the
 * registration is sent (registerAccount with its params); the account logs in and the start
 * screen follows.
 */
@RunWith(RobolectricTestRunner.class)
public class VerifyAccountFragmentTest {

    @BeforeClass
    public static void servers() throws Exception {
        StandIns.appServer();
        StandIns.push();
    }

    /** A registration waiting for its code on the server (what the terms step sends in Kenya). */
    static void pending(String usr, String pwd) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(StandIns.appServer().base() + "register").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = c.getOutputStream()) {
            out.write(("{\"usr\":\"" + usr + "\",\"pwd\":\"" + pwd + "\"}").getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, c.getResponseCode());
    }

    /** The page as the terms step opens it for the registration of usr. */
    static VerifyAccountFragment opened(String usr) throws Exception {
        CasinoMainActivity main = AuthScreens.mainScreen();
        RegistrationKEActivity rega = (RegistrationKEActivity) Screens.launch(new Intent(main, RegistrationKEActivity.class));
        RegistrationParams params = new RegistrationParams();
        params.setUsr(usr);
        params.setPwd("Secret123");
        rega.registerAccount(params);
        VerifyAccountFragment page = AuthScreens.fragment(rega, VerifyAccountFragment.class, 3000);
        assertTrue(AuthScreens.waitUntil(() -> page.getView() != null && page.getView().isShown(), 3000));
        assertTrue(Screens.visibleTexts(rega.getWindow().getDecorView()).contains("Step 5 of 5"));
        return page;
    }

    /** The number known, only the code is asked for: words in order, the button last. */
    @Test
    public void showsItsWordsWithTheNumberHidden() throws Exception {
        VerifyAccountFragment page = opened("0712000622");
        View view = page.getView();
        assertEquals(Arrays.asList(page.getString(R.string.verify_your_account), page.getString(R.string.fill_rega_code_za),
                page.getString(R.string.ull_receive_code) + "[0712000622].", page.getString(R.string.label_registration_code),
                page.getString(R.string.label_complete)), Screens.visibleTexts(view));
        assertFalse("the phone field goes with its box", view.findViewById(R.id.et_phone).isShown());
        assertFalse("no error yet", view.findViewById(R.id.tv_code_err).isShown());
        assertEquals(page.getString(R.string.hint_rega_code), ((EditText) view.findViewById(R.id.et_code)).getHint().toString());
        assertTrue(AuthScreens.box(view.findViewById(R.id.et_code)).bottom
                <= AuthScreens.box(view.findViewById(R.id.btn_complete)).top);
    }

    @Test
    public void confirmsTheCodeAndStartsPlaying() throws Exception {
        pending("0712000621", "Secret123");
        VerifyAccountFragment page = opened("0712000621");
        AuthScreens.type(page.getView(), R.id.et_code, AuthScreens.lastCode("0712000621"));
        AuthScreens.click(page.getView(), R.id.btn_complete);
        StartPlayingActivity start = (StartPlayingActivity) AuthScreens.follow(StartPlayingActivity.class, 5000);
        assertEquals("0712000621", start.username);
        assertEquals("active", AuthScreens.accountField("0712000621", "status"));
    }
}
