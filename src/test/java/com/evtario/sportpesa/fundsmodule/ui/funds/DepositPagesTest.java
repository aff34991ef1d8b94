package com.evtario.sportpesa.fundsmodule.ui.funds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.evtario.sportpesa.casino.iom.R;
import com.evtario.sportpesa.casino.ui.CasinoMainActivity;
import com.evtario.sportpesa.commonmodule.data.preferences.AppPreferences;
import com.evtario.sportpesa.fundsmodule.data.params.cash_in.CashInParams;
import com.evtario.sportpesa.fundsmodule.ui.funds.adyen.AdyenWebActivity;
import com.evtario.sportpesa.fundsmodule.ui.funds.deposit.paygate_web.DepositPaygateWebActivity;
import com.evtario.sportpesa.fundsmodule.ui.funds.deposit.astropay.AstropayWebActivity;
import com.evtario.sportpesa.fundsmodule.ui.funds.mobilemoney.MobileMoneyWebActivity;
import com.evtario.sportpesa.fundsmodule.ui.funds.neteller.NetellerWebActivity;
import com.evtario.sportpesa.fundsmodule.ui.funds.skrill.SkrillWebActivity;
import com.evtario.sportpesa.fundsmodule.ui.funds.trustly.TrustlyWebActivity;
import com.google.gson.JsonObject;

import java.util.concurrent.atomic.AtomicInteger;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import app.bridge.CashInHandler;
import app.bridge.DepositPresenter2;
import app.deposit.AmountFragment;
import app.funds.adapter.FundsFragment;
import app.funds.adapter.FundsScreens;
import funds.ui.DepositInfoFragment;
import funds.ui.FundMethodsListFragment;
import server.AppServer;
import testing.Screens;
import testing.StandIns;

/**
 * Deposits from the Funds tab: a method of the deposit list, its amount screen, and the provider's
 * payment page the app opens, against the payment stand-in, which never takes the money. The page
 * shows the deposit unpaid; leaving it back to the shop makes the app requery the deposit, which
 * the server finds unpaid; cancelling on it ends the deposit without a requery.
 */
@RunWith(RobolectricTestRunner.class)
@SuppressWarnings("unchecked")
public class DepositPagesTest {

    CasinoMainActivity main;
    FundsFragment funds;

    @BeforeClass
    public static void servers() throws Exception {
        FundsScreens.servers();
    }

    @Before
    public void fundsTab() throws Exception {
        FundsScreens.resetFunds();
        main = FundsScreens.signedInMain();
        funds = FundsScreens.fundsTab(main);
    }

    @After
    public void resetFunds() throws Exception {
        FundsScreens.resetFunds();
    }

    /**
     * Each provider's page: Adyen, AstroPay, Skrill, Neteller and Trustly from the deposit list;
     * mobile money through its networks (from the server); and the card checkout page. Only South
     * Africa's cash-in offers that one, which this Isle of Man build never takes, so the test hands
     * the cash-in server's answer to the amount screen through the presenter's own subscriber, as
     * DepositPresenter2.startDeposit does for "paygate": the page posts the checkout to the
     * stand-in and shows its answer, unpaid; cancelling closes it.
     */
    @Test
    public void eachProvidersPageEndsUnpaid() throws Exception {
        String[] methods = {"Visa / Mastercard", "AstroPay card", "Skrill wallet", "Neteller wallet", "Bank payment by Trustly"};
        Class<?>[] pages = {AdyenWebActivity.class, AstropayWebActivity.class, SkrillWebActivity.class,
                NetellerWebActivity.class, TrustlyWebActivity.class};
        for (int i = 0; i < methods.length; i++) {
            pageAndReturn(amountScreen(methods[i]), (Class<? extends Activity>) pages[i]);
            backToTheList();
        }

        FundsScreens.text(funds.getView(), "Mobile money", 5000).performClick();
        FundMethodsListFragment networks = FundsScreens.fragment(main, FundMethodsListFragment.class, 5000);
        FundsScreens.text(networks.getView(), "Airtel Money", 5000);
        // A list with methods shows no "not available" message under them.
        assertEquals(View.GONE, networks.getView().findViewById(R.id.v_not_available).getVisibility());
        FundsScreens.text(networks.getView(), "M-Pesa", 5000).performClick();
        AmountFragment mobile = FundsScreens.fragment(main, AmountFragment.class, 5000);
        assertEquals("mpesa", mobile.network);
        pageAndReturn(mobile, MobileMoneyWebActivity.class);
        main.onBackPressed();
        FundsScreens.fragment(main, FundMethodsListFragment.class, 5000);
        backToTheList();

        AmountFragment amount = amountScreen("Visa / Mastercard");
        DepositPresenter2 presenter = amount.presenter;
        AppPreferences preferences = (AppPreferences) presenter.preferences;
        presenter.cashInService.api.card(new CashInParams(preferences.getUserId(), "20", preferences.getAccessToken()))
                .subscribe(new CashInHandler(presenter, "card", 1));
        Activity page = FundsScreens.follow(DepositPaygateWebActivity.class, 5000);
        WebView web = page.findViewById(R.id.wv_payment);
        assertTrue(Screens.idleUntil(() -> Shadows.shadowOf(web).getLastLoadDataWithBaseURL() != null, 5000));
        String html = Shadows.shadowOf(web).getLastLoadDataWithBaseURL().data;
        assertTrue(html, html.contains("(unpaid)"));
        navigate(page, FundsScreens.link(html, "cancel"));
        assertTrue(page.isFinishing());
        assertEquals(250.0, FundsScreens.wallet().get("sports").getAsDouble(), 0.001);
    }

