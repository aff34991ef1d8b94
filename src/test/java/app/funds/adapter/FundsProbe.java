package app.funds.adapter;

import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.evtario.sportpesa.casino.iom.R;
import com.evtario.sportpesa.casino.ui.CasinoMainActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.deposit.AmountFragment;
import app.deposit.WithdrawSuccessFragment;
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
        Fragment withdraw = (Fragment) funds.pagerAdapter.fragments.get(1);
        FundsScreens.text(withdraw.getView(), "jane@example.com", 5000).performClick();
        ((android.view.View) FundsScreens.text(withdraw.getView(), "jane@example.com", 5000).getParent().getParent()).performClick();
        AmountFragment amount = FundsScreens.fragment(main, AmountFragment.class, 5000);
        System.out.println("AMOUNT TEXTS " + Screens.visibleTexts(amount.getView()));
        ((EditText) amount.getView().findViewById(R.id.et_amount)).setText("30");
        amount.getView().findViewById(R.id.ll_deposit).performClick();
        WithdrawSuccessFragment ok = FundsScreens.fragment(main, WithdrawSuccessFragment.class, 5000);
        System.out.println("SUCCESS TEXTS " + Screens.visibleTexts(ok.getView()));
        System.out.println("WALLET " + FundsScreens.wallet());
        main.onBackPressed();
        Screens.idleUntil(() -> false, 500);
        main.onBackPressed();
        Screens.idleUntil(() -> false, 1500);
        System.out.println("TOP " + main.getSupportFragmentManager().getFragments());
        System.out.println("WITHDRAW TEXTS " + Screens.visibleTexts(withdraw.getView()));
        System.out.println("MAIN TEXTS " + Screens.visibleTexts(main.getWindow().getDecorView()));
    }
}
