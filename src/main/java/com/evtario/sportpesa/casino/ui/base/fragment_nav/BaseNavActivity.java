package com.evtario.sportpesa.casino.ui.base.fragment_nav;

import android.os.Bundle;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.evtario.sportpesa.casino.iom.R;
import com.evtario.sportpesa.commonmodule.data.models.LoggedMenuItem;
import com.evtario.sportpesa.commonmodule.data.models.app_config.AppConfigResponse;
import com.evtario.sportpesa.commonmodule.data.preferences.SecurePreferences;
import com.evtario.sportpesa.commonmodule.ui.base.CommonBaseActivity;
import com.google.android.material.tabs.b_2;

import java.io.IOException;
import java.security.GeneralSecurityException;

import app.fragment.NavHost;
import app.funds.adapter.FundsFragment;
import app.gardavia.CasinoWebFragment;
import app.more.MoreFragment;
import app.settings.SettingsFragment;
import app.transactions.TransactionsFragment;
import app.ui.list.ResultCallback2;
import casino.dravenor.DraveNorFragment;
import navigation.FragmentNavigator;
import tabs.TabSelectionListener;

/**
 * Base of the main screen: the app bar, the tab bar and one content container with a page stack
 * per tab (casino lobby, virtuals, casino bet history, funds, more). Pages open on top of the
 * current one and Back returns to the page below, then leaves; the signed-in menu's rows open their
 * pages. A guest sees the login and register buttons in the app bar, a signed-in user does not.
 */
