/*
 * Signs the test account in, runs the splash until it starts the main screen, and builds that
 * screen from the splash's intent. It then checks that the screen's account and chips presenters
 * survive a recreation as the same objects. After recreation the account presenter is attached to
 * the new screen only, and its view state redraws the avatar. Once the screen finishes and is
 * destroyed, the account presenter has no views and its subscriptions are unsubscribed.
 */
package app.di;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.evtario.sportpesa.casino.ui.CasinoMainActivity;
import com.evtario.sportpesa.moremodule.ui.splash.SplashActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.balance.ChipsBalancePresenter;
import app.login.view.AccountPresenter;
import testing.AppStart;
import testing.Screens;
import testing.StandIns;

/**
 * The app's graph handing presenters to screens (AppGraph's services, FragmentLifecycleDelegate):
 * the main screen gets its presenters, keeps them when it is recreated (a rotation), and their
 * view state replays what the new screen missed; when the screen finishes they are destroyed.
 */
@RunWith(RobolectricTestRunner.class)
public class AppGraphTest {

    /**
     * Starts the app server and the push service once for the class, before any screen is built.
     */
    @BeforeClass
    public static void servers() throws Exception {
        StandIns.appServer();
        StandIns.push();
    }

    @Test
    public void mainScreenKeepsItsPresentersAcrossRecreation() throws Exception {
        AppStart.signIn("player1", "Secret123");
        Robolectric.buildActivity(SplashActivity.class).setup();
        // A one-element array, because the lambda below can only capture effectively final locals
        // but must hand the found intent out.
        Intent[] next = new Intent[1];
        // Each poll takes one started intent and keeps it only if it targets the main screen,
        // giving up after 15000 ms; next[0] then stays null.
        Screens.idleUntil(() -> {
            Intent intent = Screens.nextStartedActivity();
            if (intent != null && intent.getComponent() != null
                    && intent.getComponent().getClassName().equals(CasinoMainActivity.class.getName())) {
                next[0] = intent;
            }
            return next[0] != null;
        }, 15000);
        ActivityController<CasinoMainActivity> screen = Robolectric.buildActivity(CasinoMainActivity.class, next[0]).setup();
        CasinoMainActivity first = screen.get();
        AccountPresenter account = first.presenter;
        ChipsBalancePresenter chips = first.chipsBalancePresenter;
        assertNotNull(account);
        assertNotNull(chips);
        assertSame(AppGraph.preferences(), account.userPreferences);
        assertNotNull("the saved-credentials avatar is shown", first.binding.imgProfilePicture.getDrawable());

        // Recreation gives a new activity instance; the asserts require the same presenters handed
        // back, not new ones.
        screen.recreate();
        CasinoMainActivity second = screen.get();
        assertTrue(second != first);
        assertSame(account, second.presenter);
        assertSame(chips, second.chipsBalancePresenter);
        assertTrue(account.getAttachedViews().contains(second));
        assertTrue(!account.getAttachedViews().contains(first));
        assertNotNull("the view state replays the avatar", second.binding.imgProfilePicture.getDrawable());

        // finish() before destroy marks this as a final end rather than another recreation, and
        // the asserts after it expect the presenter released.
        screen.pause().stop();
        second.finish();
        screen.destroy();
        assertTrue(account.getAttachedViews().isEmpty());
        assertTrue(account.subscriptions.isUnsubscribed());
    }
}
