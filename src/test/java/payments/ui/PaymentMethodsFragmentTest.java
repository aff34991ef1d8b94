/*
 * Walks from the signed-in main screen to the list of saved payment methods, then into one
 * method's withdraw amount screen, and checks the limits text there. FundsScreens starts the
 * servers once for the class. It also resets the funds data before and after each test, so every
 * run starts from the same saved methods.
 */
package payments.ui;

import static org.junit.Assert.assertTrue;

import android.view.View;

import com.evtario.sportpesa.casino.ui.CasinoMainActivity;
import com.evtario.sportpesa.commonmodule.data.models.LoggedMenuItem;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.deposit.AmountFragment;
import app.funds.adapter.FundsScreens;
import app.settings.SettingsFragment;

/**
 * The settings' Payment methods row: the account's saved payment methods from the server, each
 * opening its withdraw amount screen with the provider's limits.
 */
@RunWith(RobolectricTestRunner.class)
public class PaymentMethodsFragmentTest {

    CasinoMainActivity main;

    @BeforeClass
    public static void servers() throws Exception {
        FundsScreens.servers();
    }

    @Before
    public void signIn() throws Exception {
        FundsScreens.resetFunds();
        main = FundsScreens.signedInMain();
    }

    @After
    public void resetFunds() throws Exception {
        FundsScreens.resetFunds();
    }

    @Test
    public void savedMethodsOpenTheirWithdraw() {
        for (int i = 0; i < main.menuAdapter.getCount(); i++) {
            LoggedMenuItem item = (LoggedMenuItem) main.menuAdapter.getItem(i);
            // The menu item with id 5 is clicked, and the next step expects SettingsFragment to
            // open from it.
            if (item.getId() == 5) {
                main.onLoggedMenuItemClick(item);
            }
        }
        SettingsFragment settings = FundsScreens.fragment(main, SettingsFragment.class, 5000);
        View row = FundsScreens.text(settings.getView(), "Payment methods", 5000);
        // The label's own view has no click listener, so the test climbs through its parents to
        // the row view that has one.
        while (!row.hasOnClickListeners()) {
            row = (View) row.getParent();
        }
        row.performClick();
        PaymentMethodsFragment methods = FundsScreens.fragment(main, PaymentMethodsFragment.class, 5000);
        ((View) FundsScreens.text(methods.getView(), "jane@example.com", 5000).getParent().getParent()).performClick();
        AmountFragment amount = FundsScreens.fragment(main, AmountFragment.class, 5000);
        // The limits come from the provider and are shown with the currency code, grouping commas
        // and two decimals.
        assertTrue(FundsScreens.shows(amount.getView(), "Minimum amount GBP 10.00, maximum amount GBP 2,000.00.", 2000));
    }
}
