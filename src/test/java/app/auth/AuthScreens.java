package app.auth;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.evtario.sportpesa.casino.ui.CasinoMainActivity;
import com.evtario.sportpesa.moremodule.ui.splash.SplashActivity;

import org.robolectric.Robolectric;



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
        return Screens.idleUntil(condition, timeoutMs);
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

    /**
     * Adds an account to the server stand-in's data (a test's own, so that what one test changes
     * on it touches no other) and returns its login name.
     */
    public static String account(String usr, String pwd, String phone, String dob) throws Exception {
        return account(usr, pwd, phone, dob, "active");
    }

    /** An account as above in the given state (active, blocked, dormant, closed, terms, expired). */
    public static String account(String usr, String pwd, String phone, String dob, String status) throws Exception {
        server.AppServer app = testing.StandIns.appServer();
        synchronized (app.data) {
            com.google.gson.JsonArray accounts = app.data.getAsJsonObject("auth").getAsJsonArray("accounts");
            com.google.gson.JsonObject a = new com.google.gson.JsonObject();
            a.addProperty("usr", usr);
            a.addProperty("username", usr);
            a.addProperty("pwd", pwd);
            a.addProperty("userId", String.valueOf(200000 + accounts.size()));
            a.addProperty("phone", phone);
            a.addProperty("dob", dob);
            a.addProperty("status", status);
            accounts.add(a);
        }
        return usr;
    }

    /** A field of the server stand-in's account with the login name. */
    public static String accountField(String usr, String field) throws Exception {
        server.AppServer app = testing.StandIns.appServer();
        synchronized (app.data) {
            for (com.google.gson.JsonElement e : app.data.getAsJsonObject("auth").getAsJsonArray("accounts")) {
                com.google.gson.JsonObject a = e.getAsJsonObject();
                if (usr.equals(a.get("usr").getAsString())) {
                    return a.has(field) ? a.get(field).getAsString() : null;
                }
            }
        }
        return null;
    }

    /** The last SMS the server stand-in sent to the number (its text), or null. */
    public static String lastSms(String to) throws Exception {
        server.AppServer app = testing.StandIns.appServer();
        synchronized (app.data) {
            com.google.gson.JsonArray sms = app.data.getAsJsonObject("auth").getAsJsonArray("sms");
            for (int i = sms.size() - 1; i >= 0; i--) {
                com.google.gson.JsonObject m = sms.get(i).getAsJsonObject();
                if (m.get("to").getAsString().replaceAll("[^0-9]", "").equals(to.replaceAll("[^0-9]", ""))) {
                    return m.get("text").getAsString();
                }
            }
        }
        return null;
    }

    /** The six-digit code in the last SMS sent to the number. */
    public static String lastCode(String to) throws Exception {
        String text = lastSms(to);
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("(\\d{6})").matcher(text == null ? "" : text);
        if (!m.find()) {
            throw new AssertionError("No code was sent to " + to + ": " + text);
        }
        return m.group(1);
    }

    /**
     * Logs the account in from the main screen's login button and returns the main screen the
     * app restarts with.
     */
    public static CasinoMainActivity logIn(CasinoMainActivity main, String usr, String pwd) throws Exception {
        click(main.getWindow().getDecorView(), com.evtario.sportpesa.casino.iom.R.id.btn_login_betslip);
        app.login.LoginFragment login = fragment(main, app.login.LoginFragment.class, 5000);
        View root = login.getView();
        type(root, com.evtario.sportpesa.casino.iom.R.id.et_phone, usr);
        type(root, com.evtario.sportpesa.casino.iom.R.id.et_pwd, pwd);
        click(root, com.evtario.sportpesa.casino.iom.R.id.btn_login);
        return (CasinoMainActivity) follow(CasinoMainActivity.class, 5000);
    }

    /**
     * Logs out the way the app offers it: the signed-in menu's settings row, its log-out row and
     * the question's "yes"; returns the main screen the app restarts with.
     */
    public static CasinoMainActivity logOut(CasinoMainActivity main) throws Exception {
        main.onLoggedMenuItemClick(new com.evtario.sportpesa.commonmodule.data.models.LoggedMenuItem("", 0, 5));
        app.settings.SettingsFragment settings = fragment(main, app.settings.SettingsFragment.class, 3000);
        click(settings.getView(), com.evtario.sportpesa.casino.iom.R.id.v_logout);
        android.app.Dialog question = Screens.showingDialog();
        if (question == null) {
            throw new AssertionError("No log-out question");
        }
        question.findViewById(com.evtario.sportpesa.casino.iom.R.id.btn_yes).performClick();
        return (CasinoMainActivity) follow(CasinoMainActivity.class, 3000);
    }

    /** Draws the pattern through the dots (row * 3 + column) with touches on the pattern view. */
    public static void drawPattern(com.andrognito.patternlockview.PatternLockView view, int... dots) {
        if (view.getWidth() == 0) {
            view.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
            view.layout(0, 0, 300, 300);
        }
        float cw = (view.getWidth() - view.getPaddingLeft() - view.getPaddingRight()) / 3f;
        float ch = (view.getHeight() - view.getPaddingTop() - view.getPaddingBottom()) / 3f;
        long t = android.os.SystemClock.uptimeMillis();
        for (int i = 0; i < dots.length; i++) {
            float x = view.getPaddingLeft() + (dots[i] % 3 + 0.5f) * cw;
            float y = view.getPaddingTop() + (dots[i] / 3 + 0.5f) * ch;
            int action = i == 0 ? android.view.MotionEvent.ACTION_DOWN : android.view.MotionEvent.ACTION_MOVE;
            view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + i * 10, action, x, y, 0));
            if (i == dots.length - 1) {
                view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + i * 10 + 5, android.view.MotionEvent.ACTION_UP, x, y, 0));
            }
        }
        waitUntil(() -> true, 0);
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

    /** Where the view shows on screen; it must show. */
    public static Rect box(View view) {
        Rect r = new Rect();
        org.junit.Assert.assertTrue(view.getGlobalVisibleRect(r));
        return r;
    }

    /** The views with the ids under the root show one below the other, in that order. */
    public static void readsDown(View root, int... ids) {
        for (int i = 1; i < ids.length; i++) {
            org.junit.Assert.assertTrue(root.getResources().getResourceEntryName(ids[i]) + " below "
                    + root.getResources().getResourceEntryName(ids[i - 1]),
                    box(root.findViewById(ids[i])).top >= box(root.findViewById(ids[i - 1])).bottom);
        }
    }

    /** Taps the view with the id under the root as a user can: it shows on screen with the word. */
    public static void tap(View root, int id, String word) {
        View view = root.findViewById(id);
        box(view);
        org.junit.Assert.assertTrue(Screens.visibleTexts(view).toString(), Screens.visibleTexts(view).contains(word));
        click(root, id);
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
