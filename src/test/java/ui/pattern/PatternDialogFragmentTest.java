/*
 * Drives the pattern-lock flow end to end under Robolectric. Each test creates its own account,
 * logs in with the password, accepts the pattern offer and sets a pattern, then logs out and logs
 * back in with the pattern through the betslip login button. AuthScreens does the screen work
 * (clicking, drawing patterns given as dot numbers, waiting with a time limit in milliseconds).
 * The assertions read the dialog presenter's preferences and the new main activity's preferences.
 * The second test also pauses and resumes the activity while the login dialog is open, then checks
 * that the selected tab is kept.
 */
package ui.pattern;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import app.auth.AuthScreens;
import app.login.LoginFragment;
import com.andrognito.patternlockview.PatternLockView;
import com.evtario.sportpesa.casino.iom.R;
import com.evtario.sportpesa.casino.ui.CasinoMainActivity;
import com.evtario.sportpesa.casino.ui.base.fragment_nav.BaseNavActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import testing.StandIns;

/**
 * The pattern lock: offered after a password login, set up by drawing it twice, then used to log
 * in; too short or differing drawings are refused, and five wrong patterns fall back to the
 * password login.
 */
@RunWith(RobolectricTestRunner.class)
public class PatternDialogFragmentTest {

    /**
     * Runs once for the class, before either test creates its account.
     */
    @BeforeClass
    public static void servers() throws Exception {
        StandIns.appServer();
        StandIns.push();
    }

    @Test
    public void setsUpThePatternAndLogsInWithIt() throws Exception {
        String usr = AuthScreens.account("pattern1", "Secret123", "+447624000501", "1990-01-01");
        CasinoMainActivity main = AuthScreens.logIn(AuthScreens.mainScreen(), usr, "Secret123");
        PatternDialogFragment offer = AuthScreens.fragment(main, PatternDialogFragment.class, 3000);
        View dialog = offer.getView();
        AuthScreens.click(dialog, R.id.btn_yes);
        PatternLockView lock = dialog.findViewById(R.id.pattern_lock_view);

        // A three-dot pattern is refused at once: the dialog shows the try-again text and set-up
        // goes on.
        AuthScreens.drawPattern(lock, 0, 1, 2);
        assertTrue(testing.Screens.visibleTexts(dialog).contains(main.getString(R.string.try_again)));
        AuthScreens.drawPattern(lock, 0, 1, 2, 5, 8);
        // Two different five-dot drawings: the second doesn't confirm the first, so the lock view
        // turns WRONG and nothing is stored.
        AuthScreens.drawPattern(lock, 0, 3, 6, 7, 8);
        assertEquals(PatternLockView.WRONG, lock.getPatternViewMode());
        assertFalse(offer.patternPresenter.preferences.hasPattern());

        AuthScreens.drawPattern(lock, 0, 1, 2, 5, 8);
        // The same pattern drawn twice confirms it, and the dialog then removes itself; waitUntil
        // allows 5000 ms for that.
        AuthScreens.drawPattern(lock, 0, 1, 2, 5, 8);
        assertTrue(AuthScreens.waitUntil(() -> !offer.isAdded(), 5000));
        assertTrue(offer.patternPresenter.preferences.isPatternEnabled());

        CasinoMainActivity out = AuthScreens.logOut(main);
        AuthScreens.click(out.getWindow().getDecorView(), R.id.btn_login_betslip);
        // Once logged out, the betslip login button brings up the pattern dialog, now asking for
        // the stored pattern.
        PatternDialogFragment login = AuthScreens.fragment(out, PatternDialogFragment.class, 3000);
        AuthScreens.drawPattern((PatternLockView) login.getView().findViewById(R.id.pattern_lock_view), 0, 1, 2, 5, 8);
        // The pattern login starts a new CasinoMainActivity, and its preferences must show the
        // account created above.
        CasinoMainActivity in = (CasinoMainActivity) AuthScreens.follow(CasinoMainActivity.class, 5000);
        assertTrue(in.preferences.isLoggedIn());
        assertEquals(usr, in.preferences.getUsername());

        // Five wrong patterns: the password login takes over.
        CasinoMainActivity again = AuthScreens.logOut(in);
        AuthScreens.click(again.getWindow().getDecorView(), R.id.btn_login_betslip);
        PatternDialogFragment wrong = AuthScreens.fragment(again, PatternDialogFragment.class, 3000);
        PatternLockView pad = wrong.getView().findViewById(R.id.pattern_lock_view);
        // The count comes from PatternPresenter.MAX_ATTEMPTS, so the test follows that limit;
        // 2-4-6-7 is not the stored pattern.
        for (int i = 0; i < patternlock.PatternPresenter.MAX_ATTEMPTS; i++) {
            AuthScreens.drawPattern(pad, 2, 4, 6, 7);
        }
        AuthScreens.fragment(again, LoginFragment.class, 3000);
        // Reaching the limit logs nobody in.
        assertFalse(again.preferences.isLoggedIn());
    }

    @Test
    public void patternLoginAfterPauseAndResumeComesBackToTheVirtualsTab() throws Exception {
        String usr = AuthScreens.account("pattern2", "Secret123", "+447624000502", "1990-01-01");
        CasinoMainActivity main = AuthScreens.logIn(AuthScreens.mainScreen(), usr, "Secret123");
        View offer = AuthScreens.fragment(main, PatternDialogFragment.class, 3000).getView();
        AuthScreens.click(offer, R.id.btn_yes);
        AuthScreens.drawPattern((PatternLockView) offer.findViewById(R.id.pattern_lock_view), 0, 1, 2, 5, 8);
        AuthScreens.drawPattern((PatternLockView) offer.findViewById(R.id.pattern_lock_view), 0, 1, 2, 5, 8);
        CasinoMainActivity out = AuthScreens.logOut(main);

        // A guest on the Virtuals tab logs in with the pattern; the screen is paused and resumed meanwhile.
        out.binding.tabLayout.j(BaseNavActivity.TAB_VIRTUALS).select();
        AuthScreens.click(out.getWindow().getDecorView(), R.id.btn_login_betslip);
        PatternDialogFragment login = AuthScreens.fragment(out, PatternDialogFragment.class, 3000);
        // Pause and resume are called on the same activity through Robolectric reflection while
        // the dialog is open. The boolean and String arguments must match performResume's
        // parameters in the Android version the test runs on.
        ReflectionHelpers.callInstanceMethod(Activity.class, out, "performPause");
        ReflectionHelpers.callInstanceMethod(Activity.class, out, "performResume",
                ClassParameter.from(boolean.class, false), ClassParameter.from(String.class, "return"));
        // The fragment reference taken before the pause is reused, so the pattern is drawn on the
        // dialog that lived through it.
        AuthScreens.drawPattern((PatternLockView) login.getView().findViewById(R.id.pattern_lock_view), 0, 1, 2, 5, 8);

        CasinoMainActivity in = (CasinoMainActivity) AuthScreens.follow(CasinoMainActivity.class, 5000);
        assertTrue(in.preferences.isLoggedIn());
        assertEquals(BaseNavActivity.TAB_VIRTUALS, in.binding.tabLayout.getSelectedTabPosition());
    }
}
