package start;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import com.evtario.sportpesa.moremodule.ui.splash.SplashActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

import testing.Screens;
import testing.StandIns;

/**
 * The README's start command: with the server stand-ins running, Robolectric creates the
 * Application from the manifest and launches the launcher activity; the splash flow runs against
 * the app's server, and each screen it hands on to is followed. Prints which activity shows and
 * its visible texts (and a dialog's), and saves a screenshot under target/screens/.
 * Not a test (surefire's default pattern skips it): run it with -Dtest=StartApp.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @BeforeClass
    public static void servers() throws Exception {
        StandIns.appServer();
        StandIns.push();
    }

    @Test
    public void start() throws Exception {
        Activity shown = Robolectric.buildActivity(SplashActivity.class).setup().get();
        report(shown);
        for (int step = 0; step < 3; step++) {
            Intent[] next = new Intent[1];
            Screens.idleUntil(() -> (next[0] = Screens.nextStartedActivity()) != null
                    || Screens.showingDialog() != null, 15000);
            if (next[0] == null) {
                break;
            }
            if (next[0].getComponent() == null) {
                System.out.println("Asked Android for: " + next[0]);
                break;
            }
            shown = Screens.launch(next[0]);
            Screens.idleUntil(() -> false, 1500);
            report(shown);
        }
        Dialog dialog = Screens.showingDialog();
        if (dialog != null) {
            System.out.println("Dialog: " + Screens.visibleTexts(dialog.getWindow().getDecorView()));
            File shot = Screens.screenshot(dialog.getWindow().getDecorView(), "start-dialog");
            System.out.println("Screenshot: " + shot.getPath());
        }
    }

    private static void report(Activity activity) throws Exception {
        System.out.println("Activity: " + activity.getClass().getName());
        System.out.println("Texts: " + Screens.visibleTexts(activity.getWindow().getDecorView()));
        File shot = Screens.screenshot(activity.getWindow().getDecorView(), "start-" + activity.getClass().getSimpleName());
        System.out.println("Screenshot: " + shot.getPath());
    }
}
