package com.evtario.sportpesa.authmodule.ui.rega.registration_za;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.auth.AuthScreens;
import app.auth.support.StringRes;
import app.registration.RegistrationStore;
import app.resources2.StringIds;
import com.evtario.sportpesa.commonmodule.data.network.error.APIError;
import com.evtario.sportpesa.casino.iom.R;
import com.evtario.sportpesa.casino.ui.CasinoMainActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.evtario.sportpesa.authmodule.data.params.RegistrationParams;
import com.evtario.sportpesa.authmodule.ui.rega.StartPlayingActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.Arrays;
import java.util.Collections;
import registration.PasswordFragment;
import registration.PhoneFragment;
import registration.RegaIntroFragment;
import registration.RegistrationTermsFragment;
import testing.Screens;
import testing.StandIns;

/**
 * South Africa's registration (RegistrationZAActivity), opened directly as a South African build's
 * register button would open it (this Isle of Man build's buttons open the Isle of Man form): the
 * steps to the terms, the code step with its request-code dialog, the ID check, and their rules.
 * Where this build's own country checks stop a step from handing on, the test makes the host call
 * a South African build's step makes.
 */
@RunWith(RobolectricTestRunner.class)
public class RegistrationZAActivityTest {

    static final String ID = "8001015009087";
    /** The holder the server stand-in gives for ID (data.auth.idHolders). */
    static final String HOLDER = "Thabo Mokoena";

    @BeforeClass
    public static void servers() throws Exception {
        StandIns.appServer();
        StandIns.push();
    }

    static RegistrationZAActivity opened;

    static RegistrationZAActivity open() throws Exception {
        CasinoMainActivity main = AuthScreens.mainScreen();
        return opened = (RegistrationZAActivity) Screens.launch(new Intent(main, RegistrationZAActivity.class));
    }

    /** The code step marks a registration as waiting for its code on this device: none is left. */
    @After
    public void clearPendingCode() {
        if (opened != null) {
            new RegistrationStore(opened.preferences.sharedPreferences).setPendingCode("");
            opened = null;
        }
    }

    /** The page of the step once it shows, with the step counter checked. */
    static View page(RegistrationZAActivity rega, Class<? extends Fragment> type, int number) {
        Fragment f = AuthScreens.fragment(rega, type, 3000);
        assertTrue(type.getSimpleName() + " shows", AuthScreens.waitUntil(() -> f.getView() != null && f.getView().isShown(), 3000));
        assertTrue(Screens.visibleTexts(rega.getWindow().getDecorView()).contains("Step " + number + " of 8"));
        return f.getView();
    }

    /**
     * Walks the steps with valid entries up to the password. This build's password step takes no
     * input (PasswordInputFilter lets characters through only in Kenya, Tanzania and South
     * Africa) and hands on to nothing (PasswordFragment.submitCredentials has no Isle of Man
     * branch), so the terms are opened with the host call a South African build's password step
     * makes (showUserDetails).
     */
    static RegistrationTermsFragment toTerms(RegistrationZAActivity rega, String phoneNumber) {
        return toTerms(rega, phoneNumber, null, null);
    }

    /**
     * As above; a wrong ID number given first must be refused with the message, and a short phone
     * number with its error, which goes as the number is typed again.
     */
    static RegistrationTermsFragment toTerms(RegistrationZAActivity rega, String phoneNumber, String wrongId, String message) {
        AuthScreens.click(page(rega, RegaIntroFragment.class, 1), R.id.btn_lets_get_started);
        View type = page(rega, TypeOfIdFragment.class, 2);
        AuthScreens.click(type, R.id.rb_za_id);
        AuthScreens.click(type, R.id.btn_next_step);
        View id = page(rega, IdentificationNumberFragment.class, 3);
        if (wrongId != null) {
            AuthScreens.type(id, R.id.et_id_number, wrongId);
            AuthScreens.click(id, R.id.btn_next_step);
            assertEquals(message, ((TextView) id.findViewById(R.id.tv_id_number_err)).getText().toString());
            page(rega, IdentificationNumberFragment.class, 3);
        }
        AuthScreens.type(id, R.id.et_id_number, ID);
        AuthScreens.click(id, R.id.btn_next_step);
        View phone = page(rega, PhoneFragment.class, 4);
        TextView phoneError = phone.findViewById(R.id.tv_phone_err);
        if (wrongId != null) {
            AuthScreens.type(phone, R.id.et_phone, "0727");
            AuthScreens.click(phone, R.id.btn_next_step);
            assertEquals(Collections.singletonList(rega.getString(StringRes.err_phone_number_9_10_digits_rega)), Screens.visibleTexts(phoneError));
        }
        AuthScreens.type(phone, R.id.et_phone, phoneNumber);
        assertEquals(View.GONE, phoneError.getVisibility());
        AuthScreens.click(phone, R.id.btn_next_step);
        assertNotNull(page(rega, PasswordFragment.class, 5).findViewById(R.id.et_pwd));
        rega.showUserDetails(phoneNumber, AuthScreens.PASSWORD, rega.idNumber, rega.idSelected);
        page(rega, RegistrationTermsFragment.class, 6);
        return AuthScreens.fragment(rega, RegistrationTermsFragment.class, 0);
    }