    void backToTheList() {
        main.onBackPressed();
        funds = FundsScreens.fragment(main, FundsFragment.class, 5000);
    }

    /** Cancelling on the provider's page ends the deposit: no requery, the wallet is as it was. */
    @Test
    public void cancelOnThePageEndsTheDeposit() throws Exception {
        AmountFragment amount = amountScreen("Neteller wallet");
        Activity page = pay(amount, NetellerWebActivity.class);
        String html = FundsScreens.http("GET", page.getIntent().getStringExtra("type"));
        navigate(page, FundsScreens.link(html, "cancel"));
        assertTrue(page.isFinishing());
        assertTrue(FundsScreens.shows(amount.getView(), "The deposit was not completed", 5000));
        assertEquals(250.0, FundsScreens.wallet().get("sports").getAsDouble(), 0.001);
    }

    /** The amount screen's button says what it does; its link opens the method's info screen. */
    @Test
    public void amountScreenLabelsAndInfoLink() throws Exception {
        AmountFragment amount = amountScreen("Neteller wallet");
        assertEquals("Deposit", ((TextView) amount.getView().findViewById(R.id.tv_deposit_label)).getText().toString());
        FundsScreens.text(amount.getView(), "How this method works", 2000).performClick();
        DepositInfoFragment info = FundsScreens.fragment(main, DepositInfoFragment.class, 5000);
        FundsScreens.text(info.getView(), "Neteller deposits", 2000);
    }

    /** A lone decimal point is no amount: the screen shows the under-minimum error. */
    @Test
    public void aLoneDecimalPointShowsTheAmountError() throws Exception {
        AmountFragment amount = amountScreen("Neteller wallet");
        ((EditText) amount.getView().findViewById(R.id.et_amount)).setText(".");
        amount.getView().findViewById(R.id.ll_deposit).performClick();
        assertTrue(FundsScreens.shows(amount.getView(), "The amount is under the minimum", 5000));
    }

    /** A closed amount screen no longer hears the payment pages: only the open one requeries. */
    @Test
    public void onlyTheOpenAmountScreenRequeries() throws Exception {
        AtomicInteger requeries = new AtomicInteger();
        AppServer server = StandIns.appServer();
        server.route("POST", "/funds/iom/deposit/sent", request -> {
            requeries.incrementAndGet();
            return AppServer.Response.basic(1, "The payment has not been received");
        });
        try {
            int first = requeriesOfAReturn(amountScreen("Neteller wallet"), requeries);
            backToTheList();
            assertEquals(first, requeriesOfAReturn(amountScreen("Neteller wallet"), requeries));
        } finally {
            synchronized (server) {
                server.routes.remove(0);
            }
        }
    }

    int requeriesOfAReturn(AmountFragment amount, AtomicInteger requeries) throws Exception {
        Activity page = pay(amount, NetellerWebActivity.class);
        int before = requeries.get();
        navigate(page, FundsScreens.link(FundsScreens.http("GET", page.getIntent().getStringExtra("type")), "return"));
        assertTrue(FundsScreens.shows(amount.getView(), "The payment has not been received", 5000));
        Screens.idleUntil(() -> false, 500);
        return requeries.get() - before;
    }

    AmountFragment amountScreen(String method) {
        FundsScreens.text(funds.getView(), method, 5000).performClick();
        return FundsScreens.fragment(main, AmountFragment.class, 5000);
    }

