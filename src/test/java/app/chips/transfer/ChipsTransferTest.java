package app.chips.transfer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.evtario.sportpesa.casino.ui.CasinoMainActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.funds.adapter.FundsScreens;
import testing.Screens;

/** Chips transfer between the sports wallet and the casino, opened from the header's balance. */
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

    @Test
    public void transferToCasino() throws Exception {
        org.robolectric.shadows.ShadowLog.stream = System.out;
        System.out.println("HEADER " + main.binding.btnBalance.getText());
        main.binding.btnBalance.performClick();
        TransferChipsFragment transfer = FundsScreens.fragment(main, TransferChipsFragment.class, 5000);
        Screens.idleUntil(() -> false, 1000);
        System.out.println("TRANSFER " + Screens.visibleTexts(transfer.getView()));
        ((EditText) transfer.binding.editTextAmount).setText("10");
        transfer.onAmountChanged();
        Screens.idleUntil(() -> false, 500);
        System.out.println("TRANSFER2 " + Screens.visibleTexts(transfer.getView()));
        transfer.binding.buttonTransfer.performClick();
        ChipsTransferSuccessFragment ok = FundsScreens.fragment(main, ChipsTransferSuccessFragment.class, 5000);
        System.out.println("OK " + Screens.visibleTexts(ok.getView()));
        System.out.println("WALLET " + FundsScreens.wallet());
        Screens.idleUntil(() -> false, 1000);
        System.out.println("HEADER " + main.binding.btnBalance.getText());
    }
}
