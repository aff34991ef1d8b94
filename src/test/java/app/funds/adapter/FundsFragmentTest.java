/*
 * Signs the test account in before each test and opens the main screen's Funds tab. It then checks
 * the methods each of the two tabs lists, that the tabs come back after leaving a method's page,
 * and what shows when the server's method lists are empty. The server's funds data is reset from
 * its file before sign-in and again after each test, so a test that empties the lists leaves
 * nothing behind.
 */
package app.funds.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.evtario.sportpesa.casino.ui.CasinoMainActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import funds.ui.WithdrawMethodsFragment;
import testing.Screens;
import testing.StandIns;

/**
 * The main screen's Funds tab: its Deposit and Withdraw tabs list the methods the server gives for
 * the signed-in account; with none, each tab is the no-funds screen (the withdraw one with the
 * balance the server gives).
 */
@RunWith(RobolectricTestRunner.class)
public class FundsFragmentTest {

    /**
     * The signed-in main screen, made fresh for each test.
     */
    CasinoMainActivity main;

    @BeforeClass
    public static void servers() throws Exception {
        FundsScreens.servers();
    }

    @Before
    public void signIn() throws Exception {
        // Reset before signing in, so the app reads the file's funds data on its first requests.
        FundsScreens.resetFunds();
        main = FundsScreens.signedInMain();
    }

    @After
    public void resetFunds() throws Exception {
        FundsScreens.resetFunds();
    }

    @Test
    public void tabsListTheServersMethods() {
        FundsFragment funds = FundsScreens.fundsTab(main);
        assertEquals("Deposit", String.valueOf(funds.pagerAdapter.getPageTitle(0)));
        assertEquals("Withdraw", String.valueOf(funds.pagerAdapter.getPageTitle(1)));
        // The pager's first fragment is the deposit list: the same fragment class as the withdraw
        // list, but with isWithdraw false.
        Fragment deposit = (Fragment) funds.pagerAdapter.fragments.get(0);
        Fragment withdraw = (Fragment) funds.pagerAdapter.fragments.get(1);
        assertTrue(deposit instanceof WithdrawMethodsFragment && !((WithdrawMethodsFragment) deposit).isWithdraw);
        // Each method name must show within 5000 ms, as the list fills after the server answers.
        for (String method : new String[]{"Visa / Mastercard", "AstroPay card", "Skrill wallet", "Neteller wallet", "Mobile money"}) {
            FundsScreens.text(deposit.getView(), method, 5000);
        }
        assertTrue(withdraw instanceof WithdrawMethodsFragment && ((WithdrawMethodsFragment) withdraw).isWithdraw);
        FundsScreens.text(withdraw.getView(), "jane@example.com", 5000);
        FundsScreens.text(withdraw.getView(), "New bank account", 5000);
    }

    /** Back from a method's page, twice: the page shows Deposit then Withdraw again each time. */
    @Test
    public void tabsStayAfterComingBack() {
        FundsFragment funds = FundsScreens.fundsTab(main);
        for (int i = 0; i < 2; i++) {
            FundsScreens.text(funds.getView(), "Skrill wallet", 5000).performClick();
            FundsScreens.fragment(main, app.deposit.AmountFragment.class, 5000);
            main.onBackPressed();
            // The Funds fragment is looked up again after Back, since the one shown may be a new
            // instance.
            funds = FundsScreens.fragment(main, FundsFragment.class, 5000);
            Screens.idleUntil(() -> false, 500);
            assertEquals(2, funds.pagerAdapter.getCount());
            assertEquals("Deposit", String.valueOf(funds.pagerAdapter.getPageTitle(0)));
            assertEquals("Withdraw", String.valueOf(funds.pagerAdapter.getPageTitle(1)));
        }
        // The presenter's view is a dynamic proxy whose handler is the ViewState holding the
        // commands kept for replay.
        viewstate.ViewState<?> state = (viewstate.ViewState<?>) java.lang.reflect.Proxy.getInvocationHandler(funds.presenter.view);
        // Two rounds back must still leave one deposit and one withdraw command, not one pair per
        // round.
        assertEquals("the view state keeps the pair the tabs are built from", 2, state.commands.commands.stream()
                .filter(kept -> kept.tag.startsWith("showDepositMethods") || kept.tag.startsWith("showWithdrawMethods")).count());
    }

    @Test
    public void noMethodsShowTheNoFundsScreens() throws Exception {
        JsonObject data = StandIns.appServer().data.getAsJsonObject("funds");
        // Locks the same object resetFunds locks, while swapping in empty method lists.
        synchronized (StandIns.appServer().data) {
            data.add("depositMethodsIoM", new JsonArray());
            data.add("withdrawMethods", new JsonArray());
        }
        FundsFragment funds = FundsScreens.fundsTab(main);
        NoFundsFragment deposit = (NoFundsFragment) funds.pagerAdapter.fragments.get(0);
        NoFundsFragment withdraw = (NoFundsFragment) funds.pagerAdapter.fragments.get(1);
        FundsScreens.text(deposit.getView(), "No deposit methods are available", 5000);
        // findTextIn does not wait; once the deposit message is shown, the balance must be absent
        // there, while the withdraw screen shows it.
        assertNull(FundsScreens.findTextIn(deposit.getView(), "GBP 250.00"));
        FundsScreens.text(withdraw.getView(), "No withdraw methods are available", 5000);
        assertNotNull(FundsScreens.text(withdraw.getView(), "GBP 250.00", 5000));
    }
}
