/*
 * Tests the Isle of Man registration reached by clicking the main screen's register button. It
 * covers a full sign-up and logging in again, the live chat hint, the checks on each page, and the
 * server's refusals. The helper account() fills page 0, including the prefix and country spinners,
 * and details() fills page 1, each pressing the shared next button. error() reads a field's error
 * TextView and returns null while that view is not visible. The country chosen on page 0 decides
 * which age and consent rules page 1 applies. The LiveChat rule wraps every test, and the setup in
 * servers() runs once for the class.
 */
package com.evtario.sportpesa.authmodule.ui.registration_iom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import app.auth.AuthScreens;
import livechat.ConversationActivity;
import com.evtario.sportpesa.authmodule.ui.SuccessfullySetActivity;
import com.evtario.sportpesa.casino.iom.R;
import com.evtario.sportpesa.casino.ui.CasinoMainActivity;

import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testing.MainScreen;
import testing.Screens;
import testing.StandIns;

import java.time.Duration;
import testing.LiveChat;

/**
 * Registering from the main screen's register button (this build's Isle of Man form): the account
 * page, the personal details page, the new account logged in and able to log in again; then the
 * rules of both pages and the server's refusals.
 */
@RunWith(RobolectricTestRunner.class)
public class RegistrationIoMActivityTest {

    /**
     * Unlike the other registration test class, this setup includes chat, which
     * offersAndOpensTheLiveChat needs when it opens the conversation screen.
     */
    @BeforeClass
    public static void servers() throws Exception {
        StandIns.appServer();
        StandIns.push();
        StandIns.chat();
    }

    private static RegistrationIoMActivity open() throws Exception {
        CasinoMainActivity main = AuthScreens.mainScreen();
        AuthScreens.click(main.getWindow().getDecorView(), R.id.btn_register_betslip);
        // Waits up to 5000 ms for the activity started by the click and returns it. The cast
        // succeeds only if that activity is the Isle of Man form.
        RegistrationIoMActivity rega = (RegistrationIoMActivity) AuthScreens.follow(RegistrationIoMActivity.class, 5000);
        assertTrue(AuthScreens.waitUntil(() -> rega.firstFragment.getView() != null, 3000));
        return rega;
    }

    /** Fills the account page (Isle of Man prefix, the country of residence) and taps next. */
    private static void account(RegistrationIoMActivity rega, String usr, String mail, String pwd, String phone, String country) {
        View page = rega.firstFragment.getView();
        // The prefix is always Isle of Man, so only the country of residence varies between calls.
        select(page.findViewById(R.id.s_prefixnumber), "Isle of Man (+44)");
        select(page.findViewById(R.id.sp_country_res), country);
        AuthScreens.type(page, R.id.et_username, usr);
        AuthScreens.type(page, R.id.et_email, mail);
        AuthScreens.type(page, R.id.et_pwd, pwd);
        AuthScreens.type(page, R.id.et_phonenumber, phone);
        AuthScreens.click(rega.getWindow().getDecorView(), R.id.ll_next);
    }

    private static void details(RegistrationIoMActivity rega, String first, String last, String dob, String mail, boolean terms) {
        View page = rega.secondFragment.getView();
        AuthScreens.type(page, R.id.et_first_name, first);
        AuthScreens.type(page, R.id.et_last_name, last);
        AuthScreens.type(page, R.id.et_dob, dob);
        AuthScreens.type(page, R.id.et_email, mail);
        // The mobile number is fixed for every test, and the full sign-up expects exactly this
        // value stored as the account's phone.
        AuthScreens.type(page, R.id.et_mobile, "447624000301");
        ((CheckBox) page.findViewById(R.id.cb_terms_conds)).setChecked(terms);
        AuthScreens.click(rega.getWindow().getDecorView(), R.id.ll_next);
    }

    /**
     * Selects the first item whose text equals the given one exactly, by its index. Throws an
     * AssertionError naming the item when nothing matches, so a misspelt country fails the test
     * instead of keeping the previous selection.
     */
    private static void select(Spinner spinner, String item) {
        for (int i = 0; i < spinner.getCount(); i++) {
            if (String.valueOf(spinner.getItemAtPosition(i)).equals(item)) {
                spinner.setSelection(i);
                return;
            }
        }
        throw new AssertionError("No item " + item);
    }

    private static boolean onPage(RegistrationIoMActivity rega, int page) {
        return AuthScreens.waitUntil(() -> ((ViewPager) rega.findViewById(R.id.vp_rega)).getCurrentItem() == page, 5000);
    }

    /** Some of the view is inside the window. */
    private static boolean onScreen(View view) {
        // isShown requires the view and all its ancestors to be visible. getGlobalVisibleRect
        // returns false when no part of the view lies inside the window.
        return view.isShown() && view.getGlobalVisibleRect(new Rect());
    }