    @Test
    public void walksFromTheIntroToTheTerms() throws Exception {
        RegistrationZAActivity rega = open();
        RegistrationTermsFragment terms = toTerms(rega, "0727270601");
        assertEquals(ID, terms.idNumber);
        assertTrue(rega.idSelected);
        assertEquals("0727270601", terms.username);
    }

    @Test
    public void theTypeOfIdPageNamesItsChoicesAboveNext() throws Exception {
        RegistrationZAActivity rega = open();
        AuthScreens.click(page(rega, RegaIntroFragment.class, 1), R.id.btn_lets_get_started);
        View type = page(rega, TypeOfIdFragment.class, 2);
        assertEquals(Arrays.asList(rega.getString(R.string.label_type_of_id), rega.getString(R.string.choose_type_of_id),
                rega.getString(R.string.label_za_id_number), rega.getString(R.string.label_passport_number),
                rega.getString(R.string.action_next)), Screens.visibleTexts(type));
        assertTrue("the South African ID is chosen at first", ((RadioButton) type.findViewById(R.id.rb_za_id)).isChecked());
        assertTrue(AuthScreens.box(type.findViewById(R.id.rb_passport)).bottom
                <= AuthScreens.box(type.findViewById(R.id.btn_next_step)).top);
    }

    @Test
    public void confirmsTheCodeAfterAskingForANewOne() throws Exception {
        RegistrationZAActivity rega = open();
        String phoneNumber = "0727270602";
        RegistrationTermsFragment terms = toTerms(rega, phoneNumber);
        AuthScreens.click(terms.getView(), R.id.cb_tc);
        AuthScreens.click(terms.getView(), R.id.btn_complete);
        assertTrue("the terms send the registration", AuthScreens.waitUntil(() -> lastCode(phoneNumber) != null, 3000));
        String first = AuthScreens.lastCode(phoneNumber);
        // What the terms hand on in a South African build (their ZA branch adds the ID number).
        RegistrationParams params = terms.presenter.params;
        params.setIdNumber(terms.idNumber);
        params.setPwdConfirm(terms.password);
        rega.registerWithIdNumber(params);
        View code = page(rega, RegistrationZaFragment.class, 7);
        AuthScreens.type(code, R.id.et_za_id_or_passport, ID);
        AuthScreens.type(code, R.id.et_phone, phoneNumber);
        assertTrue("the link shows", Screens.visibleTexts(code).contains(rega.getString(R.string.action_request_new_code)));
        AuthScreens.click(code, R.id.tv_request_rega_code);
        RequestCodeDialogFragment dialog = AuthScreens.fragment(rega, RequestCodeDialogFragment.class, 3000);
        AuthScreens.click(dialog.getView(), R.id.btn_action);
        assertTrue("a new code is sent", AuthScreens.waitUntil(() -> !first.equals(lastCode(phoneNumber)), 3000));
        AuthScreens.type(code, R.id.et_code, AuthScreens.lastCode(phoneNumber));
        AuthScreens.click(code, R.id.btn_next_step);
        // The account is made with the ID; the ID check offers the holder's name the server gave.
        assertTrue(Screens.visibleTexts(page(rega, VerifyIDZAFragment.class, 8)).contains(HOLDER));
        assertEquals(ID, AuthScreens.accountField(phoneNumber, "idNumber"));
    }

