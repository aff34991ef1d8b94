package app.withdraw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.evtario.sportpesa.casino.iom.R;
import com.evtario.sportpesa.casino.ui.CasinoMainActivity;
import com.evtario.sportpesa.commonmodule.data.preferences.AppPreferences;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.bridge.DepositPresenter2;
import app.bridge.WithdrawSubscriber;
import app.deposit.AmountFragment;
import app.deposit.WithdrawConfirmFragment;
import app.deposit.WithdrawSuccessFragment;
import app.deposit.WithdrawVerifyAccountFragment;
import app.funds.adapter.FundsFragment;
import app.funds.adapter.FundsScreens;
import funds.ui.WithdrawMethodsFragment;
import testing.Screens;
import testing.StandIns;

/**
 * Withdraws from the Funds tab's withdraw list against the server stand-in: a method's amount
 * screen with its limits, the request, the success screen and the pending withdraw it leaves
 * (cancelled back into the wallet); the detailed withdraw to a bank account; the bank transfer
 * cash-out; and the account check with its confirmation code.
 */
@RunWith(RobolectricTestRunner.class)
public class WithdrawTest {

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

    /** The withdraw tab's list as shown (the pager re-attaches its own fragments when the tab comes back). */
    static View withdrawList(FundsFragment funds) {
        for (Fragment f : funds.getChildFragmentManager().getFragments()) {
            if (f instanceof WithdrawMethodsFragment && ((WithdrawMethodsFragment) f).isWithdraw && f.getView() != null) {
                return f.getView();
            }
        }
        return null;
    }

    static double sports() throws Exception {
        return FundsScreens.wallet().get("sports").getAsDouble();
    }

    static JsonArray pending() throws Exception {
        return StandIns.appServer().data.getAsJsonObject("funds").getAsJsonArray("pendingWithdraws");
    }

    AmountFragment skrillAmount() {
        FundsFragment funds = FundsScreens.fundsTab(main);
        ((View) FundsScreens.text(withdrawList(funds), "jane@example.com", 5000).getParent().getParent()).performClick();
        return FundsScreens.fragment(main, AmountFragment.class, 5000);
    }

    static void submit(AmountFragment amount, String value) {
        ((EditText) amount.getView().findViewById(R.id.et_amount)).setText(value);
        amount.getView().findViewById(R.id.ll_deposit).performClick();
    }

    @Test
    public void withdrawStaysPendingUntilCancelled() throws Exception {
        AmountFragment amount = skrillAmount();
        assertTrue(FundsScreens.shows(amount.getView(), "Minimum amount GBP 10.00, maximum amount GBP 2,000.00.", 2000));
        submit(amount, "30");
        WithdrawSuccessFragment done = FundsScreens.fragment(main, WithdrawSuccessFragment.class, 5000);
        assertTrue(FundsScreens.shows(done.getView(), "Withdraw request confirmed", 2000));
        assertEquals(220.0, sports(), 0.001);
        assertEquals(1, pending().size());

        // "Back to funds" opens a funds page of its own (no app bar, no tabs): its toolbar's back goes back.
        FundsScreens.text(done.getView(), "Back to funds", 2000).performClick();
        Screens.idleUntil(() -> false, 300);
        Toolbar bar = (Toolbar) ((FundsFragment) main.fragmentNavigator.getCurrentFragment()).binding.l;
        assertTrue("the back control shows", bar.getNavigationIcon() != null && bar.getNavigationView().isShown());
        bar.getNavigationView().performClick();
        assertEquals(1, main.fragmentNavigator.getSize());
        FundsFragment funds = FundsScreens.fragment(main, FundsFragment.class, 5000);
        // Back on the withdraw list, which reloads the pending withdraws.
        assertTrue(Screens.idleUntil(() -> withdrawList(funds) != null
                && FundsScreens.findTextIn(withdrawList(funds), "30.00") != null, 5000));
        View list = withdrawList(funds);
        // The balance the server has now, in the balance row and in each method's row.
        FundsScreens.text(list, "220.00", 5000);
        FundsScreens.text(list, "220.00 GBP", 5000);
        assertNull(FundsScreens.findTextIn(list, "250.00 GBP"));
        FundsScreens.text(list, "Cancel", 5000).performClick();
        Dialog ask = Screens.showingDialog();
        ask.findViewById(R.id.btn_yes).performClick();
        // The list the page shows now (its view may have been made again by the reload).
        assertTrue(Screens.idleUntil(() -> withdrawList(funds) != null
                && FundsScreens.findTextIn(withdrawList(funds), "30.00") == null, 5000));
        FundsScreens.text(withdrawList(funds), "250.00", 5000);
        assertEquals(250.0, sports(), 0.001);
        assertEquals(0, pending().size());
    }

    /** An amount outside the method's limits is refused on the screen: nothing is asked of the server. */
    @Test
    public void amountsOutsideTheLimitsAreRefused() throws Exception {
        AmountFragment amount = skrillAmount();
        submit(amount, "5");
        assertTrue(FundsScreens.shows(amount.getView(), "The amount is under the minimum", 2000));
        submit(amount, "2500");
        assertTrue(FundsScreens.shows(amount.getView(), "The amount is over the maximum", 2000));
        assertEquals(0, pending().size());
        // Within the limits but above the balance: the server refuses, and the screen says why.
        submit(amount, "2000");
        assertTrue(FundsScreens.shows(amount.getView(), "Insufficient funds", 5000));
        assertEquals(250.0, sports(), 0.001);
        assertEquals(0, pending().size());
    }

