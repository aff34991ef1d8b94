package app.funds.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.evtario.sportpesa.casino.ui.CasinoMainActivity;
import com.evtario.sportpesa.casino.ui.base.fragment_nav.BaseNavActivity;
import com.google.gson.JsonObject;

import java.util.List;

import server.AppServer;
import testing.AppStart;
import testing.Screens;
import testing.StandIns;

/**
 * The funds screens' way in for tests: the server stand-in's funds data set back to its file, the
 * test account signed in, the app started from its splash to the main screen and its Funds tab
 * chosen; and lookups of the fragments and texts those screens show.
 */
public final class FundsScreens {

    public static final String USER = "player1";
    public static final String PASSWORD = "Secret123";
    /** The test account's id in the stand-in's data. */
    public static final String USER_ID = "100001";

    private FundsScreens() {
    }

    /** Starts the stand-ins (call from @BeforeClass). */
    public static AppServer servers() throws Exception {
        StandIns.push();
        return StandIns.appServer();
    }

    /** The funds data of the stand-in as its file has it (balances, withdraws, transactions). */
    public static JsonObject resetFunds() throws Exception {
        AppServer server = StandIns.appServer();
        JsonObject funds = AppServer.loadData(null).getAsJsonObject("funds");
        synchronized (server.data) {
            server.data.add("funds", funds);
        }
        return funds;
    }

    /** The wallet of the test account in the stand-in. */
    public static JsonObject wallet() throws Exception {
        return StandIns.appServer().data.getAsJsonObject("funds").getAsJsonObject("wallets").getAsJsonObject(USER_ID);
    }

    /** Signs in, runs the splash to the main screen. */
    public static CasinoMainActivity signedInMain() throws Exception {
        AppStart.signIn(USER, PASSWORD);
        return AppStart.mainScreen();
    }

    /** Signs in, starts the app and opens its Funds tab; returns the funds screen once both tabs are built. */
    public static FundsFragment fundsTab(CasinoMainActivity main) {
        main.selectTab(BaseNavActivity.TAB_FUNDS);
        FundsFragment funds = fragment(main, FundsFragment.class, 5000);
        if (!Screens.idleUntil(() -> funds.pagerAdapter != null && funds.pagerAdapter.fragments.size() == 2
                && funds.binding != null && ((androidx.viewpager.widget.ViewPager) funds.binding.o).getAdapter() != null, 10000)) {
            throw new AssertionError("The funds tabs were not built");
        }
        return funds;
    }

    /** The fragment of the type the activity shows (nested ones too), waiting for it. */
    @SuppressWarnings("unchecked")
    public static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type, long timeoutMs) {
        Object[] found = new Object[1];
        Screens.idleUntil(() -> (found[0] = find(activity.getSupportFragmentManager().getFragments(), type)) != null
                && ((Fragment) found[0]).getView() != null, timeoutMs);
        if (found[0] == null) {
            throw new AssertionError(type.getSimpleName() + " is not shown");
        }
        return (T) found[0];
    }

    static Object find(List<Fragment> fragments, Class<?> type) {
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment f = fragments.get(i);
            if (type.isInstance(f) && f.isAdded()) {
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

    /** The visible text view under root whose text is the given one, waiting for it. */
    public static TextView text(View root, String text, long timeoutMs) {
        TextView[] found = new TextView[1];
        Screens.idleUntil(() -> (found[0] = findText(root, text)) != null, timeoutMs);
        if (found[0] == null) {
            throw new AssertionError("No \"" + text + "\" in " + Screens.visibleTexts(root));
        }
        return found[0];
    }

    /** The visible text view under root showing the text, or null. */
    public static TextView findTextIn(View root, String text) {
        return findText(root, text);
    }

    static TextView findText(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.equals(String.valueOf(((TextView) view).getText()).trim())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView t = findText(group.getChildAt(i), text);
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }

    /** Waits for the app to start an activity of the type (other intents are passed over) and launches it. */
    public static android.app.Activity follow(Class<? extends android.app.Activity> type, long timeoutMs) throws Exception {
        android.content.Intent[] next = new android.content.Intent[1];
        Screens.idleUntil(() -> {
            for (android.content.Intent i = Screens.nextStartedActivity(); i != null; i = Screens.nextStartedActivity()) {
                if (i.getComponent() != null && i.getComponent().getClassName().equals(type.getName())) {
                    next[0] = i;
                    return true;
                }
            }
            return false;
        }, timeoutMs);
        if (next[0] == null) {
            throw new AssertionError("The app did not start " + type.getSimpleName());
        }
        return Screens.launch(next[0]);
    }

    /** A request to the stand-in as a browser or a test makes it: the answer's body. */
    public static String http(String method, String url) throws Exception {
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(url).openConnection();
        c.setRequestMethod(method);
        try (java.io.InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()) {
            return new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        }
    }

    /** The address of the link with the id in a page's HTML. */
    public static String link(String html, String id) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("id=\"" + id + "\" href=\"([^\"]*)\"").matcher(html);
        if (!m.find()) {
            throw new AssertionError("No link " + id + " in " + html);
        }
        return m.group(1);
    }

    /** Waits until the view shows a text containing the given one. */
    public static boolean shows(View root, String part, long timeoutMs) {
        return Screens.idleUntil(() -> {
            for (String t : Screens.visibleTexts(root)) {
                if (t.contains(part)) {
                    return true;
                }
            }
            return false;
        }, timeoutMs);
    }
}