    Activity pay(AmountFragment amount, Class<? extends Activity> pageType) throws Exception {
        ((EditText) amount.getView().findViewById(R.id.et_amount)).setText("20");
        amount.getView().findViewById(R.id.ll_deposit).performClick();
        return FundsScreens.follow(pageType, 5000);
    }

    /**
     * A deposit the provider has been paid (the test's own call marks it): the requery credits it,
     * and "Back to funds" shows the Funds page with the new balance, from a method of the list, from
     * a method inside a group and from a Deposit tab that holds its only method, which shows it too.
     */
    @Test
    public void paidDepositIsCreditedOnTheRequery() throws Exception {
        payAndGoBackToFunds(amountScreen("Skrill wallet"), SkrillWebActivity.class, "270.00");
        FundsScreens.text(funds.getView(), "Mobile money", 5000).performClick();
        FundsScreens.text(FundsScreens.fragment(main, FundMethodsListFragment.class, 5000).getView(), "M-Pesa", 5000).performClick();
        payAndGoBackToFunds(FundsScreens.fragment(main, AmountFragment.class, 5000), MobileMoneyWebActivity.class, "290.00");

        JsonObject data = StandIns.appServer().data.getAsJsonObject("funds");
        synchronized (StandIns.appServer().data) {
            com.google.gson.JsonArray skrill = new com.google.gson.JsonArray();
            data.getAsJsonArray("depositMethodsIoM").forEach(method -> {
                if (method.toString().contains("Skrill")) {
                    skrill.add(method);
                }
            });
            data.add("depositMethodsIoM", skrill);
        }
        main = FundsScreens.signedInMain();
        funds = FundsScreens.fundsTab(main);
        AmountFragment only = (AmountFragment) funds.pagerAdapter.fragments.get(0);
        assertTrue(only.embedded);
        payAndGoBackToFunds(only, SkrillWebActivity.class, "310.00");
        FundsScreens.text(funds.getView(), "GBP 310.00", 5000);
    }

    void payAndGoBackToFunds(AmountFragment amount, Class<? extends Activity> pageType, String balance) throws Exception {
        Activity page = pay(amount, pageType);
        String address = page.getIntent().getStringExtra("type");
        FundsScreens.http("POST", StandIns.appServer().base() + "pay/" + address.substring(address.lastIndexOf('/') + 1) + "/paid");
        navigate(page, FundsScreens.link(FundsScreens.http("GET", address), "back"));
        assertTrue(page.isFinishing());
        assertTrue(FundsScreens.shows(main.getWindow().getDecorView(), "Your deposit of 20.00 was received", 5000));
        FundsScreens.text(main.getWindow().getDecorView(), "Deposit confirmed", 2000);
        assertEquals(Double.parseDouble(balance), FundsScreens.wallet().get("sports").getAsDouble(), 0.001);
        FundsScreens.text(main.getWindow().getDecorView(), "Back to funds", 2000).performClick();
        assertTrue(Screens.idleUntil(() -> main.fragmentNavigator.getCurrentFragment() instanceof FundsFragment, 2000));
        FundsScreens.text(main.fragmentNavigator.getCurrentFragment().getView(), balance, 5000);
    }

    /** What the browser does when the user follows a link of the page: the page's client decides. */
    static void navigate(Activity page, String url) {
        WebView web = page.findViewById(R.id.wv_payment);
        Shadows.shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, url);
    }

    void pageAndReturn(AmountFragment amount, Class<? extends Activity> pageType) throws Exception {
        Activity page = pay(amount, pageType);
        String address = page.getIntent().getStringExtra("type");
        String id = address.substring(address.lastIndexOf('/') + 1);
        JsonObject deposit = StandIns.appServer().data.getAsJsonObject("funds").getAsJsonObject("deposits").getAsJsonObject(id);
        assertEquals("20.00", deposit.get("amount").getAsBigDecimal().setScale(2).toPlainString());
        String html = FundsScreens.http("GET", address);
        assertTrue(html, html.contains("(unpaid)"));
        navigate(page, FundsScreens.link(html, "return"));
        assertTrue(page.isFinishing());
        // The requery: the server has not received the money, and says so.
        assertTrue(FundsScreens.shows(amount.getView(), "The payment has not been received", 5000));
        assertTrue(FundsScreens.http("GET", StandIns.appServer().base() + "pay/" + id + "/status").contains("\"paid\":false"));
        assertEquals(250.0, FundsScreens.wallet().get("sports").getAsDouble(), 0.001);
    }
}
