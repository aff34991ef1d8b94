package app.auth;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.evtario.sportpesa.casino.ui.CasinoMainActivity;
import com.evtario.sportpesa.moremodule.ui.splash.SplashActivity;

import org.robolectric.Robolectric;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import testing.Screens;

/**
 * The account screens' way in for tests: the app started from its splash to the main screen, its
 * login dialog used with the server stand-in's test account, and lookups of the fragments and
 * activities the account screens open.
 */
public final class AuthScreens {

    public static final String USER = "player1";
    public static final String PASSWORD = "Secret123";

    private AuthScreens() {
    }

    /**
     * Runs the main looper until the condition holds, moving the looper's clock along with real
     * time so that delayed posts (the app's Handler.postDelayed) come due.
     */
    public static boolean waitUntil(BooleanSupplier condition, long timeoutMs) {
        long end = System.currentTimeMillis() + timeoutMs;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25));
            if (condition.getAsBoolean()) {
                return true;
            }
            if (System.currentTimeMillis() > end) {
                return false;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
    }

    /** Runs the splash against the server stand-in and follows it to the main screen. */
    public static CasinoMainActivity mainScreen() throws Exception {
        Robolectric.buildActivity(SplashActivity.class).setup();
        return (CasinoMainActivity) follow(CasinoMainActivity.class, 15000);
    }

    /** Waits for the app to start an activity of the type and launches it. */
    public static Activity follow(Class<? extends Activity> type, long timeoutMs) throws Exception {
        Intent[] next = new Intent[1];
        boolean found = waitUntil(() -> {
            Intent intent = Screens.nextStartedActivity();
            while (intent != null) {
                if (intent.getComponent() != null && intent.getComponent().getClassName().equals(type.getName())) {
                    next[0] = intent;
                    return true;
                }
                intent = Screens.nextStartedActivity();
            }
            return false;
        }, timeoutMs);
        if (!found) {
            throw new AssertionError("The app did not start " + type.getSimpleName());
        }
        return Screens.launch(next[0]);
    }

    /** The fragment of the type the activity shows (dialogs included), waiting for it. */
    @SuppressWarnings("unchecked")
    public static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type, long timeoutMs) {
        Object[] found = new Object[1];
        waitUntil(() -> (found[0] = find(activity.getSupportFragmentManager().getFragments(), type)) != null, timeoutMs);
        if (found[0] == null) {
            throw new AssertionError(type.getSimpleName() + " is not shown");
        }
        return (T) found[0];
    }

    private static Object find(java.util.List<Fragment> fragments, Class<?> type) {
        for (Fragment f : fragments) {
            if (type.isInstance(f)) {
                return f;
            }
            if (f.isAdded()) {
                Object inner = find(f.getChildFragmentManager().getFragments(), type);
                if (inner != null) {
                    return inner;
                }
            }
        }
        return null;
    }

    /** Types the text into the edit text with the id under the view. */
    public static void type(View root, int id, String text) {
        EditText field = root.findViewById(id);
        if (field == null) {
            throw new AssertionError("No field " + root.getResources().getResourceEntryName(id));
        }
        field.requestFocus();
        field.setText(text);
    }

    /** Clicks the view with the id under the root and lets the main looper run. */
    public static void click(View root, int id) {
        View view = root.findViewById(id);
        if (view == null) {
            throw new AssertionError("No view " + root.getResources().getResourceEntryName(id));
        }
        view.performClick();
        waitUntil(() -> true, 0);
    }
}