public abstract class BaseNavActivity extends CommonBaseActivity
        implements NavHost, ResultCallback2, TabSelectionListener {

    public static final int TAB_CASINO = 0;
    public static final int TAB_VIRTUALS = 1;
    public static final int TAB_HISTORY = 2;
    public static final int TAB_FUNDS = 3;
    public static final int TAB_MORE = 4;
    /**
     * The action of each tab, used to come back to its root page after logging in (the shortcuts'
     * actions, such as "SCFunds", open their pages on top of the casino tab instead).
     */
    public static final String[] TAB_ACTIONS = {"tab_casino", "tab_virtuals", "tab_history", "tab_funds", "tab_more"};

    public ActivityMainBinding binding;
    public SecurePreferences securePreferences;
    public FragmentNavigator fragmentNavigator;
    public String currentPage = TAB_ACTIONS[TAB_CASINO];
    /** Seconds between the automatic balance refreshes, from the app config. */
    public int refreshInterval;
    public int selectedTab = -1;

    /** The main screen's layout; it must hold the views of {@link ActivityMainBinding}. */
    public abstract int getLayoutId();

    public abstract void showTransferChipsDialog();

    @Override
    public final int getLayoutResId() {
        return getLayoutId();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = new ActivityMainBinding((ConstraintLayout) rootLayout);
        // A signed-in user has the balance and the profile menu in the app bar instead of these.
        int guestOnly = preferences.isLoggedIn() ? android.view.View.GONE : android.view.View.VISIBLE;
        binding.btnLoginBetslip.setVisibility(guestOnly);
        binding.btnRegisterBetslip.setVisibility(guestOnly);
        try {
            securePreferences = new SecurePreferences(this);
        } catch (GeneralSecurityException | IOException e) {
            throw new IllegalStateException("The secure store can't be opened", e);
        }
        AppConfigResponse config = preferences.getAppConfig();
        refreshInterval = config != null ? config.getRefreshInterval() : 0;
        fragmentNavigator = new FragmentNavigator(getSupportFragmentManager(), R.id.fl_content);

        binding.tabLayout.b(binding.tabLayout.k().c(getString(R.string.label_casino)));
        binding.tabLayout.b(binding.tabLayout.k().c(getString(R.string.label_virtuals)));
        binding.tabLayout.b(binding.tabLayout.k().c(getString(R.string.label_casino_games_history)));
        binding.tabLayout.b(binding.tabLayout.k().c(getString(R.string.label_funds)));
        binding.tabLayout.b(binding.tabLayout.k().c(getString(R.string.label_more)));
        binding.tabLayout.a(this);
        // A login from a tab comes back to that tab; any other start shows the casino tab.
        selectTab(Math.max(TAB_CASINO, java.util.Arrays.asList(TAB_ACTIONS).indexOf(getIntent().getAction())));
    }

    /** Shows the tab with a new root page. */
    public final void selectTab(int tab) {
        if (tab < 0 || tab >= TAB_ACTIONS.length) {
            return;
        }
        selectedTab = tab;
        currentPage = TAB_ACTIONS[tab];
        if (binding.tabLayout.getSelectedTabPosition() != tab) {
            binding.tabLayout.j(tab).select();
        }
        fragmentNavigator.setRoot(rootOf(tab));
    }

    public final void openTab(int tab) {
        selectTab(tab);
    }

    public final Fragment rootOf(int tab) {
        boolean loggedIn = preferences.isLoggedIn();
        switch (tab) {
            case TAB_VIRTUALS:
                return CasinoWebFragment.newInstance(true, false, loggedIn);
            case TAB_HISTORY:
                return DraveNorFragment.newInstance(false, false);
            case TAB_FUNDS:
                return FundsFragment.newInstance(0);
            case TAB_MORE:
                return newMoreFragment();
            default:
                // The tab's own lobby has no back arrow (the second flag), so the app bar shows the
                // signed-in user's balance.
                return CasinoWebFragment.newInstance(false, false, loggedIn);
        }
    }

    /**
     * The more page: its live chat page id, the app's version name and code; the language row when
     * the config offers several languages, no how-to-play row, the promo row when the config has it;
     * then the terms page's rows (read by app.more.TermsFragment from the same array): no betting
     * terms, the general game rules and the casino rules.
     */
    public final Fragment newMoreFragment() {
        AppConfigResponse config = preferences.getAppConfig();
        String versionName = "";
        int versionCode = 0;
        try {
            android.content.pm.PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), 0);
            versionName = info.versionName;
            versionCode = info.versionCode;
        } catch (android.content.pm.PackageManager.NameNotFoundException e) {
            // the running app always finds itself
        }
        boolean languages = config != null && config.getLanguages() != null && config.getLanguages().size() > 1;
        boolean promo = config != null && config.isRafikiPromoEnabled();
        return MoreFragment.newInstance(new String[] {"more", versionName, String.valueOf(versionCode)},
                new boolean[] {languages, false, promo, false, true, true});
    }

    /**
     * The settings page with its rows: payments and the theme switch. The deposit limits, self
     * exclusion and layout rows stay hidden: this app has no pages for them.
     */
    public final Fragment newSettingsFragment() {
        SettingsFragment settings = new SettingsFragment();
        Bundle arguments = new Bundle();
        arguments.putBooleanArray("any_bool", new boolean[] {false, false, true, true, false});
        settings.setArguments(arguments);
        return settings;
    }

    @Override
    public void onTabSelected(b_2 tab) {
        if (tab.getPosition() != selectedTab) {
            selectTab(tab.getPosition());
        }
    }

    @Override
    public void onTabUnselected(b_2 tab) {
    }

    /** Tapping the shown tab again goes back to its root page. */
    @Override
    public void onTabReselected() {
        fragmentNavigator.pop(fragmentNavigator.getSize());
    }

    // Pages: every name the screens use opens the page on top of the current one.

    @Override
    public void openFragment(Fragment fragment) {
        fragmentNavigator.push(fragment);
    }

    public final void showFragment(Fragment fragment) {
        openFragment(fragment);
    }

    public final void addFragment(Fragment fragment) {
        openFragment(fragment);
    }

    public final void pushFragment(Fragment fragment) {
        openFragment(fragment);
    }

    public final void popFragment() {
        fragmentNavigator.pop();
    }

    public final void popFragments(int count) {
        fragmentNavigator.pop(count);
    }

    public final void goBack() {
        onBackPressed();
    }

    public final void navigateBack() {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        if (!fragmentNavigator.pop()) {
            super.onBackPressed();
        }
    }

    /** The signed-in menu: each row's id names the page it opens. */
    public void onLoggedMenuItemClick(LoggedMenuItem item) {
        switch (item.getId()) {
            case 1:
                openFragment(FundsFragment.newInstance(0));
                break;
            case 3:
                openFragment(new TransactionsFragment());
                break;
            case 5:
                openFragment(newSettingsFragment());
                break;
            case 6:
            case 8:
                showTransferChipsDialog();
                break;
            case 7:
                openFragment(DraveNorFragment.newInstance(false, false));
                break;
            default:
                break;
        }
    }
}