    private static String error(View page, int id) {
        TextView view = page.findViewById(id);
        // Any visibility other than VISIBLE, whether INVISIBLE or GONE, counts as no error. So
        // assertNull on this result means the page hid the message, not merely that it emptied it.
        return view.getVisibility() == View.VISIBLE ? view.getText().toString() : null;
    }

    /**
     * A JUnit rule field must be public, and the rule wraps each test method in this class.
     */
    @Rule
    public final TestRule settling = LiveChat.settling();

    @Test
    public void registersFromTheMainScreen() throws Exception {
        RegistrationIoMActivity rega = open();
        assertTrue("the account page shows", onScreen(rega.firstFragment.getView().findViewById(R.id.et_username)));
        account(rega, "iomnew1", "iomnew1@example.com", "Secret123", "7624000301", "United Kingdom");
        assertTrue("the account page hands on to the personal details", onPage(rega, 1));
        assertTrue("the details page shows", onScreen(rega.secondFragment.getView().findViewById(R.id.et_first_name)));
        // canScrollVertically(1) is true while more content lies below the visible part.
        assertTrue("and scrolls", ((ScrollView) rega.findViewById(R.id.scrollview)).canScrollVertically(1));
        details(rega, "Anna", "Kerr", "01/02/1990", "iomnew1@example.com", true);
        SuccessfullySetActivity done = (SuccessfullySetActivity) AuthScreens.follow(SuccessfullySetActivity.class, 5000);
        assertEquals("Anna", AuthScreens.accountField("iomnew1", "fName"));
        // The date is typed day first and stored as ISO. 01/02/1990 means 1 February 1990 and is
        // stored as 1990-02-01.
        assertEquals("1990-02-01", AuthScreens.accountField("iomnew1", "dob"));
        assertEquals("447624000301", AuthScreens.accountField("iomnew1", "phone"));
        Button home = done.findViewById(R.id.btn_go_home_page);
        assertEquals(done.getString(R.string.go_to_casino), home.getText().toString());
        AuthScreens.click(done.getWindow().getDecorView(), R.id.btn_go_home_page);
        CasinoMainActivity in = (CasinoMainActivity) AuthScreens.follow(CasinoMainActivity.class, 5000);
        assertTrue("the new account is logged in", in.preferences.isLoggedIn());
        assertEquals("iomnew1", in.preferences.getUsername());
        // Logs the new account out and back in with the password chosen at sign-up, and checks
        // that the returned screen is logged in.
        assertTrue("and logs in again", AuthScreens.logIn(AuthScreens.logOut(in), "iomnew1", "Secret123").preferences.isLoggedIn());
    }

    @Test
    public void offersAndOpensTheLiveChat() throws Exception {
        RegistrationIoMActivity rega = open();
        TextView hint = rega.findViewById(R.id.tv_lp_msg);
        // After the configured time without a touch the live chat button shows its registration hint.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(rega.inactivitySecond));
        assertTrue(AuthScreens.waitUntil(() -> hint.getVisibility() == View.VISIBLE, 3000));
        assertEquals(rega.getString(R.string.lcb_register), hint.getText().toString());
        AuthScreens.click(rega.getWindow().getDecorView(), R.id.fab_live_chat);
        // The conversation screen is started by way of the main screen, and the test allows up to
        // 15000 ms for it.
        assertNotNull("the main screen opens the chat", MainScreen.started(ConversationActivity.class, 15000));
    }

    @Test
    public void accountPageChecksItsFieldsAndTheServersRefusal() throws Exception {
        RegistrationIoMActivity rega = open();
        View page = rega.firstFragment.getView();
        // With every field blank, the phone is reported as invalid, not as required, unlike the
        // other three fields.
        account(rega, "", "", "", "", "United Kingdom");
        assertEquals(rega.getString(R.string.field_required), error(page, R.id.tv_username_err));
        assertEquals(rega.getString(R.string.err_password_empty), error(page, R.id.tv_pwd_err));
        assertEquals(rega.getString(R.string.field_required), error(page, R.id.tv_email_err));
        assertEquals("a blank number is no phone number", rega.getString(R.string.err_phone_number_invalid), error(page, R.id.tv_phone_err));

        // Fills the same page again, without reopening it, with values that are filled in but
        // malformed. These are a username with a space, an e-mail with no domain and a
        // three-letter password. For the two-digit phone, only the presence of an error is
        // checked, not its text.
        account(rega, "a b", "iom@", "abc", "12", "United Kingdom");
        assertEquals(rega.getString(R.string.err_username_invalid), error(page, R.id.tv_username_err));
        assertEquals(rega.getString(R.string.character_long), error(page, R.id.tv_pwd_err));
        assertEquals(rega.getString(R.string.err_email_invalid), error(page, R.id.tv_email_err));
        assertNotNull(error(page, R.id.tv_phone_err));

        // All fields right: the errors go; a username the server knows is refused by it.
        String taken = AuthScreens.account("iomtaken", "Secret123", "+447624000302", "1990-01-01");
        account(rega, taken, "iomtaken@example.com", "Secret123", "7624000302", "United Kingdom");
        // The local errors clear as soon as next is pressed. The username error arrives only with
        // the server's answer, hence the wait of up to 5000 ms that follows.
        assertNull(error(page, R.id.tv_phone_err));
        assertNull(error(page, R.id.tv_email_err));
        assertTrue(AuthScreens.waitUntil(() -> rega.getString(R.string.err_already_registered)
                .equals(error(page, R.id.tv_username_err)), 5000));
        // A refusal keeps the form on the account page.
        assertEquals(0, ((ViewPager) rega.findViewById(R.id.vp_rega)).getCurrentItem());
    }

