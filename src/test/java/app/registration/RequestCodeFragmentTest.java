package app.registration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import app.auth.AuthScreens;
import com.evtario.sportpesa.authmodule.ui.registration.RegistrationActivity;
import com.evtario.sportpesa.casino.iom.R;
import com.evtario.sportpesa.casino.ui.CasinoMainActivity;

import java.util.Arrays;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testing.Screens;
import testing.StandIns;

/**
 * Asking for a new registration code (RequestCodeFragment), opened as the code page of the phone
 * registration opens it: its "request a code" link (ActionClickListener), when the page was
 * reached through "I have a registration code"; after registering, the link asks at once
 * (OtpPresenter). Also the registration's step header above the pages.
 */
@RunWith(RobolectricTestRunner.class)
public class RequestCodeFragmentTest {

    /**
     * Both servers are started before any screen, because the main screen and registration call
     * them.
     */
    @BeforeClass
    public static void servers() throws Exception {
        StandIns.appServer();
        StandIns.push();
    }

    /**
     * The test waits for the name page's view, because the clicks and typing that follow look up
     * views inside it.
     */
    static RegistrationActivity registration() throws Exception {
        CasinoMainActivity main = AuthScreens.mainScreen();
        RegistrationActivity rega = (RegistrationActivity) Screens.launch(new Intent(main, RegistrationActivity.class));
        assertTrue(AuthScreens.waitUntil(() -> rega.nameFragment.getView() != null, 3000));
        return rega;
    }

    /** "I have a registration code", the phone typed, then the link's dialog. */
    static RequestCodeFragment open(RegistrationActivity rega, String phone) {
        AuthScreens.click(rega.nameFragment.getView(), R.id.tv_already_have);
        // Page 1 of the pager is the code page; the polling waits until the pager has moved there.
        assertTrue(AuthScreens.waitUntil(() -> ((ViewPager) rega.findViewById(R.id.vp_rega)).getCurrentItem() == 1, 3000));
        AuthScreens.type(rega.detailsFragment.getView(), R.id.et_phone, phone);
        // The link's text must be visible on the code page before it is clicked.
        assertTrue("the link shows", Screens.visibleTexts(rega.detailsFragment.getView()).contains(rega.getString(R.string.action_request_new_code)));
        AuthScreens.click(rega.detailsFragment.getView(), R.id.tv_request_rega_code);
        RequestCodeFragment[] dialog = new RequestCodeFragment[1];
        assertTrue("the dialog shows", AuthScreens.waitUntil(() -> {
            for (androidx.fragment.app.Fragment f : rega.detailsFragment.getChildFragmentManager().getFragments()) {
                // The ternary keeps the last RequestCodeFragment among the child fragments and
                // never clears one that was already found.
                dialog[0] = f instanceof RequestCodeFragment ? (RequestCodeFragment) f : dialog[0];
            }
            // A view is also required, because callers look up fields inside it straight away.
            return dialog[0] != null && dialog[0].getView() != null;
        }, 8000));
        return dialog[0];
    }