    /** An unverified bank account method opens the detailed withdraw: its banks, fee and limits. */
    @Test
    public void detailedWithdrawToABankAccount() throws Exception {
        FundsFragment funds = FundsScreens.fundsTab(main);
        ((View) FundsScreens.text(withdrawList(funds), "New bank account", 5000).getParent().getParent()).performClick();
        DetailedWithdrawFragment detailed = FundsScreens.fragment(main, DetailedWithdrawFragment.class, 5000);
        assertTrue(FundsScreens.shows(detailed.getView(), "Minimum amount GBP 20.00, maximum amount GBP 5,000.00", 2000));
        ((EditText) detailed.getView().findViewById(R.id.et_amount)).setText("100");
        ((EditText) detailed.getView().findViewById(R.id.et_account_number)).setText("0123456789");
        // The fee (flat, GBP 1) is added to the amount shown, and the server takes it.
        assertTrue(FundsScreens.shows(detailed.getView(), "Total with the fee: GBP 101", 2000));
        detailed.getView().findViewById(R.id.btn_withdraw).performClick();
        WithdrawSuccessFragment done = FundsScreens.fragment(main, WithdrawSuccessFragment.class, 5000);
        assertTrue(FundsScreens.shows(done.getView(), "Your bank account will be verified before the withdraw is paid", 2000));
        assertEquals(149.0, sports(), 0.001);
    }

    /** A single bank transfer method is the withdraw tab itself: the cash-out service's banks and transfer. */
    @Test
    public void bankTransferCashOut() throws Exception {
        JsonObject funds = StandIns.appServer().data.getAsJsonObject("funds");
        JsonArray methods = funds.getAsJsonArray("withdrawMethods");
        for (int i = methods.size() - 1; i >= 0; i--) {
            if (!"bank_tr".equals(methods.get(i).getAsJsonObject().get("keyword").getAsString())) {
                methods.remove(i);
            }
        }
        FundsFragment tab = FundsScreens.fundsTab(main);
        DetailedWithdrawFragment detailed = (DetailedWithdrawFragment) tab.pagerAdapter.fragments.get(1);
        Spinner banks = detailed.getView().findViewById(R.id.sp_banks);
        assertTrue(Screens.idleUntil(() -> banks.getAdapter() != null && banks.getAdapter().getCount() > 1, 5000));
        assertEquals("NatWest", String.valueOf(banks.getAdapter().getItem(1)));
        ((EditText) detailed.getView().findViewById(R.id.et_amount)).setText("60");
        ((EditText) detailed.getView().findViewById(R.id.et_account_number)).setText("31926819");
        // No bank chosen: refused on the screen.
        detailed.getView().findViewById(R.id.btn_withdraw).performClick();
        assertEquals("Select a bank", ((android.widget.TextView) detailed.getView().findViewById(R.id.tv_bank_err)).getText().toString());
        assertEquals(250.0, sports(), 0.001);
        banks.setSelection(2);
        Screens.idleUntil(() -> false, 200);
        detailed.getView().findViewById(R.id.btn_withdraw).performClick();
        WithdrawSuccessFragment done = FundsScreens.fragment(main, WithdrawSuccessFragment.class, 5000);
        assertTrue(FundsScreens.shows(done.getView(), "Withdraw request confirmed", 2000));
        // 60 and the method's 1.5% fee.
        assertEquals(189.10, sports(), 0.001);
        assertEquals("Barclays", pending().get(0).getAsJsonObject().get("withdrawTo").getAsString());
    }

    /**
     * The account check and the confirmation code (Kenya's bank withdraw, which this Isle of Man
     * build never takes: the test hands the server's default account to the amount screen through
     * the presenter's own subscriber, as DepositClickListener does there). A wrong code is refused,
     * the code the server sent makes the withdraw.
     */
    @Test
    public void verifyAccountThenConfirmTheCode() throws Exception {
        AmountFragment amount = skrillAmount();
        ((EditText) amount.getView().findViewById(R.id.et_amount)).setText("40");
        DepositPresenter2 presenter = amount.presenter;
        AppPreferences preferences = (AppPreferences) presenter.preferences;
        presenter.depositService.api.getDefaultAccountData(preferences.getUsername(), preferences.getUserId())
                .subscribe(new WithdrawSubscriber(presenter, 8));
        WithdrawVerifyAccountFragment verify = FundsScreens.fragment(main, WithdrawVerifyAccountFragment.class, 5000);
        for (String shown : new String[]{"Jane Doe", "NatWest", "31926819", "40"}) {
            FundsScreens.text(verify.getView(), shown, 2000);
        }
        verify.getView().findViewById(R.id.btn_confirm).performClick();
        WithdrawConfirmFragment confirm = FundsScreens.fragment(main, WithdrawConfirmFragment.class, 5000);
        JsonObject code = StandIns.appServer().data.getAsJsonObject("funds").getAsJsonObject("codes").getAsJsonObject(FundsScreens.USER_ID);
        assertEquals(250.0, sports(), 0.001);
        EditText otp = confirm.getView().findViewById(R.id.et_otp);
        otp.setText("x" + code.get("code").getAsString());
        confirm.getView().findViewById(R.id.btn_confirm_withdraw).performClick();
        assertTrue(FundsScreens.shows(confirm.getView(), "Wrong code", 5000));
        otp.setText(code.get("code").getAsString());
        confirm.getView().findViewById(R.id.btn_confirm_withdraw).performClick();
        FundsScreens.fragment(main, WithdrawSuccessFragment.class, 5000);
        assertEquals(210.0, sports(), 0.001);
        assertEquals("pesalink", pending().get(0).getAsJsonObject().get("withdrawTo").getAsString());
    }
}
