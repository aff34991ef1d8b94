/*
 * Tests RegistrationActivity under Robolectric by driving its two ViewPager pages the way a user
 * would. open() launches the activity from the main screen and waits until the account form has a
 * view. account() fills page 0, confirm() fills page 1, and both press the window's next button.
 * onPage() waits for the pager to reach a given page. Each test opens a fresh activity, while the
 * setup in servers() runs once and is shared by every test in the class. The code a test confirms
 * is read back with AuthScreens.lastCode, and the result is read with AuthScreens.accountField.
 */
package com.evtario.sportpesa.authmodule.ui.registration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import app.auth.AuthScreens;
import com.evtario.sportpesa.authmodule.ui.SuccessfullySetActivity;
import com.evtario.sportpesa.casino.iom.R;
import com.evtario.sportpesa.casino.ui.CasinoMainActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import testing.Screens;
import testing.StandIns;

/**
 * The phone-number registration (RegistrationActivity: the account form, then the SMS code),
 * opened as the main screen's register button opens it in builds for the other countries.
 */
@RunWith(RobolectricTestRunner.class)
public class RegistrationActivityTest {

    /**
     * Runs once before the first test, so every test in this class shares one setup instead of
     * repeating it.
     */
    @BeforeClass
    public static void servers() throws Exception {
        StandIns.appServer();
        StandIns.push();
    }

    /**
     * Starts the activity with an explicit Intent whose context is the main screen, instead of
     * clicking a button there.
     */
    private static RegistrationActivity open() throws Exception {
        CasinoMainActivity main = AuthScreens.mainScreen();
        RegistrationActivity rega = (RegistrationActivity) Screens.launch(new Intent(main, RegistrationActivity.class));
        // The helpers below call nameFragment.getView().findViewById with no null check. Waiting
        // up to 3000 ms for the view turns a form that never inflates into a clear assertion
        // failure rather than a NullPointerException.
        assertTrue(AuthScreens.waitUntil(() -> rega.nameFragment.getView() != null, 3000));
        return rega;
    }

    private static boolean onPage(RegistrationActivity rega, int page) {
        // Returns the wait's result instead of asserting it, so the caller chooses the failure
        // message. Page 0 is the account form and page 1 is the code page, and the wait lasts up
        // to 5000 ms.
        return AuthScreens.waitUntil(() -> ((ViewPager) rega.findViewById(R.id.vp_rega)).getCurrentItem() == page, 5000);
    }

    /** Fills the account form and taps next. */
    private static void account(RegistrationActivity rega, String phone, String pwd, String confirm, boolean terms) {
        // The terms box is set with setChecked rather than clicked. Next is looked up from the
        // decor view because the same button serves both pages.
        View form = rega.nameFragment.getView();
        AuthScreens.type(form, R.id.et_phone, phone);
        AuthScreens.type(form, R.id.et_pwd, pwd);
        AuthScreens.type(form, R.id.et_confirm_pwd, confirm);
        ((CheckBox) form.findViewById(R.id.cb_remember)).setChecked(terms);
        AuthScreens.click(rega.getWindow().getDecorView(), R.id.ll_next);
    }

    private static void confirm(RegistrationActivity rega, String phone, String code) {
        View page = rega.detailsFragment.getView();
        // A null phone leaves the code page's phone field as the account page filled it. The first
        // test relies on this and checks that the number was carried over.
        if (phone != null) {
            AuthScreens.type(page, R.id.et_phone, phone);
        }
        AuthScreens.type(page, R.id.et_code, code);
        AuthScreens.click(rega.getWindow().getDecorView(), R.id.ll_next);
    }

    @Test
    public void registersWithTheSmsCode() throws Exception {
        RegistrationActivity rega = open();
        account(rega, "0712000401", "Secret123", "Secret123", true);
        assertTrue("the code is sent and its page shown", onPage(rega, 1));
        // The code page must already hold the number typed on page 0, which is why confirm() can
        // pass null for the phone.
        assertEquals("0712000401", ((EditText) rega.detailsFragment.getView().findViewById(R.id.et_phone)).getText().toString());
        // Reads the code last sent to this number and submits it unchanged, so the registration
        // only completes if the server accepts its own code.
        confirm(rega, null, AuthScreens.lastCode("0712000401"));
        AuthScreens.follow(SuccessfullySetActivity.class, 5000);
        assertEquals("active", AuthScreens.accountField("0712000401", "status"));
    }

