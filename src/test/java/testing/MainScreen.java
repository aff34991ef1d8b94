package testing;

import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.net.Uri;

import com.evtario.sportpesa.casino.ui.CasinoMainActivity;
import com.evtario.sportpesa.commonmodule.data.models.auth.LoginResponse;
import com.evtario.sportpesa.moremodule.ui.splash.SplashActivity;

import org.parceler.Parcels;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app as Android does: the launcher activity (the splash) runs against the server
 * stand-in and hands on to the main screen. A launch may carry a session (the splash's
 * "btoken"/"blogin" extras) or a link (a VIEW intent whose path the splash routes).
 */
public final class MainScreen {

    private MainScreen() {
    }

    /** The launcher intent; signed in with the token and user id when the token is not null. */
    public static Intent launcher(String token, String userId) {
        Intent intent = new Intent(Intent.ACTION_MAIN)
                .setClassName(RuntimeEnvironment.getApplication(), SplashActivity.class.getName());
        if (token != null) {
            LoginResponse user = new LoginResponse();
            user.userId = userId;
            user.username = userId;
            user.currency = "GBP";
            intent.putExtra("btoken", token).putExtra("blogin", Parcels.wrap(user));
        }
        return intent;
    }

    /** The launcher intent opening a web link of the app (path with query, e.g. "/history"). */
    public static Intent link(Intent launcher, String path) {
        return launcher.setAction(Intent.ACTION_VIEW).setData(Uri.parse("https://www.example.com" + path));
    }

    /**
     * Waits until the app asks to start an activity of the type. Robolectric hands out the started
     * activities newest first: those asked for after it are passed over (and dropped).
     */
    public static Intent started(Class<?> type, long timeoutMs) {
        Intent[] found = new Intent[1];
        Screens.idleUntil(() -> {
            Intent next;
            while ((next = Screens.nextStartedActivity()) != null) {
                if (next.getComponent() != null && next.getComponent().getClassName().equals(type.getName())) {
                    found[0] = next;
                    return true;
                }
            }
            return false;
        }, timeoutMs);
        return found[0];
    }

    /**
     * Runs the splash with the intent and launches the main screen it hands on to. The screens
     * asked for before (main screens already running each start one for a link) are dropped first,
     * so that a slow splash can't hand on an earlier link's screen.
     */
    public static CasinoMainActivity start(Intent splash) throws Exception {
        while (Screens.nextStartedActivity() != null) {
            // dropped
        }
        Robolectric.buildActivity(SplashActivity.class, splash).setup();
        Intent main = started(CasinoMainActivity.class, 15000);
        assertNotNull("the splash hands on to the main screen", main);
        CasinoMainActivity activity = (CasinoMainActivity) Screens.launch(main);
        Screens.idleUntil(() -> false, 300);
        return activity;
    }
}
