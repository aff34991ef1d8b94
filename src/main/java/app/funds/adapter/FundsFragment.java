/*
 * Builds a two-tab funds screen on a ViewPager: a deposit page and then a withdraw page, each
 * chosen by country, by account verification and by how many payment methods the app config lists.
 * updateBalance stores the balance and currency, then either requests country-specific deposit
 * limits through the presenter or calls showDepositMethods on the presenter's view directly.
 * showDepositMethods adds the deposit page and then requests withdraw limits. showWithdrawMethods
 * adds the withdraw page and only then attaches the adapter, which makes both methods stop adding
 * pages. trackTabAccess, called from FundsTabListener, sends an analytics event for the page
 * reached.
 */
package app.funds.adapter;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.widget.w_2;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.conversation.ActionClickListener;
import app.config3.CountryConfig;
import app.deposit.AmountFragment;
import app.ui.DepositUnverifiedFragment;
import app.ui.WithdrawUnverifiedFragment;
import app.ui.list.BaseLayoutFragment;
import app.ui.list.TabPagerAdapter;
import app.ui3.ValueUtils;
import app.withdraw.DetailedWithdrawFragment;
import background.IoScheduler;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.b_2;
import com.evtario.sportpesa.commonmodule.data.models.app_config.AppConfigResponse;
import com.evtario.sportpesa.commonmodule.data.models.funds.Fund;
import com.evtario.sportpesa.commonmodule.data.models.funds.FundMethod;
import com.evtario.sportpesa.commonmodule.data.preferences.AppPreferences;
import com.evtario.sportpesa.fundsmodule.data.models.DepositLimitIoM;
import com.evtario.sportpesa.fundsmodule.data.models.WithdrawMethod;
import contract.FundsContract;
import contract.FundsLoader;
import funds.registry.ChipsLayouts;
import funds.registry.ChipsViewIds;
import funds.registry.StringIds;
import funds.ui.DepositInfoFragment;
import funds.ui.FundMethodsListFragment;
import funds.ui.WithdrawMethodsFragment;
import logging.Logger;
import presentation.FundsPresenter;
import presentation.LimitsCallback;
import presentation.ListCallback;
import presentation.PresenterCallback;
import presentation.WithdrawMethodsView;
import uithread.MainScheduler;
import views.ViewFinder;

import java.util.List;

import org.parceler.Parcels;

@SuppressLint("NonConstantResourceId")
public class FundsFragment extends BaseLayoutFragment implements WithdrawMethodsView, FundsContract {

    /**
     * The deposit page is added before the withdraw page, so the deposit tab is at 0.
     * trackTabAccess uses this to choose between deposit and withdraw events.
     */
    public static final int DEPOSIT_TAB_INDEX = 0;
    public w_2 binding;
    public FundsLoader loader;
    public FundsPresenter presenter;
    public TabPagerAdapter pagerAdapter;
    /**
     * Set from the balance argument of updateBalance and handed to each child page alongside
     * currencyCode.
     */
    public String customerId;
    public String currencyCode;
    /**
     * Index of the tab selected once the pager is built, taken from the "id" argument and 0
     * otherwise; for example, newInstance(1) selects the withdraw tab.
     */
    public int selectedTab = 0;
    /**
     * Given to DepositUnverifiedFragment under the "content" key when the account is not verified.
     */
    public String content;
    /**
     * Passed only to the multi-method withdraw list page.
     */
    public boolean showBalance;

