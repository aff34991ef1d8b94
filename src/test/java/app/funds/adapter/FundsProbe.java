package app.funds.adapter;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.EditText;

import com.evtario.sportpesa.casino.iom.R;
import com.evtario.sportpesa.casino.ui.CasinoMainActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import app.deposit.AmountFragment;
import testing.Screens;

/** Scratch probe (not a test). */
@RunWith(RobolectricTestRunner.class)
public class FundsProbe {
    @BeforeClass
    public static void servers() throws Exception {
        FundsScreens.servers();
    }

    @Test
    public void probe() throws Exception {
        org.robolectric.shadows.ShadowLog.stream = System.out;
        FundsScreens.resetFunds();
        CasinoMainActivity main = FundsScreens.signedInMain();
        FundsFragment funds = FundsScreens.fundsTab(main);
        for (String name : new String[]{"Visa / Mastercard", "Skrill wallet", "AstroPay card", "Neteller wallet", "Bank payment by Trustly"}) {
            FundsScreens.text(funds.getView(), name, 5000).performClick();
            AmountFragment amount = FundsScreens.fragment(main, AmountFragment.class, 5000);
            System.out.println("AMOUNT TEXTS " + Screens.visibleTexts(amount.getView()));
            ((EditText) amount.getView().findViewById(R.id.et_amount)).setText("20");
            amount.getView().findViewById(R.id.ll_deposit).performClick();
            Intent[] next = new Intent[1];
            Screens.idleUntil(() -> (next[0] = Screens.nextStartedActivity()) != null, 5000);
            System.out.println("NEXT " + next[0] + " extras " + (next[0] == null ? null : next[0].getExtras()));
            System.out.println("AMOUNT TEXTS AFTER " + Screens.visibleTexts(amount.getView()));
            if (next[0] != null) {
                try {
                    Activity page = Screens.launch(next[0]);
                    WebView web = (WebView) page.findViewById(R.id.wv_payment);
                    System.out.println("PAGE " + page + " url=" + (web == null ? null : Shadows.shadowOf(web).getLastLoadedUrl()) + " texts " + Screens.visibleTexts(page.getWindow().getDecorView()));
                } catch (Throwable t) {
                    t.printStackTrace(System.out);
                }
            }
            main.onBackPressed();
            Screens.idleUntil(() -> false, 300);
        }
    }
}