    @Test
    public void detailsPageChecksItsFieldsByCountry() throws Exception {
        RegistrationIoMActivity rega = open();
        account(rega, "iomrules", "iomrules@example.com", "Secret123", "7624000303", "United Kingdom");
        assertTrue(onPage(rega, 1));
        View page = rega.secondFragment.getView();
        // These values are a blank first name, a last name with a digit and punctuation, a birth
        // date in 2015, an incomplete e-mail and unticked terms. The e-mail's error on this page
        // is not asserted.
        details(rega, "", "K3rr!", "01/02/2015", "kerr@", false);
        assertEquals(rega.getString(R.string.err_first_name), error(page, R.id.tv_firstname_err));
        assertEquals(rega.getString(R.string.err_last_name), error(page, R.id.tv_lastname_err));
        // The error text is the valid_dob_err string formatted with the minimum age, which is 18
        // for the United Kingdom.
        assertEquals(rega.getString(R.string.valid_dob_err, 18), error(page, R.id.tv_dob_err));
        assertNotNull(((CheckBox) page.findViewById(R.id.cb_terms_conds)).getError());
        // The rejected details must not have created the account at all.
        assertNull("no account without its details", AuthScreens.accountField("iomrules", "usr"));

        // Back to the account page: India asks for 21 years, Germany for consent to e-mails.
        AuthScreens.click(rega.getWindow().getDecorView(), R.id.img_nav_icon);
        assertTrue(onPage(rega, 0));
        account(rega, "iomrules", "iomrules@example.com", "Secret123", "7624000303", "India");
        assertTrue(onPage(rega, 1));
        // The birth year is the current year minus 19. The age is therefore 19, or 18 before 1
        // February, which passes 18 but fails India's 21.
        details(rega, "Anna", "Kerr", "01/02/" + (java.time.Year.now().getValue() - 19), "iomrules@example.com", true);
        // This reads the same page view captured before going back, so the test expects the
        // details fragment to keep its view across the trip.
        assertEquals(rega.getString(R.string.valid_dob_err, 21), error(page, R.id.tv_dob_err));
        AuthScreens.click(rega.getWindow().getDecorView(), R.id.img_nav_icon);
        account(rega, "iomrules", "iomrules@example.com", "Secret123", "7624000303", "Germany");
        assertTrue(onPage(rega, 1));
        details(rega, "Anna", "Kerr", "01/02/1990", "iomrules@example.com", true);
        // For Germany, valid details with the e-mail consent box unticked put an error on that
        // box, and no account is created.
        assertNotNull(((CheckBox) page.findViewById(R.id.cb_receive_emails)).getError());
        assertNull(AuthScreens.accountField("iomrules", "usr"));

        // The username taken meanwhile: the server refuses the details with its message.
        AuthScreens.account("iomrules", "Secret123", "+447624000303", "1990-01-01");
        ((CheckBox) page.findViewById(R.id.cb_receive_emails)).setChecked(true);
        AuthScreens.click(rega.getWindow().getDecorView(), R.id.ll_next);
        // The server's message is matched as literal visible text, not as a string resource.
        assertTrue(AuthScreens.waitUntil(() -> Screens.visibleTexts(rega.getWindow().getDecorView()).contains("Already registered"), 5000));
        assertEquals(1, ((ViewPager) rega.findViewById(R.id.vp_rega)).getCurrentItem());
    }

    @Test
    public void aPhoneNumberTooShortToReadShowsThePhoneError() throws Exception {
        RegistrationIoMActivity rega = open();
        View page = rega.firstFragment.getView();
        // A one-digit phone number is refused on the account page, and the pager does not move on.
        account(rega, "iomshort", "iomshort@example.com", "Secret123", "1", "United Kingdom");
        assertEquals(rega.getString(R.string.err_phone_number_invalid), error(page, R.id.tv_phone_err));
        assertEquals(0, ((ViewPager) rega.findViewById(R.id.vp_rega)).getCurrentItem());
    }
}