    /**
     * Stores pos under the "id" key, which onCreate reads back into selectedTab.
     */
    public static FundsFragment newInstance(int pos) {
        FundsFragment fragment = new FundsFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("id", pos);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public final int getLayoutResId() {
        return ChipsLayouts.fragment_funds;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null
                && bundle.containsKey("id")) {
            selectedTab = bundle.getInt("id");
        }
        loader.load();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates without attaching to a parent; the root must be a FrameLayout or the cast below
        // throws ClassCastException.
        View view = getLayoutInflater().inflate(ChipsLayouts.fragment_funds, null, false);
        FrameLayout root = (FrameLayout) view;
        // id of the child view that is looked up, reported if missing
        int missingId = ChipsViewIds.tb_funds;
        // Views are looked up one at a time, and missingId is updated before each lookup, so the
        // exception at the end names the first view not found. For example, if the toolbar is
        // found but the tab layout is not, the message names tl_top.
        Toolbar toolbar = (Toolbar) ViewFinder.findChildViewById(view, missingId);
        if (toolbar != null) {
            missingId = ChipsViewIds.tl_top;
            TabLayout tabLayout = (TabLayout) ViewFinder.findChildViewById(view, missingId);
            if (tabLayout != null) {
                missingId = ChipsViewIds.tv_header_title;
                TextView headerTitle = (TextView) ViewFinder.findChildViewById(view, missingId);
                if (headerTitle != null) {
                    missingId = ChipsViewIds.viewPager;
                    ViewPager viewPager = (ViewPager) ViewFinder.findChildViewById(view, missingId);
                    if (viewPager != null) {
                        binding = new w_2(root, root, toolbar, tabLayout, headerTitle, viewPager, 12);
                        FrameLayout layout = binding.h();

                        ((Toolbar) binding.l).setNavigationOnClickListener(new ActionClickListener(this, 24));

                        // A fresh adapter is made for each view creation. The show methods fill
                        // it, and it is attached to the pager only in showWithdrawMethods; that
                        // attachment is what both show methods check before adding pages.
                        pagerAdapter = new TabPagerAdapter(getChildFragmentManager());
                        ((TabLayout) binding.m).setupWithViewPager((ViewPager) binding.o);

                        // Starts with no pages, so the deposit page added next lands at
                        // DEPOSIT_TAB_INDEX.
                        pagerAdapter.fragments.clear();
                        pagerAdapter.titles.clear();

                        return layout;
                    }
                }
            }
        }
        // Only reached when a lookup returned null; getResourceName turns the id into its resource
        // name for the message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void setContent(String content) {
        this.content = content;
    }

    @Override
    public final boolean[] getChatFlags() {
        return new boolean[]{false,false,false,false,false};
    }

    @Override
    public final void setShowBalance(boolean show) {
        showBalance = show;
    }

    /**
     * Picks the deposit source by country, and does nothing when the app config is null. Request
     * results are handled by ListCallback or LimitsCallback, each with its own code. The isKenya
     * fallback and the final else pass the config's deposit methods straight to the presenter's
     * view, with showDepositInfo true and accountNotVerified false.
     */
    @Override
    public final void updateBalance(String balance, String currency) {
        // The balance and currency are stored before any request, so pages built later receive
        // both values.
        this.customerId = balance;
        this.currencyCode = currency;
        AppPreferences preferences = (AppPreferences) presenter.preferences;
        AppConfigResponse response = preferences.getAppConfig();
        if (response != null) {
            // hasSingleMethod below is size() == 1. For example, a config listing one method gives
            // true, which later yields a single deposit page for that method instead of a method
            // list.
            List<FundMethod> depositMethods = response.getDepositMethods();
            if (CountryConfig.isIom()) {
                // Requests made on the api object get their schedulers here, while the repository
                // calls in other branches are subscribed as returned. Each request uses its own
                // pair of PresenterCallback codes: one runs on subscribe and one after
                // termination.
                presenter.fundsRepository.api.getDepositPaymentsAndLimitsIoM(preferences.getToken(), preferences.getUsername())
                        .subscribeOn(IoScheduler.io())
                        .observeOn(MainScheduler.mainThread())
                        .doOnSubscribe(new PresenterCallback(presenter, 0))
                        .doAfterTerminate(new PresenterCallback(presenter, 1))
                        .subscribe(new LimitsCallback(presenter, 1));
            } else if (CountryConfig.isSouthAfrica()) {
                presenter.cashInRepository.service.getCashInLimitations()
                        .subscribeOn(IoScheduler.io())
                        .observeOn(MainScheduler.mainThread())
                        .doOnSubscribe(new PresenterCallback(presenter, 2))
                        .doAfterTerminate(new PresenterCallback(presenter, 3))
                        .subscribe(new ListCallback(presenter, depositMethods, 0));
            } else if (CountryConfig.isKenya()) {
                // Limits are fetched only when some method's keyword matches one of the two
                // keywords below, and the loop stops at the first match. For example, methods
                // keyed "voucher" and then a matching one give true on the second item.
                boolean hasMobileMoney = false;
                for (FundMethod method : depositMethods) {
                    if (method.getKeyword().equals("safaricom") || method.getKeyword().equals("airtel")) {
                        hasMobileMoney = true;
                        break;
                    }
                }
                if (hasMobileMoney) {
                    presenter.fundsRepository.getDepositLimits(preferences.getToken(), preferences.getUsername())
                            .doOnSubscribe(new PresenterCallback(presenter, 4))
                            .doAfterTerminate(new PresenterCallback(presenter, 5))
                            .subscribe(new ListCallback(presenter, depositMethods, 1));
                } else {
                    ((WithdrawMethodsView) presenter.view).showDepositMethods(depositMethods, depositMethods.size() == 1, true, false);
                }
            } else if (CountryConfig.isTanzania()) {
                // Unlike the isKenya branch, limits are requested here whatever the keywords.
                presenter.fundsRepository.getDepositLimits(preferences.getToken(), preferences.getUsername())
                        .doOnSubscribe(new PresenterCallback(presenter, 6))
                        .doAfterTerminate(new PresenterCallback(presenter, 7))
                        .subscribe(new ListCallback(presenter, depositMethods, 2));
            } else {
                ((WithdrawMethodsView) presenter.view).showDepositMethods(depositMethods, depositMethods.size() == 1, true, false);
            }
        }
    }

