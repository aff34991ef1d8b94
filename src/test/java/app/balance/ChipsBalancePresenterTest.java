package app.balance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.evtario.sportpesa.casino.ui.CasinoMainActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import app.funds.adapter.FundsScreens;
import testing.Screens;

/**
 * The casino balance of a signed-in player as the main screen loads it (the stand-in's wallets:
 * sports 250, casino 40): the header and the account menu show it. The chips transfer's test
 * sees it refreshed after a transfer.
 */
@RunWith(RobolectricTestRunner.class)
public class ChipsBalancePresenterTest {

    @BeforeClass
    public static void servers() throws Exception {
        FundsScreens.servers();
    }

    @Before
    public void funds() throws Exception {
        FundsScreens.resetFunds();
    }

    static CasinoMainActivity shown(String balance) throws Exception {
        CasinoMainActivity main = FundsScreens.signedInMain();
        assertTrue("the header shows " + balance + ": " + main.binding.btnBalance.getText(),
                Screens.idleUntil(() -> balance.equals(String.valueOf(main.binding.btnBalance.getText())), 5000));
        return main;
    }

    /** The account menu's rows as shown. */
    static List<String> menu(CasinoMainActivity main) {
        List<String> texts = new java.util.ArrayList<>();
        for (int i = 0; i < main.menuAdapter.getCount(); i++) {
            texts.addAll(Screens.visibleTexts(main.menuAdapter.getView(i, null, main.menuPopup.getListView())));
        }
        return texts;
    }

    @Test
    public void headerShowsTheCasinoBalance() throws Exception {
        CasinoMainActivity main = shown("40.00");
        assertEquals(View.VISIBLE, main.binding.btnBalance.getVisibility());
        assertEquals(5, main.menuAdapter.getCount());
        assertTrue(menu(main).toString(), menu(main).contains("40.00"));
    }

    /**
     * A bonus is shown with an empty casino wallet, in its own menu row; with neither, the chips
     * check answers and the header shows nothing to play with.
     */
    @Test
    public void bonusAndEmptyWallets() throws Exception {
        FundsScreens.wallet().addProperty("casino", 0);
        FundsScreens.wallet().addProperty("bonus", 5);
        CasinoMainActivity main = shown("0.00");
        assertTrue(Screens.idleUntil(() -> main.menuAdapter.getCount() == 6, 2000));
        assertTrue(menu(main).toString(), menu(main).contains("5.00"));

        FundsScreens.wallet().addProperty("bonus", 0);
        CasinoMainActivity empty = shown("0.00");
        assertEquals(5, empty.menuAdapter.getCount());
        assertTrue(menu(empty).toString(), menu(empty).contains("0.00"));
    }
}
