package app.more;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.evtario.sportpesa.casino.iom.R;
import com.evtario.sportpesa.casino.ui.CasinoMainActivity;
import com.evtario.sportpesa.commonmodule.data.models.LoggedMenuItem;
import com.google.gson.JsonObject;

import java.util.concurrent.atomic.AtomicInteger;

import testing.AppStart;
import testing.Screens;
import testing.StandIns;

/**
 * Test helpers of the More, settings and account screens: a fresh account at the server stand-in
 * for each test (so that tests changing an account don't meet), the main screen started through
 * the splash, and the taps that route to the screens.
 */
public final class MoreSession {
    private static final AtomicInteger NEXT = new AtomicInteger();

    private MoreSession() {
    }

    /** Adds an account like the stand-in's player1 (password Secret123) and returns it. */
    public static JsonObject newAccount(String prefix) throws Exception {
        int n = NEXT.incrementAndGet();
        JsonObject account = new JsonObject();
        account.addProperty("usr", prefix + n);
        account.addProperty("username", prefix + n);
        account.addProperty("pwd", "Secret123");
        account.addProperty("userId", String.valueOf(300000 + n));
        account.addProperty("phone", "+4476240" + (10000 + n));
        account.addProperty("dob", "1990-05-17");
        account.addProperty("fName", "Jane");
        account.addProperty("lName", "Doe");
        account.addProperty("mail", "jane" + n + "@example.com");
        account.addProperty("status", "active");
        synchronized (StandIns.appServer().data) {
            StandIns.appServer().data.getAsJsonObject("auth").getAsJsonArray("accounts").add(account);
        }
        return account;
    }

    /** Signs in with the account and starts the app: the main screen, signed in. */
    public static CasinoMainActivity signedIn(JsonObject account) throws Exception {
        AppStart.signIn(account.get("usr").getAsString(), "Secret123");
        return AppStart.mainScreen();
    }

    /** The signed-in menu's settings row, as the main screen's menu runs it. */
    public static Fragment openSettings(CasinoMainActivity main) {
        for (int i = 0; i < main.menuAdapter.getCount(); i++) {
            LoggedMenuItem item = (LoggedMenuItem) main.menuAdapter.getItem(i);
            if (item.getId() == 5) {
                main.onLoggedMenuItemClick(item);
            }
        }
        Screens.idleUntil(() -> false, 200);
        return page(main);
    }

    /** The page shown in the main screen's content container. */
    public static Fragment page(CasinoMainActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.fl_content);
    }

    /** Waits until the shown page is of the type, and returns it. */
    public static <T> T waitForPage(CasinoMainActivity main, Class<T> type) {
        Screens.idleUntil(() -> type.isInstance(page(main)), 5000);
        return type.cast(page(main));
    }

    /** The visible view showing exactly the text, or null. */
    public static View withText(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the row showing the text (its nearest clickable view). */
    public static void tap(View root, String text) {
        View view = withText(root, text);
        if (view == null) {
            throw new AssertionError("Nothing shows \"" + text + "\": " + Screens.visibleTexts(root));
        }
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        Screens.idleUntil(() -> false, 200);
    }
}