    /**
     * Builds the deposit page from methods, then requests withdraw limits so the withdraw page can
     * follow. A not-verified account gets DepositUnverifiedFragment. Several methods get a
     * WithdrawMethodsFragment list with false as its first argument, where showWithdrawMethods
     * passes true. One method gets a page chosen by its keyword, and none gets NoFundsFragment.
     */
    @Override
    public final void showDepositMethods(List methods, boolean hasSingleMethod, boolean showDepositInfo, boolean accountNotVerified) {
        // check if an adapter has been set.
        if (((ViewPager) binding.o).getAdapter() != null) return;

        // accountNotVerified takes priority, so methods are ignored when it is true.
        if (accountNotVerified) {
            Bundle bundle = new Bundle();
            Fragment fragment = new DepositUnverifiedFragment();
            bundle.putString("content", content);
            fragment.setArguments(bundle);
            pagerAdapter.addFragment(fragment, getString(StringIds.tab_deposit));
        } else if (ValueUtils.isNotEmpty(methods)) {
            if (!hasSingleMethod) {
                pagerAdapter.addFragment(WithdrawMethodsFragment.newInstance(false, methods, customerId, currencyCode, false), getString(StringIds.tab_deposit));
            } else {
                // The single element must be a Fund for this cast. Name and keyword are then read
                // by concrete type: for a FundMethod, getProvider and getKeyword; for a
                // DepositLimitIoM, getMethodNameIOM for the name and getProvider for the keyword.
                Fund method = (Fund) methods.get(0);
                String providerName;
                if (methods.get(0) instanceof FundMethod) {
                    providerName = ((FundMethod) methods.get(0)).getProvider();
                } else {
                    providerName = ((DepositLimitIoM) methods.get(0)).getMethodNameIOM();
                }
                String keyword;
                if (methods.get(0) instanceof FundMethod) {
                    keyword = ((FundMethod) methods.get(0)).getKeyword();
                } else {
                    keyword = ((DepositLimitIoM) methods.get(0)).getProvider();
                }

                // updateBalance's direct calls pass showDepositInfo true, so on those paths a
                // single method reaches this branch. A match on either keyword below gives the
                // simple amount page; anything else gives an info page.
                if (showDepositInfo) {
                    if (keyword.equals("safaricom") || keyword.equals("airtel")) {
                        pagerAdapter.addFragment(AmountFragment.newInstanceSimple(method, true, currencyCode, customerId), getString(StringIds.tab_deposit));
                    } else {
                        pagerAdapter.addFragment(DepositInfoFragment.newInstance(providerName, keyword, false, false, hasSingleMethod), getString(StringIds.tab_deposit));
                    }
                } else if (keyword.equals("voucher")) {
                    //voucher submethods
                    FundMethod method2 = (FundMethod) methods.get(0);
                    // The voucher case needs a FundMethod for the cast and shows that method's
                    // submethods as a list.
                    pagerAdapter.addFragment(FundMethodsListFragment.newInstance(method2.getSubmethods(), method.getProvider(), customerId, currencyCode), getString(StringIds.tab_deposit));
                } else {
                    // Any other keyword with showDepositInfo false goes straight to the amount
                    // page.
                    pagerAdapter.addFragment(AmountFragment.newInstance(method, true, false, currencyCode, customerId), getString(StringIds.tab_deposit));
                }
            }
        } else {
            // When ValueUtils.isNotEmpty is false, the "any_bool" false argument puts
            // NoFundsFragment in deposit mode: no loader call, deposit text and balance hidden.
            Bundle bundle = new Bundle();
            Fragment fragment = new NoFundsFragment();
            bundle.putBoolean("any_bool", false);
            fragment.setArguments(bundle);
            pagerAdapter.addFragment(fragment, getString(StringIds.tab_deposit));
        }

        // The withdraw request starts only after a deposit page has been added, which keeps the
        // deposit page ahead of the withdraw page.
        AppPreferences preferences = (AppPreferences) presenter.preferences;
        List<FundMethod> withdrawMethods = preferences.getAppConfig().getWithdrawMethods();
        if (CountryConfig.isSouthAfrica()) {
            presenter.cashOutRepository.getCashOutLimitations()
                    .doOnSubscribe(new PresenterCallback(presenter, 8))
                    .doAfterTerminate(new PresenterCallback(presenter, 9))
                    .subscribe(new ListCallback(presenter, withdrawMethods, 3));
        } else if (CountryConfig.isIom()) {
            // This branch uses LimitsCallback code 0, while the matching deposit request used code
            // 1.
            presenter.fundsRepository.getWithdrawLimitsIoM(preferences.getToken(), preferences.getUsername())
                    .doOnSubscribe(new PresenterCallback(presenter, 10))
                    .doAfterTerminate(new PresenterCallback(presenter, 11))
                    .subscribe(new LimitsCallback(presenter, 0));
        } else {
            presenter.fundsRepository.api.getWithdrawLimits()
                    .subscribeOn(IoScheduler.io())
                    .observeOn(MainScheduler.mainThread())
                    .doOnSubscribe(new PresenterCallback(presenter, 12))
                    .doAfterTerminate(new PresenterCallback(presenter, 13))
                    .subscribe(new ListCallback(presenter, withdrawMethods, 4));
        }
    }

