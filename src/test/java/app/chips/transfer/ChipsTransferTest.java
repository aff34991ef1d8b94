package app.chips.transfer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import com.evtario.sportpesa.casino.ui.CasinoMainActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.funds.adapter.FundsFragment;
import app.funds.adapter.FundsScreens;
import testing.Screens;

/**
 * Chips transfer between the sports wallet and the casino, opened from the header's balance the
 * way the main screen does it, against the server stand-in's wallets (sports 250, casino 40).
 */
@RunWith(RobolectricTestRunner.class)
public class ChipsTransferTest {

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

    TransferChipsFragment open() {
        assertTrue(Screens.idleUntil(() -> "40.00".equals(String.valueOf(main.binding.btnBalance.getText())), 5000));
        main.binding.btnBalance.performClick();
        TransferChipsFragment transfer = FundsScreens.fragment(main, TransferChipsFragment.class, 5000);
        FundsScreens.text(transfer.getView(), "GBP 250.00", 5000);
        return transfer;
    }

    /** Types the amount and hides the keyboard, which is when the screen reads it. */
    static void enter(TransferChipsFragment transfer, String amount) {
        ((EditText) transfer.binding.editTextAmount).setText(amount);
        transfer.binding.main.dispatchWindowInsetsAnimationEnd(null);
        Screens.idleUntil(() -> false, 300);
    }

    static double wallet(String name) throws Exception {
        return FundsScreens.wallet().get(name).getAsDouble();
    }

    @Test
    public void transferToCasinoRefreshesTheBalance() throws Exception {
        TransferChipsFragment transfer = open();
        enter(transfer, "100");
        assertEquals("GBP 150.00", transfer.binding.textViewFrom.getText().toString());
        assertEquals("GBP 140.00", transfer.binding.textViewTo.getText().toString());
        transfer.binding.buttonTransfer.performClick();

        ChipsTransferSuccessFragment done = FundsScreens.fragment(main, ChipsTransferSuccessFragment.class, 5000);
        FundsScreens.text(done.getView(), "Transferred from sports to casino GBP 100.00", 2000);
        FundsScreens.text(done.getView(), "GBP 140.00", 2000);
        assertEquals(150.0, wallet("sports"), 0.001);
        assertEquals(140.0, wallet("casino"), 0.001);
        assertTrue("the header shows the new casino balance",
                Screens.idleUntil(() -> "140.00".equals(String.valueOf(main.binding.btnBalance.getText())), 5000));
    }

    @Test
    public void transferToSports() throws Exception {
        TransferChipsFragment transfer = open();
        FundsScreens.text(main.getWindow().getDecorView(), "Casino to sports", 2000).performClick();
        FundsScreens.text(transfer.getView(), "GBP 40.00", 2000);
        assertEquals("Continue", transfer.binding.buttonTransfer.getText().toString());
        enter(transfer, "15");
        assertEquals("GBP 25.00", transfer.binding.textViewFrom.getText().toString());
        transfer.binding.buttonTransfer.performClick();

        ChipsTransferSuccessFragment done = FundsScreens.fragment(main, ChipsTransferSuccessFragment.class, 5000);
        FundsScreens.text(done.getView(), "Transferred from casino to sports GBP 15.00", 2000);
        FundsScreens.text(done.getView(), "GBP 25.00", 2000);
        assertEquals(265.0, wallet("sports"), 0.001);
        assertEquals(25.0, wallet("casino"), 0.001);
        // Closing the success screen leads to the funds tab, where the money now is.
        done.binding.actionButton.performClick();
        FundsScreens.fragment(main, FundsFragment.class, 5000);
    }

    /**
     * The amount rules: more than the source holds is cut to the whole balance with the error and
     * its deposit link; the minus and plus steps (1 in the Isle of Man) stay within the balance;
     * an empty casino wallet allows no entry the other way.
     */
    @Test
    public void amountsStayWithinTheBalance() throws Exception {
        main.preferences.setLanguage("en");
        TransferChipsFragment transfer = open();
        enter(transfer, "300");
        assertEquals("250.00", transfer.binding.editTextAmount.getText().toString());
        assertEquals(View.VISIBLE, transfer.binding.linearLayoutError.getVisibility());
        assertEquals("GBP 0.00", transfer.binding.textViewFrom.getText().toString());
        assertFalse("no step beyond the balance", transfer.binding.cardViewPlus.isEnabled());
        transfer.binding.cardViewMinus.performClick();
        assertEquals("249.00", transfer.binding.editTextAmount.getText().toString());
        assertTrue(transfer.binding.cardViewPlus.isEnabled());
        assertEquals(View.GONE, transfer.binding.linearLayoutError.getVisibility());
        // The error's link (placed for the chosen language) opens the deposit page.
        enter(transfer, "260");
        android.text.Spanned error = (android.text.Spanned) transfer.binding.textViewErrorDescription.getText();
        TermsClickableSpan link = error.getSpans(0, error.length(), TermsClickableSpan.class)[0];
        assertEquals("make a deposit", error.subSequence(error.getSpanStart(link), error.getSpanEnd(link)).toString());
        link.onClick(transfer.binding.textViewErrorDescription);
        FundsScreens.fragment(main, FundsFragment.class, 5000);
    }

    /** A zero amount empties the field, so hiding the keyboard again reads no "GBP 0.00" back. */
    @Test
    public void aZeroAmountEmptiesTheField() throws Exception {
        TransferChipsFragment transfer = open();
        enter(transfer, "0");
        transfer.binding.main.dispatchWindowInsetsAnimationEnd(null);
        Screens.idleUntil(() -> false, 300);
        assertEquals("", transfer.binding.editTextAmount.getText().toString());
        assertEquals("GBP 250.00", transfer.binding.textViewFrom.getText().toString());
        assertFalse(transfer.binding.buttonTransfer.isEnabled());
    }

    /** Out of the casino the server's debit answer sets the limit: more than the chips is refused. */
    @Test
    public void moreThanTheChipsIsRefused() throws Exception {
        TransferChipsFragment transfer = open();
        FundsScreens.text(main.getWindow().getDecorView(), "Casino to sports", 2000).performClick();
        enter(transfer, "50");
        FundsScreens.text(transfer.getView(), "With your casino balance of GBP 40.00 you can't make this transfer", 5000);
        transfer.binding.buttonTransfer.performClick();
        Screens.idleUntil(() -> false, 500);
        assertEquals(40.0, wallet("casino"), 0.001);
        assertEquals(250.0, wallet("sports"), 0.001);
    }

    @Test
    public void emptyCasinoWalletAllowsNoEntry() throws Exception {
        FundsScreens.wallet().addProperty("casino", 0);
        main.getChips();
        assertTrue(Screens.idleUntil(() -> "0.00".equals(String.valueOf(main.binding.btnBalance.getText())), 5000));
        main.binding.btnBalance.performClick();
        TransferChipsFragment transfer = FundsScreens.fragment(main, TransferChipsFragment.class, 5000);
        FundsScreens.text(main.getWindow().getDecorView(), "Casino to sports", 5000).performClick();
        FundsScreens.text(transfer.getView(), "Your casino balance is empty", 2000);
        assertFalse(transfer.binding.editTextAmount.isEnabled());
    }
}