    /**
     * Counts the entries in the server's auth.sms array whose "to" field equals the number; after
     * registering and one request, the count is 2.
     */
    static int smsCount(String to) {
        server.AppServer app;
        try {
            // appServer() declares a checked exception, so it is rethrown as an AssertionError to
            // keep smsCount usable inside polling lambdas.
            app = StandIns.appServer();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        int n = 0;
        // The array is iterated under the lock on app.data, so a write that also takes that lock
        // cannot change it during the scan.
        synchronized (app.data) {
            for (com.google.gson.JsonElement e : app.data.getAsJsonObject("auth").getAsJsonArray("sms")) {
                n += e.getAsJsonObject().get("to").getAsString().equals(to) ? 1 : 0;
            }
        }
        return n;
    }

    /** The account page sent: the code page of a registration waiting for its code. */
    static RegistrationActivity registered(String phone) throws Exception {
        RegistrationActivity rega = registration();
        View form = rega.nameFragment.getView();
        AuthScreens.type(form, R.id.et_phone, phone);
        AuthScreens.type(form, R.id.et_pwd, "Secret123");
        AuthScreens.type(form, R.id.et_confirm_pwd, "Secret123");
        ((CheckBox) form.findViewById(R.id.cb_remember)).setChecked(true);
        AuthScreens.click(rega.getWindow().getDecorView(), R.id.ll_next);
        // The test waits for both the first SMS and the code page's registrationParams, which
        // shows the code page received the new account.
        assertTrue(AuthScreens.waitUntil(() -> smsCount(phone) == 1 && rega.detailsFragment.registrationParams != null, 5000));
        return rega;
    }

    @Test
    public void theCodePageAsksForANewCodeAfterRegistering() throws Exception {
        // Each test uses its own number because the SMS counts are kept per number in server data
        // shared across the class.
        RegistrationActivity rega = registered("0712000603");
        View page = rega.detailsFragment.getView();
        AuthScreens.click(page, R.id.tv_request_rega_code);
        // The count of 2 is the registration's own SMS plus the one just requested.
        assertTrue("a new code is sent", AuthScreens.waitUntil(() -> smsCount("0712000603") == 2, 5000));
        // After a resend, the page shows the "sent again" text in place of the request link.
        assertTrue("the page says so", AuthScreens.waitUntil(() -> Screens.visibleTexts(page).contains(rega.getString(R.string.rega_code_sent_again))
                && !Screens.visibleTexts(page).contains(rega.getString(R.string.action_request_new_code)), 3000));
    }

    /** The registration's step header: the ovals in a row, each titled under it. */
    @Test
    public void theStepsStandInARowWithTheirTitles() throws Exception {
        RegistrationActivity rega = registration();
        assertTrue(Screens.visibleTexts(rega.findViewById(R.id.cc_registration)).containsAll(
                Arrays.asList(rega.getString(R.string.label_register), rega.getString(R.string.step_verify_account))));
        Rect oval1 = box(rega, R.id.img_oval_1), oval2 = box(rega, R.id.img_oval_2);
        Rect title1 = box(rega, R.id.tv_reg_acc), title2 = box(rega, R.id.tv_verify_account);
        // The strict comparisons require the ovals and the titles to sit left to right without
        // overlapping.
        assertTrue(oval1.right < oval2.left && title1.right < title2.left);
        // A title may touch its oval's bottom edge but must not rise above it.
        assertTrue(oval1.bottom <= title1.top && oval2.bottom <= title2.top);
    }

    static Rect box(RegistrationActivity rega, int id) {
        return AuthScreens.box(rega.findViewById(id));
    }

    @Test
    public void sendsANewCodeForThePendingRegistration() throws Exception {
        // A registration waiting for its code, sent from the account page of an earlier visit.
        registered("0712000601").finish();

        // A fresh registration screen opens for the number whose registration is still waiting for
        // its code.
        RegistrationActivity rega = registration();
        RequestCodeFragment dialog = open(rega, "0712000601");
        // The dialog's phone field starts with the number typed on the code page.
        assertEquals("0712000601", ((EditText) dialog.getView().findViewById(R.id.et_phone)).getText().toString());
        AuthScreens.click(dialog.getView(), R.id.btn_action);
        assertTrue("a new code is sent", AuthScreens.waitUntil(() -> smsCount("0712000601") == 2, 5000));
        assertTrue("the dialog closes", AuthScreens.waitUntil(() -> !dialog.isAdded(), 3000));
        // After the dialog closes, the code page still holds the same number.
        assertEquals("0712000601", ((EditText) rega.detailsFragment.getView().findViewById(R.id.et_phone)).getText().toString());
    }

    @Test
    public void refusesAnEmptyPhoneAndANumberWithoutARegistration() throws Exception {
        RequestCodeFragment dialog = open(registration(), "0712000602");
        View view = dialog.getView();
        TextView error = view.findViewById(R.id.tv_phone_err);
        // A single space counts as an empty phone.
        AuthScreens.type(view, R.id.et_phone, " ");
        AuthScreens.click(view, R.id.btn_action);
        assertEquals(View.VISIBLE, error.getVisibility());
        assertEquals(dialog.getString(R.string.field_required), error.getText().toString());
        // The server knows no registration waiting for this number.
        AuthScreens.type(view, R.id.et_phone, "0712000602");
        AuthScreens.click(view, R.id.btn_action);
        assertTrue(AuthScreens.waitUntil(() -> error.getVisibility() == View.VISIBLE
                && error.getText().toString().equals(dialog.getString(R.string.err_not_registered)), 5000));
        assertTrue("the dialog stays open", dialog.isAdded());
        // A refused number must not have caused any SMS.
        assertEquals(0, smsCount("0712000602"));
    }
}