    /**
     * Adds the withdraw page, then attaches the adapter, registers FundsTabListener and selects
     * selectedTab; from then on both show methods return at once. A not-verified account gets
     * WithdrawUnverifiedFragment. Several methods get the list page with showBalance, one method
     * gets a page chosen by keyword, and none gets NoFundsFragment in withdraw mode.
     */
    @Override
    public final void showWithdrawMethods(List methods, boolean hasSingleMethod,
                                    String msisdn, boolean accountNotVerified) {
        // check if an adapter has been set.
        if (((ViewPager) binding.o).getAdapter() != null) return;

        if (accountNotVerified) {
            pagerAdapter.addFragment(WithdrawUnverifiedFragment.newInstance(true), getString(StringIds.tab_withdraw));
        } else if (ValueUtils.isNotEmpty(methods)) {
            if (hasSingleMethod) {
                Object method;

                // The single element is either a FundMethod or a WithdrawMethod; only those two
                // types yield a keyword here.
                method = methods.get(0);

                String keyword;
                if (method instanceof FundMethod) {
                    keyword = ((FundMethod) method).getKeyword();
                } else {
                    keyword = ((WithdrawMethod) method).getKeyword();
                }

                // A "bank_tr" keyword gets the detailed page. The second keyword match needs a
                // WithdrawMethod for its casts, with getVerify() above 0 and getVerified() at most
                // 1. For example, verify 1 and verified 0 gives the detailed page, while verify 1
                // with verified 2, or verify 0, falls to the amount page.
                if (keyword.equals("bank_tr")) {
                    pagerAdapter.addFragment(DetailedWithdrawFragment.newInstance(method, hasSingleMethod, currencyCode), getString(StringIds.tab_withdraw));
                } else if (keyword.equalsIgnoreCase("flutterwave")
                        && ((WithdrawMethod) method).getVerify() > 0
                        && ((WithdrawMethod) method).getVerified() <= 1) {
                    pagerAdapter.addFragment(DetailedWithdrawFragment.newInstance(method, hasSingleMethod, currencyCode), getString(StringIds.tab_withdraw));
                } else {
                    // Amount page with true as its third argument, where the deposit side passes
                    // false.
                    pagerAdapter.addFragment(AmountFragment.newInstance(method, true, true, currencyCode, customerId), getString(StringIds.tab_withdraw));
                }
            } else {
                pagerAdapter.addFragment(WithdrawMethodsFragment.newInstance(true, methods, customerId, currencyCode, showBalance), getString(StringIds.tab_withdraw));
            }
        } else {
            // The "any_bool" true argument puts NoFundsFragment in withdraw mode: it calls its
            // loader and shows its balance view.
            Bundle bundle = new Bundle();
            Fragment fragment = new NoFundsFragment();
            bundle.putBoolean("any_bool", true);
            fragment.setArguments(bundle);
            pagerAdapter.addFragment(fragment, getString(StringIds.tab_withdraw));
        }
        ((ViewPager) binding.o).setAdapter(pagerAdapter);

        ((TabLayout) binding.m).a(new FundsTabListener(this));

        // With the two pages built here, a selectedTab of 0 is deposit and 1 is withdraw.
        TabLayout tabLayout = (TabLayout) binding.m;
        b_2 tab = tabLayout.j(selectedTab);
        tabLayout.m(tab, true);
    }