    @Test
    public void verifiesTheIdAndStartsPlaying() throws Exception {
        RegistrationZAActivity rega = open();
        String usr = AuthScreens.account("0727270603", AuthScreens.PASSWORD, "0727270603", "1980-01-01");
        synchronized (StandIns.appServer().data) {
            account(usr).addProperty("idNumber", ID);
        }
        // The code step, as the terms open it; then what it hands on once the code is confirmed:
        // the account's number and ID, and the names the server holds for the ID.
        RegistrationParams params = new RegistrationParams();
        params.setUsr(usr);
        params.setIdNumber(ID);
        rega.registerWithIdNumber(params);
        page(rega, RegistrationZaFragment.class, 7);
        rega.registerWithBonus(params, Collections.singletonList(HOLDER));
        View verify = page(rega, VerifyIDZAFragment.class, 8);
        assertTrue(Screens.visibleTexts(verify).contains(rega.getString(R.string.confirm_id_holder_name)));
        AuthScreens.click(verify, R.id.rb1);
        AuthScreens.click(verify, R.id.btn_next_step);
        assertTrue("the start-playing screen opens", started(StartPlayingActivity.class, 3000));
        assertEquals(HOLDER, AuthScreens.accountField(usr, "idName"));
    }

    @Test
    public void showsTheRulesAndRefusals() throws Exception {
        RegistrationZAActivity rega = open();
        String phoneNumber = "0727270604";
        // An ID number whose check digit is wrong.
        RegistrationTermsFragment terms = toTerms(rega, phoneNumber, "8001015009088", rega.getString(StringRes.err_id_not_valid));
        AuthScreens.click(terms.getView(), R.id.cb_tc);
        AuthScreens.click(terms.getView(), R.id.btn_complete);
        assertTrue(AuthScreens.waitUntil(() -> lastCode(phoneNumber) != null, 3000));
        RegistrationParams params = terms.presenter.params;
        params.setIdNumber(terms.idNumber);
        rega.registerWithIdNumber(params);
        View code = page(rega, RegistrationZaFragment.class, 7);
        // No code, no phone number.
        AuthScreens.click(code, R.id.btn_next_step);
        assertEquals(rega.getString(StringIds.err_input_empty), ((TextView) code.findViewById(R.id.tv_code_err)).getText().toString());
        assertTrue(code.findViewById(R.id.tv_phone_err).getVisibility() == View.VISIBLE);
        // A wrong code: the server refuses it and the step stays.
        AuthScreens.type(code, R.id.et_phone, phoneNumber);
        AuthScreens.type(code, R.id.et_code, AuthScreens.lastCode(phoneNumber).equals("000000") ? "111111" : "000000");
        AuthScreens.click(code, R.id.btn_next_step);
        String wrong = rega.getResources().getStringArray(R.array.error_codes)[APIError.getIndexOfErrorMessage(1007)];
        assertTrue(AuthScreens.waitUntil(() -> Screens.visibleTexts(rega.getWindow().getDecorView()).contains(wrong), 3000));
        page(rega, RegistrationZaFragment.class, 7);
    }

    static JsonObject account(String usr) throws Exception {
        for (JsonElement e : StandIns.appServer().data.getAsJsonObject("auth").getAsJsonArray("accounts")) {
            if (usr.equals(e.getAsJsonObject().get("usr").getAsString())) {
                return e.getAsJsonObject();
            }
        }
        throw new AssertionError("no account " + usr);
    }

    /** Whether the app starts an activity of the type, waiting for it. */
    static boolean started(Class<?> type, long ms) {
        return AuthScreens.waitUntil(() -> {
            for (Intent i = Screens.nextStartedActivity(); i != null; i = Screens.nextStartedActivity()) {
                if (i.getComponent() != null && i.getComponent().getClassName().equals(type.getName())) {
                    return true;
                }
            }
            return false;
        }, ms);
    }

    /** The code in the last SMS to the number, or null while none was sent. */
    static String lastCode(String phone) {
        try {
            return AuthScreens.lastCode(phone);
        } catch (Exception | AssertionError none) {
            return null;
        }
    }
}