    @Test
    public void theAccountPageNamesItsFieldsInOrderAndScrollsAboveNext() throws Exception {
        RegistrationActivity rega = open();
        View form = rega.nameFragment.getView();
        // There are five fields but only four hints. The loop checks hints for indexes 0 to 3, and
        // the checkbox at index 4 is checked only for visibility and position.
        int[] fields = {R.id.et_phone, R.id.et_pwd, R.id.et_confirm_pwd, R.id.et_rafiki_number, R.id.cb_remember};
        String[] hints = {rega.getString(R.string.label_phone_number), rega.getString(R.string.label_password),
                rega.getString(R.string.label_confirm_password), rega.getString(R.string.hint_rafiki_number)};
        // top holds the bottom edge of the previous field. For example, a phone field at y=100
        // with height 48 sets top to 148, so the password field must start at 148 or lower on
        // screen. This proves the fields appear in this order and do not overlap.
        int top = 0;
        for (int i = 0; i < fields.length; i++) {
            TextView field = form.findViewById(fields[i]);
            if (i < hints.length) {
                assertEquals(hints[i], String.valueOf(field.getHint()));
            }
            int[] at = new int[2];
            field.getLocationInWindow(at);
            assertTrue(field.isShown() && at[1] >= top);
            top = at[1] + field.getHeight();
        }
        CheckBox terms = form.findViewById(R.id.cb_remember);
        // Each colour span in the terms text must have non-zero alpha. If the text has no spans,
        // the loop asserts nothing.
        for (ForegroundColorSpan link : ((Spanned) terms.getText()).getSpans(0, terms.length(), ForegroundColorSpan.class)) {
            assertTrue("the terms' links show", Color.alpha(link.getForegroundColor()) > 0);
        }
        // This build is not South Africa's: no ID field and no ID type.
        for (int id : new int[] {R.id.et_id_number, R.id.rb_za_id, R.id.rb_passport}) {
            assertFalse(form.findViewById(id).isShown());
        }
        // The page scrolls to its terms box, with next shown whole under it.
        ((ScrollView) rega.findViewById(R.id.scrollview)).fullScroll(View.FOCUS_DOWN);
        // The condition is never true, so this call is only a 300 ms pause that lets the scroll
        // settle before positions are measured.
        AuthScreens.waitUntil(() -> false, 300);
        Rect box = AuthScreens.box(terms);
        View next = rega.findViewById(R.id.ll_next);
        Rect shown = AuthScreens.box(next);
        // A visible height equal to the view's full height means next is not clipped. A top at or
        // below the box's bottom means it sits under the terms box.
        assertTrue("next shows whole", shown.height() == next.getHeight() && shown.top >= box.bottom);
    }

    @Test
    public void confirmsACodeAlreadyReceived() throws Exception {
        RegistrationActivity rega = open();
        account(rega, "0712000402", "Secret123", "Secret123", true);
        assertTrue(onPage(rega, 1));
        // The code is kept here because the same code is submitted after the trip back and forth
        // between the pages.
        String code = AuthScreens.lastCode("0712000402");
        // Back (the code page forgets the registration), then "I have a registration code".
        AuthScreens.click(rega.getWindow().getDecorView(), R.id.img_nav_icon);
        assertTrue(onPage(rega, 0));
        // After going back, this link reaches the code page without a new submission, so the phone
        // must be typed again before the code.
        AuthScreens.click(rega.nameFragment.getView(), R.id.tv_already_have);
        assertTrue(onPage(rega, 1));
        confirm(rega, "0712000402", code);
        AuthScreens.follow(SuccessfullySetActivity.class, 5000);
        assertEquals("active", AuthScreens.accountField("0712000402", "status"));
    }

    @Test
    public void checksBothPages() throws Exception {
        RegistrationActivity rega = open();
        View form = rega.nameFragment.getView();
        // No phone, a short password, a different confirmation, the terms box unticked: nothing is
        // sent, and the phone's error stands under the phone, none under the friend's number.
        account(rega, "", "abc", "abd", false);
        // Only the phone gets the required-field error. The friend's number field, which was left
        // empty, must stay without one.
        assertEquals(rega.getString(R.string.field_required), String.valueOf(((EditText) form.findViewById(R.id.et_phone)).getError()));
        assertNull(((EditText) form.findViewById(R.id.et_rafiki_number)).getError());
        assertEquals(rega.getString(R.string.please_review_the_following_err), ((TextView) form.findViewById(R.id.tv_err_title)).getText().toString());
        assertEquals(rega.getString(R.string.err_passwords_do_not_match),
                String.valueOf(((EditText) form.findViewById(R.id.et_confirm_pwd)).getError()));
        // The unticked terms box is reported as the latest toast, with the err_id_number_age text.
        assertEquals(rega.getString(R.string.err_id_number_age), ShadowToast.getTextOfLatestToast());
        // No SMS has gone to the number used next, so the code read further down can only come
        // from the second submission.
        assertNull(AuthScreens.lastSms("0712000403"));

        // The code page: an empty code is refused at once, a wrong one by the server.
        account(rega, "0712000403", "Secret123", "Secret123", true);
        assertTrue(onPage(rega, 1));
        View page = rega.detailsFragment.getView();
        confirm(rega, null, "");
        // An empty code gets an error on the code field before anything reaches the server.
        assertEquals(rega.getString(R.string.err_input_empty), String.valueOf(((EditText) page.findViewById(R.id.et_code)).getError()));
        String code = AuthScreens.lastCode("0712000403");
        // Chooses a code that differs from the real one. If the real code is 000000 it sends
        // 111111, and for any other code, such as 482913, it sends 000000.
        confirm(rega, null, code.equals("000000") ? "111111" : "000000");
        // A one-second pause lets the server's refusal arrive before the account is checked.
        AuthScreens.waitUntil(() -> false, 1000);
        assertNull("a wrong code registers nobody", AuthScreens.accountField("0712000403", "status"));
        // After the refusal the pager stays on the code page, so the user can try again.
        assertEquals(1, ((ViewPager) rega.findViewById(R.id.vp_rega)).getCurrentItem());
    }
}