    /**
     * Reports which page was reached at position, judged by the fragment's type.
     * WithdrawMethodsFragment pages log a plain event, AmountFragment and DepositInfoFragment
     * pages report a method name, and other page types report nothing.
     */
    public static void trackTabAccess(FundsFragment fragment, int position) {
        Fragment frag = (Fragment) fragment.pagerAdapter.fragments.get(position);
        String eventToTrack;
        if (frag instanceof WithdrawMethodsFragment) {
            // Position 0 maps to the deposit event and any other position to the withdraw event.
            eventToTrack = position == DEPOSIT_TAB_INDEX ? "Access_to_funds_deposit" : "Access_to_funds_withdraw";
            Logger.debug("jnsjadhsd " + eventToTrack);
            fragment.presenter.analytics.logEvent(eventToTrack);
        } else if (frag instanceof AmountFragment) {
            // The name stays "" when there are no arguments or when the unwrapped "object" value
            // is none of the three types below.
            String providerName = "";
            Bundle bundle = frag.getArguments();
            if (bundle != null) {
                // Parcels.unwrap turns the parcelable stored under "object" back into the method
                // object.
                Object method = Parcels.unwrap(bundle.getParcelable("object"));
                if (method instanceof FundMethod) {
                    providerName = ((FundMethod) method).getProvider();
                } else if (method instanceof DepositLimitIoM) {
                    providerName = ((DepositLimitIoM) method).getMethodNameIOM();
                } else if (method instanceof WithdrawMethod) {
                    providerName = ((WithdrawMethod) method).getMethodNameIOM();
                }
            }
            if (position == DEPOSIT_TAB_INDEX) {
                fragment.presenter.trackMethodAccess("Access_to_funds_deposit", "Deposit_Method", providerName);
            } else {
                fragment.presenter.trackMethodAccess("Access_to_funds_withdraw", "Withdraw_Method", providerName);
            }
        } else if (frag instanceof DepositInfoFragment) {
            // The "title" argument serves as the method name. It is reported only at the deposit
            // position, so a DepositInfoFragment elsewhere logs nothing.
            eventToTrack = "";
            Bundle bundle = frag.getArguments();
            if (bundle != null) {
                eventToTrack = bundle.getString("title");
            }
            if (position == DEPOSIT_TAB_INDEX) {
                fragment.presenter.trackMethodAccess("Access_to_funds_deposit", "Deposit_Method", eventToTrack);
            }
        }
    }
}
