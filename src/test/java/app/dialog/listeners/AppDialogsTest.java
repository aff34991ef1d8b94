/*
 * Shows each of the app's common dialogs on a bare activity and drives it as a user would. It
 * reads the title and description, checks which parts are hidden, presses Back or a button, and
 * checks that the dialog closed. A callback records the yes/no answers in order, and the success
 * note is timed on the main looper.
 */
package app.dialog.listeners;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.auth.support.StringRes;
import app.resources2.ViewIds;

/** The app's common dialogs: what each shows, which button does what, and which close themselves. */
@RunWith(RobolectricTestRunner.class)
public class AppDialogsTest {

    @BeforeClass
    public static void servers() throws Exception {
        testing.StandIns.appServer();
        testing.StandIns.push();
    }

    @Test
    public void questionAndInformationDialogs() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AppDialogs dialogs = new AppDialogs(activity);
        List<String> answers = new ArrayList<>();
        // Records which callback method each button calls, in call order, so the list at the end
        // shows that both buttons were routed.
        dialogs.callback = new DialogCallback() {
            @Override
            public void onYes() {
                answers.add("yes");
            }

            @Override
            public void onNo() {
                answers.add("no");
            }
        };

        // With the flags false, true the description is hidden and Back does not close the dialog;
        // the second call, with true, false, shows the description.
        dialogs.showYesNoDialog("Log out?", "Unsaved bets are lost", "Yes", "No", false, true);
        Dialog question = ShadowDialog.getLatestDialog();
        assertTrue(question.isShowing());
        assertEquals("Log out?", text(question, ViewIds.tv_title));
        assertEquals(View.GONE, question.findViewById(ViewIds.tv_desc).getVisibility());
        // Back on the non-cancelable dialog must leave it showing; only a button closes it.
        question.onBackPressed();
        assertTrue("not cancelable", question.isShowing());
        question.findViewById(ViewIds.btn_yes).performClick();
        assertFalse(question.isShowing());

        dialogs.showYesNoDialog("Cancel?", "The withdrawal stops", "Yes", "No", true, false);
        Dialog second = ShadowDialog.getLatestDialog();
        assertEquals(View.VISIBLE, second.findViewById(ViewIds.tv_desc).getVisibility());
        second.findViewById(ViewIds.btn_no).performClick();
        assertFalse(second.isShowing());
        // Yes comes from the first dialog, then No from the second.
        assertEquals(List.of("yes", "no"), answers);

        // The confirm dialog shows its description and hides its image; its single button closes
        // it.
        dialogs.showConfirmDialog("Deposit", "How to deposit", "OK");
        Dialog info = ShadowDialog.getLatestDialog();
        assertEquals("How to deposit", text(info, ViewIds.tv_desc));
        assertEquals(View.GONE, info.findViewById(ViewIds.img_dialog).getVisibility());
        info.findViewById(ViewIds.btn_action).performClick();
        assertFalse(info.isShowing());
    }

    @Test
    public void errorAndSuccessDialogs() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AppDialogs dialogs = new AppDialogs(activity);

        // showErrorDialog returns the dialog; its last flag false hides the title, and true shows
        // it.
        Dialog plain = dialogs.showErrorDialog("Game error", "The game could not start", "Back", false);
        assertEquals(View.GONE, plain.findViewById(ViewIds.tv_title).getVisibility());
        assertEquals("The game could not start", text(plain, ViewIds.tv_desc));
        plain.findViewById(ViewIds.btn_action).performClick();
        assertFalse(plain.isShowing());
        Dialog titled = dialogs.showErrorDialog("Game error", "The game could not start", "Back", true);
        assertEquals(View.VISIBLE, titled.findViewById(ViewIds.tv_title).getVisibility());
        titled.dismiss();

        // The success note closes itself after 1.5 s.
        dialogs.showSuccessDialog(StringRes.label_success, StringRes.label_success);
        Dialog success = ShadowDialog.getLatestDialog();
        assertTrue(success.isShowing());
        // 1400 ms is under the 1500 ms delay, so the note still shows; 200 ms more makes 1600 ms,
        // past the delay, and it has closed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1400));
        assertTrue(success.isShowing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertFalse(success.isShowing());
    }

    /**
     * Reads the text of a view by id; the view must be a TextView, else the cast fails.
     */
    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }
}
