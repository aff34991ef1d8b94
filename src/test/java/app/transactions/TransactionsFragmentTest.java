package app.transactions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.evtario.sportpesa.casino.ui.CasinoMainActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.funds.adapter.FundsScreens;
import testing.Screens;

/** The transactions history, opened from the signed-in player's account menu. */
@RunWith(RobolectricTestRunner.class)
public class TransactionsFragmentTest {

    /**
     * Set anew by signIn before each test; JUnit makes a new instance for each test, so no test
     * sees another's screen.
     */
    CasinoMainActivity main;

    @BeforeClass
    public static void servers() throws Exception {
        FundsScreens.servers();
    }

    @Before
    public void signIn() throws Exception {
        // The rows go into the reset data before signing in, so the page's first load already
        // includes them.
        JsonArray all = FundsScreens.resetFunds().getAsJsonArray("transactions");
        // Timestamps are in seconds: now - 3600 is one hour ago and now - 60 is one minute ago,
        // both inside the default range.
        long now = System.currentTimeMillis() / 1000;
        all.add(row("500000010", "120.00", 370, now - 3600, "Deposit card", 1));
        all.add(row("500000011", "-20.00", 350, now - 60, "Transfer to casino chips", 5));
        main = FundsScreens.signedInMain();
    }

    static JsonObject row(String ref, String amount, double balance, long time, String description, int type) {
        JsonObject t = new JsonObject();
        t.addProperty("userId", FundsScreens.USER_ID);
        t.addProperty("refId", ref);
        t.addProperty("amount", amount);
        t.addProperty("balance", balance);
        t.addProperty("timestamp", time);
        t.addProperty("description", description);
        t.addProperty("tt", type);
        return t;
    }

    /**
     * The profile arrow shows the menu popup; the fourth adapter row is then built afresh and
     * clicked, which relies on the row view carrying its own click listener. Waits up to five
     * seconds for the page.
     */
    TransactionsFragment open() {
        main.binding.imgProfileArrow.performClick();
        assertTrue(Screens.idleUntil(() -> main.menuPopup.isShowing(), 5000));
        main.menuAdapter.getView(3, null, main.menuPopup.getListView()).performClick();
        return FundsScreens.fragment(main, TransactionsFragment.class, 5000);
    }

    /**
     * Opens the filter list and clicks the given row. The 200 ms wait always runs out, since its
     * condition never holds, which leaves time for the list to redraw.
     */
    static void filter(TransactionsFragment list, int row) {
        ((View) list.binding.filterCommand).performClick();
        list.filterAdapter.getView(row, null, null).performClick();
        Screens.idleUntil(() -> false, 200);
    }

    @Test
    public void listsTheRecentTransactions() throws Exception {
        TransactionsFragment list = open();
        // Waiting for the newest row's id text makes sure the load has finished before any texts
        // are read.
        FundsScreens.text(list.getView(), "Transaction id 500000011", 5000);
        java.util.List<String> texts = Screens.visibleTexts(list.getView());
        assertTrue(texts.toString(), texts.containsAll(java.util.Arrays.asList("Transactions", "GBP 250.00", "Transfer to casino chips",
                "GBP -20.00", "Deposit card", "GBP +120.00", "GBP 370.00")));
        assertEquals("the default range holds only the recent ones", 2, list.adapter.getItemCount());
    }

    /**
     * The type filter works on the loaded list and is kept for the next visit; a type with no
     * transactions shows the empty state, whose reset brings all of them back.
     */
    @Test
    public void typeFilterAndReset() throws Exception {
        TransactionsFragment list = open();
        FundsScreens.text(list.getView(), "Transaction id 500000011", 5000);
        // Filter row 2 leaves only the deposit of the two rows.
        filter(list, 2);
        assertEquals(1, list.adapter.getItemCount());
        FundsScreens.text(list.getView(), "Deposit card", 2000);
        assertTrue(FundsScreens.findTextIn(list.getView(), "Transfer to casino chips") == null);

        main.onBackPressed();
        TransactionsFragment again = open();
        assertTrue("the filter is kept", Screens.idleUntil(() -> again.adapter != null && again.adapter.getItemCount() == 1
                && FundsScreens.findTextIn(again.getView(), "Deposit card") != null, 5000));

        // Filter row 3 matches neither row, so the empty state with its reset link shows; the
        // reset brings both rows back.
        filter(again, 3);
        FundsScreens.text(again.getView(), "No transactions in this period", 2000);
        FundsScreens.text(again.getView(), "Reset filters", 2000).performClick();
        assertTrue(Screens.idleUntil(() -> again.adapter.getItemCount() == 2, 5000));
        FundsScreens.text(again.getView(), "Transfer to casino chips", 2000);
    }

    /** An earlier From date, picked in the date picker, brings the older transactions in. */
    @Test
    public void anEarlierFromDateListsOlderTransactions() throws Exception {
        TransactionsFragment list = open();
        FundsScreens.text(list.getView(), "Transaction id 500000011", 5000);
        list.getView().findViewById(com.evtario.sportpesa.casino.iom.R.id.tv_from_date).performClick();
        assertTrue(Screens.idleUntil(() -> Screens.showingDialog() instanceof android.app.DatePickerDialog, 2000));
        android.app.DatePickerDialog picker = (android.app.DatePickerDialog) Screens.showingDialog();
        Screens.readableButtons(picker);
        // The month argument is zero-based, as in DatePicker; the positive button applies the new
        // From date.
        picker.updateDate(2024, 4, 1);
        picker.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        // Four rows means the earlier range brings in two older transactions from the reset funds
        // data, besides the two added here.
        assertTrue(Screens.idleUntil(() -> list.adapter.getItemCount() == 4, 5000));
    }
}
