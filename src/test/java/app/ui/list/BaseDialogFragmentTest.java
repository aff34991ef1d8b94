/*
 * Drives BaseDialogFragment through the login dialog. The test taps the main screen's Login
 * button, waits for the dialog, and checks that its window fills the screen and that its presenter
 * has the fragment attached. It then closes the dialog with the close icon and checks that the
 * dialog, the fragment and the presenter's attachment are all gone.
 */
package app.ui.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;

import com.evtario.sportpesa.casino.iom.R;
import com.evtario.sportpesa.casino.ui.CasinoMainActivity;

import java.time.Duration;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.flows.LoginPresenter;
import app.login.LoginFragment;
import testing.AppStart;
import testing.Screens;
import testing.StandIns;

/**
 * BaseDialogFragment through the login dialog the main screen's Login button opens: shown as a
 * full-screen dialog with its presenter and progress wheel, closed by its close icon, which
 * removes the fragment and lets its presenter go.
 */
@RunWith(RobolectricTestRunner.class)
public class BaseDialogFragmentTest {

    @BeforeClass
    public static void servers() throws Exception {
        StandIns.appServer();
        StandIns.push();
    }

    @Test
    public void loginDialogShowsAndCloses() throws Exception {
        CasinoMainActivity main = AppStart.mainScreen();
        main.findViewById(R.id.btn_login_betslip).performClick();
        // The main screen opens the dialog a moment after the tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        LoginFragment login = BaseListFragmentTest.shown(main, LoginFragment.class);
        Screens.idleUntil(() -> login.getDialog() != null && login.getDialog().isShowing(), 3000);

        Dialog dialog = login.getDialog();
        assertTrue(dialog.isShowing());
        // MATCH_PARENT for both width and height is what makes the dialog full-screen.
        WindowManager.LayoutParams window = dialog.getWindow().getAttributes();
        assertEquals(WindowManager.LayoutParams.MATCH_PARENT, window.width);
        assertEquals(WindowManager.LayoutParams.MATCH_PARENT, window.height);
        assertNotNull(login.parentLayout);
        // The progress wheel starts hidden.
        assertEquals(View.GONE, login.progressWheel.getVisibility());
        // Kept in a local because the fragment is removed below; afterwards the presenter is
        // checked to have let the fragment go.
        LoginPresenter presenter = login.presenter;
        assertTrue(presenter.getAttachedViews().contains(login));

        login.getView().findViewById(R.id.img_close).performClick();
        // The fragment is removed after the click returns, so the test waits up to three seconds
        // before checking.
        Screens.idleUntil(() -> !login.isAdded(), 3000);
        assertFalse(dialog.isShowing());
        assertFalse(main.getSupportFragmentManager().getFragments().contains(login));
        assertTrue(presenter.getAttachedViews().isEmpty());
    }
}
