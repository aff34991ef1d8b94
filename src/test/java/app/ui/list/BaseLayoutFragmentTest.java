package app.ui.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.evtario.sportpesa.casino.ui.CasinoMainActivity;
import com.evtario.sportpesa.casino.ui.base.fragment_nav.BaseNavActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.auth.AuthScreens;
import app.funds.adapter.FundsFragment;
import app.gardavia.CasinoWebFragment;
import app.login.LoginFragment;
import app.more.MoreFragment;
import app.settings.SettingsFragment;
import testing.AppStart;
import testing.Screens;
import testing.StandIns;

/**
 * BaseLayoutFragment's contract with its host: every page pushes its chat flags to the main screen
 * when it resumes (the toolbar, back arrow and tab bar follow them), so a page opened on top and
 * Back to the page below each get their own header.
 */
@RunWith(RobolectricTestRunner.class)
public class BaseLayoutFragmentTest {

    @BeforeClass
    public static void servers() throws Exception {
        StandIns.appServer();
        StandIns.push();
    }

    @Test
    public void pagesSetTheHeaderWhenTheyResume() throws Exception {
        AppStart.signIn("player1", "Secret123");
        CasinoMainActivity main = AppStart.mainScreen();
        assertTrue(main.fragmentNavigator.getCurrentFragment() instanceof CasinoWebFragment);
        assertEquals(View.VISIBLE, main.binding.toolbar.getVisibility());
        assertEquals(View.VISIBLE, main.binding.tabLayout.getVisibility());

        // The signed-in menu's Settings row opens the settings page on top: no header, no tabs.
        menuRow(main, main.getString(com.evtario.sportpesa.casino.iom.R.string.label_settings)).performClick();
        Screens.idleUntil(() -> main.fragmentNavigator.getCurrentFragment() instanceof SettingsFragment
                && main.fragmentNavigator.getCurrentFragment().isResumed(), 3000);
        assertEquals(View.GONE, main.binding.toolbar.getVisibility());
        assertEquals(View.GONE, main.binding.tabLayout.getVisibility());

        // Back: the lobby resumes and brings its header back.
        main.onBackPressed();
        Screens.idleUntil(() -> main.fragmentNavigator.getCurrentFragment().isResumed(), 3000);
        assertTrue(main.fragmentNavigator.getCurrentFragment() instanceof CasinoWebFragment);
        assertEquals(View.VISIBLE, main.binding.toolbar.getVisibility());
        assertEquals(View.VISIBLE, main.binding.tabLayout.getVisibility());
    }

    /**
     * Each tab's root page keeps the toolbar and the tab bar, for a guest and for a player; a
     * guest's funds tab opens the login dialog (which comes back to the funds) over the page shown.
     */
    @Test
    public void tabRootsKeepTheTabs() throws Exception {
        CasinoMainActivity guest = AppStart.mainScreen();
        tapEachTab(guest);
        // The login asked for by the funds tab comes back to the funds tab's own root page.
        View login = AuthScreens.fragment(guest, LoginFragment.class, 3000).getView();
        AuthScreens.type(login, com.evtario.sportpesa.casino.iom.R.id.et_phone, AuthScreens.USER);
        AuthScreens.type(login, com.evtario.sportpesa.casino.iom.R.id.et_pwd, AuthScreens.PASSWORD);
        AuthScreens.click(login, com.evtario.sportpesa.casino.iom.R.id.btn_login);
        CasinoMainActivity player = (CasinoMainActivity) AuthScreens.follow(CasinoMainActivity.class, 5000);
        assertEquals(BaseNavActivity.TAB_FUNDS, player.binding.tabLayout.getSelectedTabPosition());
        assertEquals(1, player.fragmentNavigator.getSize());
        assertTrue(player.fragmentNavigator.getCurrentFragment() instanceof FundsFragment);
        tapEachTab(player);
    }

    private static void tapEachTab(CasinoMainActivity main) {
        for (int tab = BaseNavActivity.TAB_MORE; tab >= BaseNavActivity.TAB_CASINO; tab--) {
            main.binding.tabLayout.j(tab).select();
            Screens.idleUntil(() -> main.fragmentNavigator.getCurrentFragment().isResumed(), 3000);
            assertEquals("tab " + tab, View.VISIBLE, main.binding.tabLayout.getVisibility());
            assertEquals("tab " + tab, View.VISIBLE, main.binding.toolbar.getVisibility());
            if (tab == BaseNavActivity.TAB_FUNDS && !main.preferences.isLoggedIn()) {
                assertTrue(Screens.idleUntil(() -> BaseNavActivity.TAB_ACTIONS[BaseNavActivity.TAB_FUNDS].equals(loginAction(main)), 3000));
                assertEquals(BaseNavActivity.TAB_MORE, main.binding.tabLayout.getSelectedTabPosition());
                assertTrue(main.fragmentNavigator.getCurrentFragment() instanceof MoreFragment);
            }
        }
    }

    /** The page the login dialog shown comes back to, or null with no dialog. */
    private static String loginAction(CasinoMainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof LoginFragment) return ((LoginFragment) f).accountType;
        }
        return null;
    }

    /** The clickable part of the signed-in menu's row with this label. */
    private static View menuRow(CasinoMainActivity main, String label) {
        for (int i = 0; i < main.menuAdapter.getCount(); i++) {
            if (label.equals(((com.evtario.sportpesa.commonmodule.data.models.LoggedMenuItem) main.menuAdapter.getItem(i)).label)) {
                View row = main.menuAdapter.getView(i, null, new FrameLayout(main));
                View clickable = clickable(row);
                if (clickable != null) return clickable;
            }
        }
        throw new AssertionError("no menu row " + label);
    }

    private static View clickable(View view) {
        if (view.hasOnClickListeners()) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = clickable(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
